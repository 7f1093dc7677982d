/*
 * Bottom-sheet dialog that confirms a beans recharge before payment. onAttach restores the
 * parcelled Recharge and loads the current account. setupDialog then inflates the sheet, fills it
 * from the recharge and the default payment method, and wires the clicks. Tapping the icon row
 * opens a routed payment-method picker whose chosen card replaces the current one. Confirming
 * passes the recharge and card to the registered listener and closes the sheet.
 */
package com.ixrotix.hungrysd17.main.profile.mybeans.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.profile.model.CreditCard
import com.ixrotix.repo.recharge.model.Recharge

class PaymentConfirmFragment : BottomSheetDialogFragment() {

    private var priceText: TextView? = null
    private var numberText: TextView? = null
    private var iconView: ImageView? = null
    private var closeView: ImageView? = null
    private var iconLayout: LinearLayout? = null
    private var confirmButton: Button? = null

    private var listener: OnPaymentConfirmListener? = null

    private var account: HungryAccount? = null
    /**
     * Callers can read the recharge but not replace it; card can be read and also set from
     * outside.
     */
    var recharge: Recharge? = null
        private set
    var card: CreditCard? = null

    companion object {

        fun newInstance(recharge: Recharge): PaymentConfirmFragment {
            val args = Bundle()
            args.putParcelable("recharge", recharge)
            val fragment = PaymentConfirmFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before setupDialog, so recharge and account are ready when populateViews
        // reads them.
        recharge = arguments?.getParcelable("recharge")
        account = HungryAccountUtils.getAccount()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(activity, R.layout.fragment_payment_confirm, null)
        priceText = contentView.findViewById(R.id.tv_payment_confirm_beans_price)
        numberText = contentView.findViewById(R.id.tv_payment_confirm_beans_number)
        iconView = contentView.findViewById(R.id.iv_payment_confirm_icon)
        closeView = contentView.findViewById(R.id.iv_payment_confirm_close)
        iconLayout = contentView.findViewById(R.id.ll_payment_confirm_icon)
        confirmButton = contentView.findViewById(R.id.btn_payment_confirm)
        populateViews()
        bindListeners()
        dialog.setContentView(contentView)
    }

    private fun bindListeners() {
        closeView?.setOnClickListener { dismiss() }
        iconLayout?.setOnClickListener {
            // The router returns whatever is registered for this path, with the account's default
            // payment under "payment_default". The picker is shown and observed only if it is a
            // PaymentFragment; otherwise the tap does nothing.
            val destinationFragment = ARouter.getInstance().build("/app/fragment/payment_method")
                    .withString("payment_default", account?.defaultPayment)
                    .navigation()
            if (destinationFragment is PaymentFragment) {
                destinationFragment.show(childFragmentManager, "/app/fragment/payment_method")
            }
            if (destinationFragment is PaymentFragment)
                // If the picker closes with no card chosen, the previous card and icon stay;
                // otherwise the account is reloaded and the icon follows the new card's type.
                destinationFragment.setDismissListener {
                    destinationFragment.selectedCard?.let {
                        account = HungryAccountUtils.getAccount()
                        card = it
                        card?.let { iconView?.setImageResource(HungryAccountUtils.instance.getPaymentCardIcon(it.cardType)) }
                    }
                }
        }
        confirmButton?.setOnClickListener {
            // Nothing happens unless both recharge and card are set. populateViews always assigns
            // a card, so unless a caller clears card, only the recharge decides.
            recharge?.let {
                card?.let {
                    // With no listener set nothing is reported, but the sheet still closes.
                    listener?.onPaymentConfirm(recharge!!, card!!)
                    dismiss()
                }
            }
        }
    }

    private fun populateViews() {
        recharge?.let {
            // Same rule as the recharge list: 500 shows as "5.0".
            priceText?.text = "${it.originNumber.toDouble().div(100)}"
            // Bonus beans are added and the total truncated: 500 with presentRate 1 gives 1000.
            val number = it.originNumber.plus(it.originNumber * it.presentRate).toInt()
            numberText?.text = getString(R.string.beans_earned_text, "$number")
        }
        // A null or empty default payment is replaced with the configured method; with no account
        // the next line falls back to it directly.
        if (TextUtils.isEmpty(account?.defaultPayment))
            account?.defaultPayment = Config.instance.paymentMethod
        // Placeholder card built from the default payment method, every other field empty;
        // confirming without opening the picker sends this placeholder to the listener.
        val card = CreditCard("", account?.defaultPayment ?: Config.instance.paymentMethod, "", "", "", "", "")
        this.card = card
        iconView?.setImageResource(HungryAccountUtils.instance.getPaymentCardIcon(this.card?.cardType ?: Config.instance.paymentMethod))
    }

    /**
     * Must be called before the user confirms, or the confirmation is lost.
     */
    fun setListener(listener: OnPaymentConfirmListener) {
        this.listener = listener
    }

}
