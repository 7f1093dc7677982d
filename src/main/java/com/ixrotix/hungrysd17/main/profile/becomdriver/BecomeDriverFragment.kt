/*
 * Shows a dialog-styled form for applying as a driver and sends it through the injected presenter.
 * The presenter is attached in onViewCreated and detached in onDestroyView, so its callbacks reach
 * this view only in between. Text edits toggle the submit button, and a tap runs validateForm
 * before passing the field values to presenter.becomeDriver. The presenter answers through the
 * loading, error and onSuccess callbacks below. On success the button is locked, a toast is shown
 * and the dialog closes one second later.
 */
package com.ixrotix.hungrysd17.main.profile.becomdriver

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.StringVerificationUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.profile.becomdriver.contract.BecomeDriverContract
import com.ixrotix.hungrysd17.utils.UsPhoneNumberFormatter

import java.lang.ref.WeakReference
import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_become_driver.*

/**
 * A simple [Fragment] subclass.
 */
@Route(path = "/app/fragment/become_driver")
class BecomeDriverFragment : BaseDialogFragment(), BecomeDriverContract.View, Injectable,
    TextWatcher {

    // Must be assigned before onViewCreated, which calls attachView on it; reading a lateinit
    // property before assignment throws.
    @Inject
    lateinit var presenter: BecomeDriverContract.Presenter

    override fun getLayoutResId() = R.layout.fragment_become_driver

    override fun isFragmentDialogStyle() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        showHeaderTitle()
        setupViews()
    }

    private fun showHeaderTitle() {
        header_title.text = getString(R.string.become_a_driver)
    }

    private fun setupViews() {
        header_back.setOnClickListener { dismiss() }
        submit.setOnClickListener {
            // A failed check shows its own dialog and sends nothing.
            if (validateForm()) {
                val firstName = first_name.text.toString()
                val lastName = last_name.text.toString()
                val email = this.email.text.toString()
                val telephone = this.telephone.text.toString()
                val message = this.message.text.toString()

                // occupation and store name keep their default values
                presenter.becomeDriver(
                    firstName = firstName, lastName = lastName, telephone = telephone,
                    email = email, message = message
                )
            }
        }

        // Comes after setOnClickListener, which makes the view clickable again, so the button
        // stays inert until onTextChanged sees all four required fields filled.
        this.submit.isClickable = false

        first_name.addTextChangedListener(this)
        last_name.addTextChangedListener(this)
        email.addTextChangedListener(this)
        this.message.addTextChangedListener(this)
        // The phone field is watched by its own formatter rather than this fragment, so it never
        // changes the submit button's state; its value is checked only in validateForm.
        telephone.addTextChangedListener(
            UsPhoneNumberFormatter(
                WeakReference(telephone)
            )
        )
    }

    override fun onNetError(error: NetException) {
        HungryError.instance.showNetError(hostContext, error)
    }

    override fun onServerError(error: ServerException) {
        HungryError.instance.showServerError(hostContext, error)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun showLoadingView() {
        showLoading()
    }

    override fun hideLoadingView() {
        hideLoading()
    }

    private fun showErrorDialog(message: String) {
        // Returns silently when the fragment has no context.
        val context = context ?: return
        AlertDialog.Builder(context).setMessage(message)
            .setTitle(R.string.input_become_driver_or_partner_error)
            .setPositiveButton(R.string.ok, null)
            .create()
            .show()
    }

    // Checks the phone before the email and stops at the first failure, so a form with both
    // invalid reports only the phone error.
    private fun validateForm(): Boolean {
        val telephone = this.telephone.text.toString()
        if (!StringVerificationUtils.isValidPhoneNumber(telephone)) {
            showErrorDialog(getString(R.string.error_phone_number))
            return false
        }
        val email = this.email.text.toString()
        if (!StringVerificationUtils.isValidEmail(email)) {
            showErrorDialog(getString(R.string.error_email))
            return false
        }
        return true
    }

    override fun onSuccess() {
        // Turning off clickability and using the light background gives the same disabled look as
        // onTextChanged, blocking another tap while the toast shows.
        val submitButton = submit!!
        submitButton.isClickable = false
        submitButton.text = getString(R.string.submitted)
        submitButton.background =
            resources.getDrawable(R.drawable.bg_primary_button_light_orange, null)
        context?.let {
            showStyledToast(
                it,
                getString(R.string.send_become_driver_or_partner_successfully),
                resources.getColor(R.color.white),
                R.drawable.loading_bg
            )
        }
        // Handler() binds to the calling thread's looper; the presenter delivers onSuccess on the
        // UI scheduler, so the dismissal runs on that thread after 1000 ms.
        Handler().postDelayed({
            dialog?.dismiss()
            toast?.cancel()
        }, 1000L)
    }

    // Runs on every edit of the four watched fields, whichever one changed. For example, filling
    // first name, last name and email leaves the button disabled until message is non-empty. Only
    // emptiness is tested, so whitespace counts as filled.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 检查表单 切换submit状态
        val firstName = first_name.text.toString()
        val lastName = last_name.text.toString()
        val email = this.email.text.toString()
        val message = this.message.text.toString()

        if (firstName.isNotEmpty() && lastName.isNotEmpty() && email.isNotEmpty() && message.isNotEmpty()) {
            this.submit.isClickable = true
            this.submit.background =
                this.resources.getDrawable(R.drawable.bg_primary_button_lunch, null)
        } else {
            this.submit.isClickable = false
            this.submit.background =
                this.resources.getDrawable(R.drawable.bg_primary_button_light_orange, null)
        }
    }

    // Required by TextWatcher, with nothing to do before or after a change.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }
}
