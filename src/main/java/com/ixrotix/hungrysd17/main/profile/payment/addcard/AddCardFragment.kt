/*
 * Shows a dialog-style screen for entering a credit card and hands it to an injected presenter to
 * save. Once the view exists, the header is filled in, then the input formatters and click
 * handlers are bound, and only then is the fragment attached to the presenter. Tapping the
 * header's right text reads and trims the four fields and the default switch, strips spaces from
 * the number, splits the expiry and calls the presenter. The presenter answers through the
 * contract methods below with loading, error or success, and success closes the dialog. The
 * presenter link is removed when the view is destroyed.
 */
package com.ixrotix.hungrysd17.main.profile.payment.addcard

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.profile.payment.addcard.contract.AddCardContract
import com.ixrotix.hungrysd17.view.editview.CardTextWatcher
import com.ixrotix.hungrysd17.view.editview.DateTextWatcher
import com.ixrotix.repo.profile.model.CreditCard
import javax.inject.Inject

@Route(path = "/app/fragment/payment_add_card")
class AddCardFragment : BaseDialogFragment(), AddCardContract.View,
    Injectable {
    /**
     * Filled by dependency injection; it must be set before onViewCreated, because attachPresenter
     * and the save handler use this lateinit field without a check.
     */
    @Inject
    lateinit var mPresenter: AddCardContract.Presenter

    override fun isFragmentDialogStyle(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_add_card
    }

    /**
     * Registers this fragment as the presenter's view so the loading, error and success callbacks
     * reach it; onDestroyView undoes this.
     */
    private fun attachPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * Each lookup goes through requireView(), which throws if no view exists, so this must run
     * after the view is created, as onViewCreated ensures.
     */
    private fun bindListeners() {
        requireView().findViewById<ImageView>(R.id.header_back).setOnClickListener { dismiss() }
        CardTextWatcher.bind(requireView().findViewById(R.id.edt_card_number))
        DateTextWatcher.bind(requireView().findViewById(R.id.edt_card_date))
        // The save tap checks only that each field is non-empty after trimming; if any field is
        // empty, a hint toast is shown and nothing is sent.
        requireView().findViewById<TextView>(R.id.header_right_text).setOnClickListener {
            val cardNumberStr =
                requireView().findViewById<EditText>(R.id.edt_card_number).text
                    .toString()
                    .trim()
            val cardNameStr =
                requireView().findViewById<EditText>(R.id.edt_card_name).text.toString()
                    .trim()
            val cardDateStr =
                requireView().findViewById<EditText>(R.id.edt_card_date).text.toString()
                    .trim()
            val cardVCodeStr =
                requireView().findViewById<EditText>(R.id.edt_card_cvv).text.toString()
                    .trim()
            val switchButton =
                requireView().findViewById<SwitchCompat>(R.id.edt_card_default)

            val isDefault = switchButton.isChecked
            if (!TextUtils.isEmpty(cardNumberStr) &&
                !TextUtils.isEmpty(cardNameStr) &&
                !TextUtils.isEmpty(cardDateStr) &&
                !TextUtils.isEmpty(cardVCodeStr)
            ) {
                // Spaces are removed before sending, e.g. "4111 1111 1111 1111" becomes
                // "4111111111111111".
                val cardNumber = cardNumberStr.replace(" ", "")
                // Month is the first two characters, year follows the separator
                val dateMonth =
                    if (TextUtils.isEmpty(cardDateStr)) "" else cardDateStr.take(2)
                        .toString()
                // For "08/27", take(2) gives the month "08" and drop(3) gives the year "27"; input
                // of another shape is still cut at these fixed positions.
                val dateYear =
                    if (TextUtils.isEmpty(cardDateStr)) "" else cardDateStr.drop(3)
                        .toString()

                // The call returns at once; loading, errors and success come back later through
                // the View methods below.
                mPresenter.saveCreditCard(
                    cardNumber,
                    dateMonth,
                    dateYear,
                    cardNameStr,
                    cardVCodeStr,
                    isDefault
                )
            } else {
                showToast(
                    getString(R.string.input_payment_toast),
                    R.drawable.ic_toast_hint
                )
            }
        }
    }

    private fun setupHeader() {
        requireView().findViewById<TextView>(R.id.header_title)
            .setText(R.string.add_new_card)
        requireView().findViewById<TextView>(R.id.header_right_text)
            .setText(R.string.save)
        requireView().findViewById<TextView>(R.id.header_right_text)
            .visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        hideLoading()
    }

    override fun displayLoading() {
        showLoading()
    }

    override fun showNetError(error: NetException) {
        HungryError.instance.showNetError(hostContext, error)
    }

    override fun showServerError(error: ServerException) {
        HungryError.instance.showServerError(hostContext, error)
    }

    /**
     * Reached only after a successful save, so the dialog closes only when the card was stored.
     */
    override fun onSaveSuccess(card: CreditCard) {
        showToast(
            "Save success",
            R.drawable.ic_toast_send
        )
        dismiss()
    }

    /**
     * The header is set first, then the listeners, then the presenter link, all once the view
     * exists.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        bindListeners()
        attachPresenter()
    }

    /**
     * Detaching lets the presenter drop a pending save so that no callback reaches the destroyed
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
    }
}
