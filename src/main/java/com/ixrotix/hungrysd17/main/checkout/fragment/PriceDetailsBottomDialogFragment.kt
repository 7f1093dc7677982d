/*
 * Shows a checkout price breakdown in a bottom sheet and hands the pay tap back to the caller. The
 * caller builds it with newInstance, which stores a PriceDetails in the arguments, and may
 * register a click listener with setButtonClickListener. When the dialog is set up, the arguments
 * are read into mPriceDetails before bindPriceViews fills the inflated layout from it.
 * bindPriceViews shows or hides each optional row, wires the tax popup and the membership
 * shortcuts, and closes the sheet after a pay, back or membership tap.
 */
package com.ixrotix.hungrysd17.main.checkout.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.checkout.model.PriceDetails
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.repo.memberVip.model.MembershipType

/**
 * Every price row reads mPriceDetails, so it must be created through newInstance; otherwise the
 * lateinit field is never set and binding throws on first access.
 */
class PriceDetailsBottomDialogFragment : BottomSheetDialogFragment() {

    private lateinit var mPriceDetails: PriceDetails
    /**
     * Optional callback for the pay button; when it is null a tap only dismisses the sheet.
     */
    private var buttonClickListener: View.OnClickListener? = null

    companion object {
        fun newInstance(priceDetails: PriceDetails): PriceDetailsBottomDialogFragment {
            // The key "priceDetails" has to match the one readArguments reads back.
            val args = Bundle().apply { putParcelable("priceDetails", priceDetails) }
            val fragment = PriceDetailsBottomDialogFragment().apply { arguments = args }
            return fragment
        }
    }

