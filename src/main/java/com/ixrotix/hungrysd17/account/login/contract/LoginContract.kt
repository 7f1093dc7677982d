/*
 * Defines the login screen's view and presenter. The presenter signs in by email and password,
 * through Google Sign-In, a Platform or Facebook, and can clear stored account data or load an
 * account by email. Results come back as showLoginSuccess or an error call on the view.
 */
package com.ixrotix.hungrysd17.account.login.contract

import android.app.Activity
import cn.sharesdk.framework.Platform
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.login.model.HungryAccount

interface LoginContract {

    interface View : BaseContract.IView {
        fun showNetError(e: NetException)

        fun showLoginSuccess(account: HungryAccount)

        fun showError(msg: String)

        fun showServerError(e: ServerException)

        /**
         * This is declared without a body, so every implementer must supply hideLoading, while
         * showLoading keeps its empty default.
         */
        override fun hideLoading()
    }

    interface Presenter : BaseContract.IPresenter<View> {
        fun loginWithGoogleSignIn(activity: Activity)

        fun loginWithSharePlatform(platform: Platform)

        fun registerFacebookCallback(callbackManager: CallbackManager)

        /**
         * This is the second step of the Google flow started by loginWithGoogleSignIn, and it
         * takes the resulting sign-in Task.
         */
        fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>)

        fun clearAllAccountInfo()

        fun login(email: String, password: String)

        fun getFacebookCallbackManager(): CallbackManager

        fun loadAccountByEmail(email: String)
    }
}
