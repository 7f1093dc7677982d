/*
 * Pairs a view with a presenter that requests a password reset for an email and reports server or
 * network failures back to the view.
 */
package com.ixrotix.hungrysd17.account.forgotpassword.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException

interface ForgotPasswordContract {

    interface View : BaseContract.IView {
        fun showServerError(e: ServerException)

        fun showNetError(e: NetException)

        /**
         * A Boolean-taking overload that sits beside the inherited no-argument showLoading and
         * hideLoading.
         */
        fun showLoading(isShow: Boolean)
    }

    interface Presenter : BaseContract.IPresenter<View> {
        fun requestPasswordReset(email: String)
    }
}
