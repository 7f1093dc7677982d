/*
 * Shows a dialog-styled form for applying as a partner and passes its input to the injected
 * presenter, which answers through the View methods of the contract. onViewCreated attaches the
 * presenter before wiring the views, and onDestroyView detaches it. Text watchers keep the submit
 * button's clickability and background in step with six required fields. A tap on submit checks
 * phone and email, then forwards all seven fields.
 */
package com.ixrotix.hungrysd17.main.profile.becomepartner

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
import com.ixrotix.hungrysd17.main.profile.becomepartner.contract.BecomePartnerContract
import com.ixrotix.hungrysd17.utils.UsPhoneNumberFormatter
import kotlinx.android.synthetic.main.fragment_become_partner.*
import java.lang.ref.WeakReference
import javax.inject.Inject

@Route(path = "/app/fragment/become_partner")
class BecomePartnerFragment : BaseDialogFragment(), BecomePartnerContract.View, Injectable,TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Called by the watchers added in setupViews. Each change re-checks all six watched fields,
     * not just the one being edited. For example, clearing only message switches the button back
     * to the light orange background and makes it unclickable. The telephone field is not watched
     * here and is checked only when submit is tapped.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (vendor_name.text.toString().length > 0 &&
                email.text.toString().length > 0 &&
                address.text.toString().length > 0 &&
                representative_first_name.text.toString().length > 0 &&
                representative_last_name.text.toString().length > 0 &&
                message.text.toString().length > 0 ){
            submit.isClickable = true
            submit.setBackground(getResources().getDrawable(R.drawable.bg_primary_button_lunch, null));
        }else{
            submit.isClickable = false
            submit.setBackground(getResources().getDrawable(R.drawable.bg_primary_button_light_orange, null));
        }
    }

    /**
     * Must be injected before onViewCreated runs, because that method calls attachView on it.
     */
    @Inject
    lateinit var presenter: BecomePartnerContract.Presenter


    override fun getLayoutResId(): Int {
        return R.layout.fragment_become_partner
    }

    override fun isFragmentDialogStyle(): Boolean {
        return true
    }

    override fun hideSubmitLoading() {
        hideLoading()
    }

    override fun showSubmitLoading() {
        showLoading()
    }

    override fun onNetError(error: NetException) {
        HungryError.instance.showNetError(
                hostContext, error
        )
    }

    override fun onServerError(error: ServerException) {
        HungryError.instance.showServerError(
                hostContext, error)
    }

    /**
     * Locks the button in its submitted state, with the light background and no clicks, so the
     * same form cannot be sent twice.
     */
    override fun onSuccess() {
        submit.isClickable = false
        submit.setText(getString(R.string.submitted))
        submit.setBackground(getResources().getDrawable(R.drawable.bg_primary_button_light_orange, null));
        context?.let {
            showStyledToast(
                    it,
                    getString(R.string.send_become_driver_or_partner_successfully),
                    resources.getColor(R.color.white),
                    R.drawable.loading_bg
            )
        }
        // After about one second, dismisses the dialog and cancels the toast. Both are null-safe,
        // in case either is already gone.
        Handler().postDelayed({
            dialog?.dismiss()
            toast?.cancel()
        }, 1000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the presenter's subscriptions and its view reference, so a late result does not
        // touch views that have been destroyed.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        setupViews()
        setupBackButton()
    }

    /**
     * Checks the phone number before the email and shows only the first failure. If both are
     * invalid, only the phone error appears.
     */
    private fun validateContactInfo(): Boolean {
        var errorMsg: String? = null
        if (!StringVerificationUtils.isValidPhoneNumber(telephone.text.toString())) {
            errorMsg = getString(R.string.error_phone_number)
        } else if (!StringVerificationUtils.isValidEmail(email.text.toString())) {
            errorMsg = getString(R.string.error_email)
        }

        return if (errorMsg != null) {
            showErrorDialog(errorMsg)
            false
        } else {
            true
        }
    }

    private fun setupViews(){
        header_title.text = getString(R.string.become_a_partner)
        // Nothing is sent and no loading is shown unless validation passes. The presenter shows
        // loading itself when it subscribes.
        submit.setOnClickListener {
            if(validateContactInfo()) {

                // The order of arguments must match becomePartner's parameters. vendor_name is
                // passed last, even though it is the first field in the form.
                presenter.becomePartner(address.text.toString(),
                        representative_first_name.text.toString(),
                        representative_last_name.text.toString(),
                        telephone.text.toString(),
                        email.text.toString(),
                        message.text.toString(),
                        vendor_name.text.toString()
                )
            }
        }

        //the "Submit" button becomes clickable only once the required fields are filled in
        submit.isClickable = false
        // setOnClickListener above makes the button clickable, so it is set back to unclickable
        // before these watchers take over.
        vendor_name.addTextChangedListener(this)
        email.addTextChangedListener(this)
        address.addTextChangedListener(this)
        representative_first_name.addTextChangedListener(this)
        representative_last_name.addTextChangedListener(this)
        message.addTextChangedListener(this)


        //change the format of phone number that user typed
        telephone.addTextChangedListener(UsPhoneNumberFormatter(WeakReference(telephone)))

    }


    /**
     * Uses the context only while the fragment is attached. With no context, the error is dropped.
     */
    private fun showErrorDialog(errorMessage:String){
        context?.let {
            AlertDialog.Builder(it)
                    .setMessage(errorMessage)
                    .setTitle(R.string.input_become_driver_or_partner_error)
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show()
        }
    }

    private fun setupBackButton(){
        header_back.setOnClickListener {
            this.dismiss()
        }
    }
}
