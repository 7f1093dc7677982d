/*
 * A screen where the user requests a password-reset email. The activity attaches itself to the
 * injected presenter in onCreate and detaches in onDestroy. The send button checks the entered
 * email locally and, only when it passes, hands it to the presenter. The presenter then calls back
 * through the View methods to show or hide the loading dialog, the success toast or an error
 * message.
 */
package com.ixrotix.hungrysd17.account.forgotpassword

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.StringVerificationUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.account.forgotpassword.contract.ForgotPasswordContract
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.view.HungryEditTextView

import javax.inject.Inject

@Route(path = "/app/forgot_password")
class ForgotPasswordActivity : BaseFragmentActivity(), ForgotPasswordContract.View {

    /**
     * This lateinit field must be injected before onCreate reaches attachView, or that access
     * throws.
     */
    @Inject
    lateinit var mForgotPasswordPresenter: ForgotPasswordContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        // Attaching here lets the presenter's callbacks reach this activity. The matching
        // detachView in onDestroy stops them after the screen is gone.
        mForgotPasswordPresenter.attachView(this)

        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()

        mForgotPasswordPresenter.detachView()
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.iv_back_forgot).setOnClickListener { finish() }
        findViewById<AppCompatButton>(R.id.btn_forgot_send).setOnClickListener { submitForgotPassword() }
    }

    private fun submitForgotPassword() {
        val emailEditText = findViewById<HungryEditTextView>(R.id.edt_forgot_email)
        // Trimming strips surrounding whitespace, so input of only spaces counts as empty and
        // returns below without any prompt.
        val email = emailEditText.text.trim()

        if (TextUtils.isEmpty(email)) {
            return
        }

        // A badly formed address shows an error prompt on the field, and no request is sent.
        if (!StringVerificationUtils.isValidEmail(email)) {
            findViewById<HungryEditTextView>(R.id.edt_forgot_email).setPromptText(getString(R.string.error_invalid_email))
            return
        }

        mForgotPasswordPresenter.requestPasswordReset(email)
    }

    // region View
    override fun hideLoading() {
        super<ForgotPasswordContract.View>.hideLoading()
        dismissLoading()
    }

    override fun showNetError(error: NetException) {
        HungryError.showNetError(applicationContext, error)
    }

    /**
     * This overload serves as the result callback. When it gets false it shows nothing; when it
     * gets true it shows the success toast with the send icon.
     */
    override fun showLoading(isSuccess: Boolean) {
        if (!isSuccess) {
            return
        }
        showToast(getString(R.string.forgot_password_success),
                R.drawable.ic_toast_send)
    }

    override fun showLoading() {
        super<ForgotPasswordContract.View>.showLoading()
        showLoadingDialog("")
    }

    override fun showServerError(error: ServerException) {
        HungryError.showServerError(applicationContext, error)
    }
    // endregion
}
