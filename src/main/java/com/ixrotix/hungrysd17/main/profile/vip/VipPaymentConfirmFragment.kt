/*
 * Shows a bottom sheet where the user picks a membership month plan and a payment method, then
 * pays and subscribes. The arguments are read in onAttach, setupDialog builds the views and wires
 * the adapter, presenter and listeners, and the confirm button runs submitPayment. PayPal and
 * Venmo go through HungryPay first, and payCallback then sends the subscribe request with the
 * returned nonce; card and wallet types send it straight away. For AliPay and WeChatPay the
 * presenter's onPaySuccess reply carries orderInfo for the wallet, and the status is re-queried
 * until onPayStatusUpdated reports "complete". The mutable fields membership, creditCard,
 * selectedPrice and payPending carry state between these steps.
 */
package com.ixrotix.hungrysd17.main.profile.vip

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.view.HungryToast
import com.ixrotix.basic.view.LoadingIosDialog
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment
import com.ixrotix.hungrysd17.main.profile.vip.adapter.VipPaymentAdapter
import com.ixrotix.hungrysd17.main.profile.vip.contract.VipPayContract
import com.ixrotix.hungrysd17.main.profile.vip.fragment.PayVipSuccessFragment
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryPay
import com.ixrotix.hungrysd17.utils.hungry.HungryPayCallback
import com.ixrotix.hungrysd17.utils.hungry.HungryPayment
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.memberVip.model.MonthPrice
import com.ixrotix.repo.memberVip.model.PayMembership
import com.ixrotix.repo.memberVip.model.SubscribeMembershipRequest
import com.ixrotix.repo.order.model.CheckoutPaymentInfo
import com.ixrotix.repo.profile.model.CreditCard
import javax.inject.Inject

class VipPaymentConfirmFragment : BottomSheetDialogFragment(), VipPayContract.View, Injectable {

    /**
     * Used from attachPresenter onward; being lateinit, any access before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: VipPayContract.Presenter

    /**
     * Views
     */
    private var closeView: ImageView? = null

    private var confirmButton: Button? = null

    private var recyclerView: RecyclerView? = null

    private var paymentMethodLayout: LinearLayout? = null

    private var paymentMethodIcon: ImageView? = null

    /**
     * Data
     */
    private var account: HungryAccount? = null

    /**
     * Picks salePrice over price both for the amount shown or sent to PayPal and for
     * customerAmount in the subscribe request.
     */
    private var isSale: Boolean = false

    /**
     * Filled from the "month_price_list" argument; its isSelect flags are cleared in
     * attachPresenter.
     */
    private var monthPrices: ArrayList<MonthPrice>? = null

    private var adapter: VipPaymentAdapter? = null

    private var payListener: OnPayListener? = null

    private var hungryPay: HungryPay? = null

    /**
     * Passed through unchanged into SubscribeMembershipRequest and may be null.
     */
    private var latestSubscribeMembershipId: String? = null

    /**
     * The chosen payment method. initView starts it as a placeholder with only cardType set, and
     * an empty id makes subscribeMembership send a null creditCardId.
     */
    private var creditCard: CreditCard? = null

    private var selectedPrice: MonthPrice? = null

    /**
     * The latest presenter reply. Its subscribeMembershipId is what the status re-query uses.
     */
    private var membership: PayMembership? = null

    /**
     * True from handing orderInfo to AliPay or WeChatPay until a status reply arrives; while true,
     * onResume asks for the status again.
     */
    private var payPending: Boolean = false

    private var loadingDialog: LoadingIosDialog? = null

    private var cityId: String = ""

    private var membershipId: String = ""

    /**
     * Wallet types already have a subscription on the server, so success only refreshes its
     * status. Any other type sends a new subscribe request carrying the nonce, and a null nonce
     * becomes an empty string.
     */
    private var payCallback: HungryPayCallback = object : HungryPayCallback {
        override fun onPaySuccess(payment: HungryPayment) {
            when (payment.type) {
                "WeChatPay", "AliPay" ->
                    membership?.subscribeMembershipId?.let { mPresenter.updateSubscribeMembershipStatus(it) }
                else -> subscribeMembership(payment.nonce ?: "")
            }
        }

        // Hiding the loading dialog lets the user tap confirm again.
        override fun onPayFailed(e: Exception?) {
            hideLoading()
            showToast("pay fail", R.drawable.ic_toast_send)
        }

        override fun onCancel() {
            hideLoading()
        }
    }

    /**
     * Runs after initView, so it clears any isSelect flags carried in the parcelled list before
     * the 300 ms delayed selection of position 0 fires.
     */
    private fun attachPresenter() {
        mPresenter.attachView(this)
        // Without an activity, hungryPay stays null and every later hungryPay?. call is skipped.
        activity?.let {
            hungryPay = HungryPay(it)
            hungryPay?.attachCallback(payCallback)
        }
        monthPrices?.forEach { it.isSelect = false }
    }

