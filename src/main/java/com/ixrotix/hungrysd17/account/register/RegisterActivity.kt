/*
 * Collects an email, password and optional referral email on the register screen, checks the first
 * two locally and hands all three to the injected presenter, which answers through the View
 * callbacks below. onCreate attaches this activity to the presenter before wiring the buttons, and
 * onDestroy detaches it, so presenter callbacks reach the screen only while it is alive. On a
 * successful sign-up the new user is identified to the Intercom client, locally stored shopping
 * dishes are cleared and the "/app/Welcome" route is opened.
 */
package com.ixrotix.hungrysd17.account.register

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatButton

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.StringVerificationUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.account.register.contract.RegisterContract
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.global.GlobalRepository
import com.ixrotix.repo.login.model.HungryAccount

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_register.*

@Route(path = "/app/register")
class RegisterActivity : BaseFragmentActivity(), RegisterContract.View {

    // Setter-injected; it must be set before onCreate reaches attachView, or the lateinit read
    // throws.
    @set:Inject
    lateinit var mPresenter: RegisterContract.Presenter

    @set:Inject
    lateinit var globalRepository: GlobalRepository

    private fun setupListeners() {
        // back button click
        findViewById<View>(R.id.back_register).setOnClickListener { finish() }

        // sign-up button click
        findViewById<AppCompatButton>(R.id.btn_sign_up).setOnClickListener { attemptSignUp() }

    }

    // Both fields are checked before deciding, so one tap shows the prompt for every bad field
    // rather than stopping at the first.
    private fun attemptSignUp() {

        // Reset custom error field
        edit_username.setPromptText("")
        edit_password.setPromptText("")

        // Set by any failed check; only when it stays false is a request sent.
        var cancel = false

        // Username EditText
        val username = edit_username.getText()

        // A blank or malformed email gets the email prompt and cancels; a valid one leaves the
        // prompt cleared above.
        if (!TextUtils.isEmpty(username) && StringVerificationUtils.isValidEmail(username)) {
            // True:  Username has a value, and it is a well-formed username
        } else {
            // Username either has no value, or it is not a well-formed username
            edit_username.setPromptText(getString(R.string.input_email_prompt))
            cancel = true
        }

        // Password EditText
        val password = edit_password.getText()

        // The password is only checked for emptiness; no length or content rule applies here.
        if (TextUtils.isEmpty(password)) {
            // True:  Password has no value to us
            edit_password.setPromptText(getString(R.string.input_password_prompt))
            cancel = true
        }

        // Referral
        val referral = edit_referral_email.getText()

        // The referral email is passed on unchecked, blank or not.
        if (!cancel) {
            // The area id sent with the sign-up follows the meal mode currently stored for this
            // context.
            val areaId = HungryAccountUtils.getAreaIdByMealMode(MealModeUtils.getMealMode(context))
            mPresenter.register(areaId, username, password, referral)
        }
    }

    override fun hideLoading() {
        super.dismissLoading()
    }

    override fun showLoading() {
        showLoadingDialog("")
    }

    override fun showNetError(error: NetException) {

    }

    override fun showServerError(error: ServerException) {
        HungryError.showServerError(applicationContext, error)
    }

    // Called by the presenter only after the account has been stored, so later screens can read
    // it.
    override fun showRegisterSuccess(account: HungryAccount) {
        Intercom.client().registerIdentifiedUser(Registration.create().withUserId(account.objectId))
        val attrs =
                UserAttributes.Builder()
                        .withName(account.nickname).withEmail(account.email).build()
        Intercom.client().updateUser(attrs)
        // Clears dishes kept locally so the new account starts without items left from before.
        ShoppingDishDao(context).clearAllDishes()
        val route = ARouter.getInstance().build("/app/Welcome")
        route.navigation()
    }

    // life cycle start
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        // Attaching before the listeners exist means a sign-up tap always finds a view to report
        // to.
        mPresenter.attachView(this)

        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the view and disposes any sign-up still running, so no result reaches a destroyed
        // activity.
        mPresenter.detachView()
    }
}
