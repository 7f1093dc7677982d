/*
 * Shows one dialog-style editor for a single account field: nickname, link email, phone number or
 * password reset. The route supplies change_type and change_content as arguments. onViewCreated
 * injects them, attaches the presenter and builds the UI for that type. The header's right button
 * then checks the input and passes it to the presenter. The presenter reports back through
 * showNetError, showServerError or switchToProfilePage, and switchToProfilePage closes the dialog.
 * The presenter is attached in onViewCreated and detached in onDestroyView, so each view lifecycle
 * has exactly one attach and one detach.
 */
package com.ixrotix.hungrysd17.main.profile.settings.change

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.StringVerificationUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.profile.settings.change.contract.ChangeContract
import com.ixrotix.hungrysd17.utils.UsPhoneNumberFormatter
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_change_name.*

@Route(path = "/app/fragment/change_input")
class ChangeFragment : BaseDialogFragment(), ChangeContract.View, Injectable {

    // Supplied by dependency injection through the Injectable marker. It must be set before
    // onViewCreated, which uses it at once.
    @Inject
    lateinit var presenter: ChangeContract.Presenter

    // Chooses the branch in setupUiForType and in the header click handler. It stays "" if the
    // argument is missing, and then no type branch runs.
    @Autowired(name = "change_type")
    @JvmField
    var changeType: String = ""

    // The field's current value, used only to prefill the input.
    @Autowired(name = "change_content")
    @JvmField
    var changeContent: String = ""

    override fun getLayoutResId(): Int {
        return R.layout.fragment_change_name
    }

    override fun isFragmentDialogStyle(): Boolean {
        return true
    }

    override fun showNetError(e: NetException) {
        HungryError.showNetError(hostContext, e)
    }

    override fun showServerError(e: ServerException) {
        HungryError.showServerError(hostContext.applicationContext, e)
    }

    override fun switchToProfilePage() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated so the presenter is released together with this
        // view.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupUiForType, because changeType and changeContent stay "" until the
        // arguments are injected.
        ARouter.getInstance().inject(this)
        attachPresenter()

        setupUiForType()
        setupListeners()
    }

    private fun attachPresenter() {
        presenter.attachView(this)
    }

    private fun setupUiForType() {
        // The when has no else branch. An unknown type keeps the layout's default header and field
        // but still gets the prefill below.
        when (changeType) {
            "change_type_name" -> {
                header_title.setText(R.string.nickname)
                header_right_text.visibility = View.VISIBLE
                header_right_text.setText(R.string.done)
                edt_change.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(NICK_NAME_MAX_LENGTH))
                edt_change.setHint(R.string.change_nickname_hint)
                btn_change.visibility = View.GONE
            }
            "change_type_email" -> {
                header_title.setText(R.string.link_email)
                header_right_text.text = getString(R.string.done)
                header_right_text.visibility = View.VISIBLE
                btn_change.visibility = View.GONE
                edt_change.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                edt_change.setHint(R.string.link_email)
            }
            "change_type_phone" -> {
                header_title.setText(R.string.phone_number)
                header_right_text.visibility = View.VISIBLE
                header_right_text.setText(R.string.done)
                edt_change.inputType = InputType.TYPE_CLASS_PHONE
                edt_change.setHint(R.string.change_phone_hint)
                // The formatter is added before the prefill, so a prefilled number also passes
                // through it as text changes.
                val formatter = UsPhoneNumberFormatter(WeakReference(edt_change))
                edt_change.addTextChangedListener(formatter)
                // The 14-character limit caps typed input here, and the click handler checks it
                // again.
                edt_change.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(PHONE_NUMBER_MAX_LENGTH))
                btn_change.visibility = View.GONE
                // Only prefill the field with a valid phone number
                if (!StringVerificationUtils.isValidPhoneNumber(changeContent) || changeContent.length > PHONE_NUMBER_MAX_LENGTH) {
                    // The early return skips only the prefill below, because the phone UI is
                    // already set up by this point.
                    return
                }
            }
            "change_type_reset_password" -> {
                header_title.setText(R.string.reset_password)
                // The Done button is hidden here, so the header click handler never sees this
                // type.
                header_right_text.visibility = View.GONE
                edt_change.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                edt_change.setHint(R.string.change_password_hint)
                btn_change.visibility = View.VISIBLE
                btn_change.setText(R.string.next)
            }
        }

        // Runs for every type that reaches it, including unknown ones. An empty value leaves the
        // hint visible.
        if (!TextUtils.isEmpty(changeContent)) {
            edt_change.setText(changeContent)
        }
    }

    private fun setupListeners() {
        header_back.setOnClickListener { dismiss() }
        header_right_text.setOnClickListener {
            when {
                // Empty input is ignored without feedback. The presenter updates the local
                // account copy once the server accepts the change.
                changeType == "change_type_email" -> {
                    // The email is only checked for being non-empty, and its format is not
                    // validated here.
                    val input = edt_change.text.toString().trim()

                    if (!TextUtils.isEmpty(input)) {
                        presenter.setUserLinkEmail(input)
                    }
                }
                changeType == "change_type_phone" -> {
                    val input = edt_change.text.toString().trim()

                    // Passes only when the input is a valid number and at most 14 characters long.
                    // For example, a 15-character input is rejected even if it passes the validity
                    // check.
                    if (!(!StringVerificationUtils.isValidPhoneNumber(input) || input.length > PHONE_NUMBER_MAX_LENGTH)) {
                        // Only the phone argument is filled, and the first argument is passed as
                        // null.
                        presenter.updateUserInfo(null, phone = input)
                    } else {
                        Toast.makeText(context, "Please input valid phone number.", Toast.LENGTH_SHORT).show()
                    }
                }
                changeType == "change_type_name" -> {
                    val input = edt_change.text.toString().trim()

                    if (!TextUtils.isEmpty(input)) {
                        // The trimmed name goes as the second argument, with the first set to
                        // null. LengthFilter has already capped it at 24 characters.
                        presenter.updateUserInfo(null, input)
                    }
                }
            }
        }

        btn_change.setOnClickListener {
            if (changeType == "change_type_reset_password") {
                showToast("next", R.drawable.ic_successful)
            }
        }

        // Toggles btn_change between the gray and active styles as the field turns empty or not.
        // The watcher is added after the prefill, so the prefilled text does not trigger it. The
        // button keeps its layout style until the first edit.
        edt_change.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    btn_change.setBackgroundResource(R.drawable.bg_primary_button_gray)
                    btn_change.setTextColor(ContextCompat.getColor(hostContext, R.color.text_block))
                } else {
                    btn_change.setBackgroundResource(R.drawable.bg_primary_button_lunch)
                    btn_change.setTextColor(ContextCompat.getColor(hostContext, R.color.white))
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    companion object {

        /**
         * Used only as the input length cap for the nickname type.
         */
        private const val NICK_NAME_MAX_LENGTH = 24
        private const val PHONE_NUMBER_MAX_LENGTH = 14
    }
}