    private fun initListeners() {
        closeView?.setOnClickListener { dismiss() }
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The chosen plan is kept in selectedPrice for submitPayment, apart from the
                // adapter's own selection state.
                selectedPrice = this@VipPaymentConfirmFragment.adapter?.getItem(position) as MonthPrice?
                this@VipPaymentConfirmFragment.adapter?.selectPosition(position, true)
            }
        })
        paymentMethodLayout?.setOnClickListener {
            // The route result is cast with as?, so nothing is shown if it is not a
            // PaymentFragment.
            val fragment = ARouter.getInstance().build("/app/fragment/payment_method")
                .withString("payment_default", account?.defaultPayment)
                .navigation() as? PaymentFragment
            fragment?.show(childFragmentManager, "/app/fragment/payment_method")
            // Only a non-null selectedCard replaces creditCard and the icon; the account is
            // re-read from HungryAccountUtils at that point.
            fragment?.setDismissListener {
                fragment.selectedCard?.let {
                    account = HungryAccountUtils.getAccount()
                    this@VipPaymentConfirmFragment.creditCard = it
                    paymentMethodIcon?.setImageResource(HungryAccountUtils.getPaymentCardIcon(it.cardType))
                }
            }
        }
        confirmButton?.setOnClickListener { submitPayment() }
    }

    private fun initView() {
        // An empty or null default payment falls back to Config.paymentMethod. If account itself
        // is null, the elvis operator on the next line still yields Config.paymentMethod.
        if (TextUtils.isEmpty(account?.defaultPayment))
            account?.defaultPayment = Config.paymentMethod
        val card = CreditCard("", account?.defaultPayment ?: Config.paymentMethod,
            "", "", "", "", "", false, "", false)
        creditCard = card

        paymentMethodIcon?.setImageResource(HungryAccountUtils.getPaymentCardIcon(card.cardType))

        context?.let { context ->
            monthPrices?.let { prices ->
                adapter = VipPaymentAdapter(context, R.layout.item_vip_payment, prices, isSale)
                recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                recyclerView?.adapter = adapter
                // The first plan is chosen in data at once, while the adapter's visual selection
                // waits 300 ms.
                if (prices.size > 0) {
                    selectedPrice = prices[0]
                    Handler().postDelayed({
                        adapter?.selectPosition(0, true)
                    }, 300L)
                }
            }
        }
    }

    private fun submitPayment() {
        // Loading is shown first, so every branch that stops early must hide it again.
        showLoading()

        // Order price of selectedPrice
        val amount = if (isSale) {
            // Prices are divided by 100 only for the PayPal amount and the success dialog.
            // customerAmount in subscribeMembership sends the undivided value, so a price of 1999
            // is sent as 1999.
            selectedPrice?.salePrice?.div(100)
        } else {
            selectedPrice?.price?.div(100)
        }
        when {
            selectedPrice == null -> {
                showToast("Please select the type of purchase",  R.drawable.ic_toast_hint)
                hideLoading()
            }
            TextUtils.isEmpty(creditCard?.cardType) -> {
                showToast("Please select the payment method", R.drawable.ic_toast_hint)
                hideLoading()
            }
            else -> when (creditCard?.cardType) {
                "PayPal" -> hungryPay?.payWithPayPal(amount.toString())
                "Venmo" -> hungryPay?.payWithVenmo()
                "AliPay", "WeChatPay", "Visa", "CreditCard" ->
                    subscribeMembership("")
                else -> {
                    showToast("Please select the payment method", R.drawable.ic_toast_hint)
                    hideLoading()
                }
            }
        }
    }

    private fun subscribeMembership(nonce: String) {
        val card = creditCard

        // With no card or no selected plan, nothing is sent.
        if (card != null && selectedPrice != null) {
            val checkoutPaymentInfo = CheckoutPaymentInfo(
                method = card.cardType,
                creditCardId = if (!TextUtils.isEmpty(card.id)) card.id else null,
                nonce = nonce
            )

            // The !! on month and on price or salePrice throws NullPointerException if that field
            // is null.
            val subscribeMembershipRequest = SubscribeMembershipRequest(
                payment = checkoutPaymentInfo,
                membershipId = membershipId,
                monthNumber = selectedPrice?.month!!,
                customerAmount = (if (isSale) selectedPrice?.salePrice!! else selectedPrice?.price!!).toLong(),
                latestSubscribeMembershipId = latestSubscribeMembershipId,
                cityId = cityId
            )
            // The reply arrives through onPaySuccess, or through onNetError or onServerError.
            mPresenter.subscribeMembershipFromUser(subscribeMembershipRequest)
        }
    }

    private fun showSuccessDialog() {
        // Pay info is requested again before the success dialog opens.
        mPresenter.fetchPayInfo()
        val amount = if (isSale) selectedPrice?.salePrice?.div(100)
        else selectedPrice?.price?.div(100)

        val fragment = PayVipSuccessFragment.newInstance(amount.toString())
        // Because the dialog cannot be cancelled, only its dismiss listener closes it. That
        // listener reports true to payListener and then closes this sheet as well.
        fragment.isCancelable = false
        fragment.show(childFragmentManager, "PayVipSuccessFragment")
        fragment.setDismissListener {
            payListener?.onPayResult(true)
            this@VipPaymentConfirmFragment.dismiss()
        }
    }

    private fun showToast(msg: String, @DrawableRes icon: Int) {
        HungryToast.make(activity, msg, icon, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implement for presenter
     */
    override fun hideLoading() {
        // Cancels only when the dialog is showing, so calling this more than once is harmless.
        if (loadingDialog?.isShowing == true) loadingDialog?.cancel()
    }

    override fun onNetError(error: NetException) {
        // Uses the application context, and nothing is shown once the fragment has no activity.
        activity?.applicationContext?.let {
            HungryError.showNetError(it, error)
        }
    }

    override fun onServerError(error: ServerException) {
        activity?.applicationContext?.let {
            HungryError.showServerError(it, error)
        }
    }

    fun setPayListener(listener: OnPayListener) {
        payListener = listener
    }

    /**
     * For non-wallet types only a "complete" status opens the success dialog, and other statuses
     * change nothing here. For AliPay and WeChatPay, payPending is set before orderInfo goes to
     * the wallet SDK, so onResume can re-query the status.
     */
    override fun onPaySuccess(membership: PayMembership) {
        this.membership = membership
        if (creditCard?.cardType != "AliPay"
            && creditCard?.cardType != "WeChatPay") {

            when {
                "complete" == membership.status -> showSuccessDialog()
            }
        } else {
            payPending = true
            when (creditCard?.cardType) {
                "AliPay" -> hungryPay?.payWithAliPay(membership.orderInfo)
                "WeChatPay" -> hungryPay?.payWithWeChat(membership.orderInfo)
            }
        }
    }

    override fun showLoading() {
        // Built once, not cancelable, and reused by later showLoading calls.
        if (loadingDialog == null) {
            val builder = LoadingIosDialog.Builder(activity)
            builder.setCancelable(false)
            loadingDialog = builder.build()
        }
        loadingDialog?.show()
    }

    override fun onPayStatusUpdated(status: String) {
        // Cleared for any status, so onResume stops re-querying even when the status is not
        // "complete".
        payPending = false
        if (membership != null && "complete" == status) {
            // Dropped so a second reply for the same order does not show success again.
            membership = null
            showSuccessDialog()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // These keys must match the ones written in newInstance, and missing values fall back to
        // empty strings, false or null.
        cityId = arguments?.getString("city_id", "").orEmpty()
        membershipId = arguments?.getString("membership_id", "").orEmpty()
        isSale = arguments?.getBoolean("is_sale", false) ?: false
        latestSubscribeMembershipId = arguments?.getString("latest_subscribe_membership_id", null)
        monthPrices = arguments?.getParcelableArrayList("month_price_list")
        account = HungryAccountUtils.getAccount()
    }

    /**
     * Returning from a wallet app resumes this fragment, which re-queries the status while a
     * wallet payment is still pending.
     */
    override fun onResume() {
        super.onResume()
        if (membership != null && payPending) {
            membership?.subscribeMembershipId?.let { mPresenter.updateSubscribeMembershipStatus(it) }
        }
    }

    /**
     * The order matters. initView needs the views and the onAttach arguments, attachPresenter
     * needs monthPrices, and initListeners needs the adapter that initView creates.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val root = View.inflate(activity, R.layout.fragment_vip_payment_confirm, null)
        closeView = root.findViewById(R.id.close)
        recyclerView = root.findViewById(R.id.recycler_view)
        confirmButton = root.findViewById(R.id.confirm)
        paymentMethodLayout = root.findViewById(R.id.ll_payment_confirm_icon)
        paymentMethodIcon = root.findViewById(R.id.iv_payment_confirm_icon)
        initView()
        attachPresenter()
        initListeners()
        dialog.setContentView(root)
    }

    companion object {
        /**
         * Packs the arguments that onAttach later reads back under the same keys.
         */
        fun newInstance(
            cityId: String,
            membershipId: String,
            priceList: ArrayList<MonthPrice>,
            isSale: Boolean,
            latestSubscribeMembershipId: String?
        ): VipPaymentConfirmFragment {
            val args = Bundle()
            args.putString("city_id", cityId)
            args.putString("membership_id", membershipId)
            args.putBoolean("is_sale", isSale)
            args.putString("latest_subscribe_membership_id", latestSubscribeMembershipId)
            args.putParcelableArrayList("month_price_list", priceList)
            val fragment = VipPaymentConfirmFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