    private fun readArguments() {
        val args = arguments
        if (args != null) {
            // A missing bundle or missing entry leaves mPriceDetails unset rather than failing
            // here.
            val priceDetails = args.getParcelable("priceDetails") as PriceDetails?
            if (priceDetails != null) {
                this.mPriceDetails = priceDetails
            }
        }
    }
    // ====================================================================================== //
    //
    // Lifecycle
    //
    // ====================================================================================== //
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, so it stays in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView =
            View.inflate(activity, R.layout.bottom_dialog_checkout_price_details, null)
        // readArguments has to run before bindPriceViews, because binding dereferences
        // mPriceDetails straight away.
        readArguments()
        bindPriceViews(contentView)
        dialog.setContentView(contentView)
    }

    private fun bindPriceViews(contentView: View) {
        // Without a context, nothing is bound and the sheet shows the layout's own default texts.
        if (context == null) return
        val backLayout =
            contentView.findViewById<View>(R.id.ic_checkout_popu) as ImageView
        val subtotalLayout =
            contentView.findViewById<View>(R.id.tv_checkout_subtotal) as TextView
        val taxLayout =
            contentView.findViewById<View>(R.id.tv_checkout_tax) as TextView
        val taxInfoLayout =
            contentView.findViewById<View>(R.id.iv_checkout_tax) as ImageView
        val serviceFeeLayout =
            contentView.findViewById<View>(R.id.tv_checkout_service_fee) as TextView
        val deliveryFeeLayout =
            contentView.findViewById<View>(R.id.tv_checkout_delivery_fee) as TextView

        val llDeliveryTip =
            contentView.findViewById<LinearLayout>(R.id.ll_checkout_delivery_tip)
        val tvDeliveryTip =
            contentView.findViewById<View>(R.id.tv_checkout_delivery_tip) as TextView

        val llCouponPrice =
            contentView.findViewById<LinearLayout>(R.id.ll_checkout_coupon_price)
        val couponPriceLayout =
            contentView.findViewById<View>(R.id.tv_checkout_coupon_price) as TextView
        val llBeansUsed =
            contentView.findViewById<LinearLayout>(R.id.ll_checkout_beans_used)
        val tvBeansUsed =
            contentView.findViewById<View>(R.id.tv_checkout_beans_used) as TextView
        val llVoucher =
            contentView.findViewById<LinearLayout>(R.id.ll_checkout_voucher)
        val tvVoucher =
            contentView.findViewById<View>(R.id.tv_checkout_voucher) as TextView
        val llBeansEarned =
            contentView.findViewById<LinearLayout>(R.id.ll_checkout_beans_earned)
        val tvBeansEarned =
            contentView.findViewById<View>(R.id.tv_checkout_beans_earned) as TextView
        val llWelcomeBeans =
            contentView.findViewById<LinearLayout>(R.id.ll_checkout_beans_welcome_beans)
        val tvWelcomeBeans =
            contentView.findViewById<View>(R.id.tv_checkout_beans_welcome_beans) as TextView
        //member
        val buyServiceFeeIv =
            contentView.findViewById<View>(R.id.iv_checkout_buy_service_fee) as ImageView
        val serviceFeeIv =
            contentView.findViewById<View>(R.id.iv_checkout_service_fee) as ImageView
        val buySDeliveryFeeTv =
            contentView.findViewById<View>(R.id.tv_checkout_service_fee_buy_vip) as TextView

        val buyDeliveryFeeIvi =
            contentView.findViewById<View>(R.id.iv_checkout_buy_delivery_fee) as ImageView
        val deliveryFeeIvi =
            contentView.findViewById<View>(R.id.iv_checkout_delivery_fee) as ImageView


        val totalLayout =
            contentView.findViewById<View>(R.id.tv_checkout_total) as TextView
        val payButton =
            contentView.findViewById<View>(R.id.btn_checkout_pay) as Button
        // The pay button background is chosen from the meal mode through HungryUiUtil.
        payButton.setBackgroundResource(HungryUiUtil.primaryButtonBackground(mPriceDetails.mealMode))

        // An empty or null btnText keeps the button label from the layout.
        if (!TextUtils.isEmpty(mPriceDetails.btnText)) {
            payButton.text = mPriceDetails.btnText
        }

        subtotalLayout.text = mPriceDetails.subtotal.formatPrice()
        serviceFeeLayout.text = mPriceDetails.serviceFee.formatPrice()
        deliveryFeeLayout.text = mPriceDetails.deliveryFee.formatPrice()


        // Tax plus transaction fee when the flag is set, tax alone otherwise
        var amountTax: Double

        // When isGroupon is set, the row shows tax plus transaction fee and the info icon opens a
        // split of the two. For example, tax 1.5 and fee 0.3 display as the formatted 1.8.
        if (mPriceDetails.isGroupon) {
            taxLayout.text = getString(R.string.tax_fees)
            taxInfoLayout.visibility = View.VISIBLE
            taxInfoLayout.setOnClickListener {
                // The popup is anchored to the tapped info icon and shows the two parts
                // separately.
                displayTaxPopup(
                    it,
                    mPriceDetails.tax, mPriceDetails.transactionFee
                )
            }
            amountTax = mPriceDetails.tax + mPriceDetails.transactionFee
        } else {
            taxLayout.text = getString(R.string.tax)
            taxInfoLayout.visibility = View.GONE
            amountTax = mPriceDetails.tax
        }
        taxLayout.text = amountTax.formatPrice()

        // A coupon of exactly 0.0 hides the row; any other value, negative included, is passed
        // unformatted into the string resource.
        if (mPriceDetails.coupon == 0.0) {
            llCouponPrice.visibility = View.GONE
        } else {
            llCouponPrice.visibility = View.VISIBLE
            couponPriceLayout.text =
                getString(R.string.coupon_discounted_prices_text, mPriceDetails.coupon)
        }

        // The promotion code amount follows the same zero-hides rule and uses the same string
        // resource as the coupon.
        if (mPriceDetails.promotionCode == 0.0) {
            llVoucher.visibility = View.GONE
        } else {
            llVoucher.visibility = View.VISIBLE
            tvVoucher.text =
                getString(R.string.coupon_discounted_prices_text, mPriceDetails.promotionCode)
        }

        mPriceDetails.tip

        // The delivery tip row appears only for a non-zero tip, formatted with the country unit.
        if (mPriceDetails.tip == 0.0) {
            llDeliveryTip.visibility = View.GONE
        } else {
            llDeliveryTip.visibility = View.VISIBLE
            tvDeliveryTip.text = mPriceDetails.tip.formatPrice()
        }

        // The row is shown only when beans are in use and the count is non-zero. The second
        // argument converts beans at 100 per unit, so 250 beans pass 2.5.
        if (mPriceDetails.isUseBeans) {
            if (mPriceDetails.beans != 0) {
                llBeansUsed.visibility = View.VISIBLE
                tvBeansUsed.text = getString(
                    R.string.beans_used_text,
                    mPriceDetails.beans,
                    mPriceDetails.beans / 100.0f
                )
            } else {
                llBeansUsed.visibility = View.GONE
            }
        } else {
            llBeansUsed.visibility = View.GONE
        }
        // The earned row is the reverse of the used row: it can appear only when beans are not in
        // use and beansEarned is non-empty, so the two never show together.
        if (!mPriceDetails.isUseBeans) {
            if (!TextUtils.isEmpty(mPriceDetails.beansEarned)) {
                llBeansEarned.visibility = View.VISIBLE
                tvBeansEarned.text = mPriceDetails.beansEarned
            } else {
                llBeansEarned.visibility = View.GONE
            }
        } else {
            llBeansEarned.visibility = View.GONE
        }

        if (mPriceDetails.welcomeBeans == 0.0) {
            llWelcomeBeans.visibility = View.GONE
        } else {
            llWelcomeBeans.visibility = View.VISIBLE
            // The amount is truncated, not rounded, before the plus sign is added: 12.7 becomes
            // "+12".
            tvWelcomeBeans.text =
                getString(R.string.beans_earned_text, '+' + mPriceDetails.welcomeBeans.toInt().toString())
        }

        // Beans rows are hidden here; otherwise the membership icons are shown
        if (ShareStatusUtils.isJpy()) {
            // In this branch the membership icons are never touched, so they keep the visibility
            // set in the layout.
            llBeansUsed.visibility = View.GONE
            llBeansEarned.visibility = View.GONE
            llWelcomeBeans.visibility = View.GONE
        } else {
            // isShowBuyServiceFee has three states. Null hides both icons, true shows the buy
            // icon, and false shows the VIP icon with a limit text.
            if (mPriceDetails.isShowBuyServiceFee == null) {
                buyServiceFeeIv.visibility = View.GONE
                serviceFeeIv.visibility = View.GONE
            } else {
                if (mPriceDetails.isShowBuyServiceFee == true) {
                    buyServiceFeeIv.visibility = View.VISIBLE
                    serviceFeeIv.visibility = View.GONE
                } else {
                    buyServiceFeeIv.visibility = View.GONE
                    serviceFeeIv.visibility = View.VISIBLE
                    serviceFeeIv.setImageResource(R.drawable.ic_vip_service_fee)
                    // A service fee of zero or less picks the total-limit text; otherwise the fee
                    // is divided by 100 for the message, so 300 passes 3.0.
                    buySDeliveryFeeTv.text = if (mPriceDetails.serviceFee <= 0) {
                        getString(R.string.service_fee_buy_vip_total_limit)
                    } else {
                        getString(
                            R.string.service_fee_buy_vip_limit_price,
                            mPriceDetails.serviceFee / 100.0f
                        )
                    }
                }
            }
            // isShowBuyDeliveryFee uses the same three states as the service fee flag, but no
            // limit text is set.
            if (mPriceDetails.isShowBuyDeliveryFee == null) {
                deliveryFeeIvi.visibility = View.GONE
                buyDeliveryFeeIvi.visibility = View.GONE
            } else {
                if (mPriceDetails.isShowBuyDeliveryFee == true) {
                    deliveryFeeIvi.visibility = View.GONE
                    buyDeliveryFeeIvi.visibility = View.VISIBLE
                } else {
                    deliveryFeeIvi.visibility = View.VISIBLE
                    buyDeliveryFeeIvi.visibility = View.GONE
                    deliveryFeeIvi.setImageResource(R.drawable.ic_vip_delivery_fee)
                }
            }
        }

        // These listeners are attached whatever the flags say; they only fire when the icon is
        // visible.
        buyServiceFeeIv.setOnClickListener {
            navigateToMembership(
                MembershipType.FreeServiceFee
            )
        }
        buyDeliveryFeeIvi.setOnClickListener {
            navigateToMembership(
                MembershipType.FreeDeliveryFee
            )
        }


        totalLayout.text = mPriceDetails.total.formatPrice()

        backLayout.setOnClickListener { dismiss() }
        // The registered listener receives the sheet's content view, not the button, and the sheet
        // closes whether or not a listener is set.
        payButton.setOnClickListener {
            if (buttonClickListener != null) {
                buttonClickListener!!.onClick(contentView)
            }
            dismiss()
        }
    }

    /**
     * Builds a fresh popup on each tap, showing the tax formatted with the country unit and the
     * transaction fee inserted into a string resource.
     */
    private fun displayTaxPopup(anchor: View, tax: Double, transaction: Double) {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.popu_checkout_tax_fees, null)
        val lpCheckoutTaxFeeTax =
            contentView.findViewById<View>(R.id.lay_checkout_tax_fee_tax) as TextView
        lpCheckoutTaxFeeTax.text = tax.formatPrice()
        val lpCheckoutTaxFeeTransaction =
            contentView.findViewById<View>(R.id.lay_checkout_tax_fee_transaction) as TextView
        lpCheckoutTaxFeeTransaction.text =
            getString(R.string.transaction_fee_n_text, transaction)
        val window = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // A non-null background lets the outside-touch setting dismiss the popup when the user
        // taps elsewhere.
        window.setBackgroundDrawable(BitmapDrawable())
        window.isOutsideTouchable = true
        // Being focusable lets the popup take key events such as back while it is open.
        window.isFocusable = true
        window.showAsDropDown(anchor)
    }

    /**
     * Opens the membership route, passing the type's string form as the default selection, then
     * closes the sheet.
     */
    private fun navigateToMembership(type: MembershipType) {
        ARouter.getInstance()
            .build("/app/membership")
            .withString("DEFAULT_SELECT_TYPE", type.toString())
            .navigation()
        dismiss()
    }

    /**
     * Needs mPriceDetails to be set for the country unit, and returns an empty string when the
     * fragment has no context.
     */
    private fun Double.formatPrice(): String {
        return if (context == null) "" else ShareStatusUtils.formatPrice(
            context!!,
            mPriceDetails.countryUnit,
            this
        )
    }

    /**
     * Keeps only the latest listener; it can be set before or after the dialog is shown, because
     * it is read when the button is tapped.
     */
    fun setButtonClickListener(onClick: View.OnClickListener) {
        this.buttonClickListener = onClick
    }
}
