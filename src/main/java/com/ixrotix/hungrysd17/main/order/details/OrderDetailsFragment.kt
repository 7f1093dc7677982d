/*
 * Shows one order's details as a full-screen dialog. ARouter fills the meal mode and order id, and
 * the presenter is then asked to load the order. When the loaded order comes back through
 * showOrderDetail, it is stored and drawn: the address block, the dish list, prices, fees,
 * coupons, beans and a set of action buttons that depends on the order status. Only after that are
 * the click handlers bound. The handlers read the stored order and open tracking, QR, rating or
 * share dialogs, or call back into the presenter for buy-again and share, whose results come back
 * through the View callbacks.
 */
package com.ixrotix.hungrysd17.main.order.details

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent
import com.ixrotix.hungrysd17.main.checkout.fragment.ShareBottomDialogFragment
import com.ixrotix.hungrysd17.main.checkout.model.ShareMessage
import com.ixrotix.hungrysd17.main.order.details.contract.OrderDetailsContract
import com.ixrotix.hungrysd17.main.order.list.adapter.OrderDishAdapter
import com.ixrotix.hungrysd17.main.order.tracking.dtdTracking.DtdTrackingOrderFragment
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.hungrysd17.utils.DateUtils
import com.ixrotix.hungrysd17.utils.DialogUtils
import com.ixrotix.hungrysd17.utils.IntentUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.hungrysd17.utils.hungry.OrderStatus
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.repo.groupon.model.VendorDeliveryType
import com.ixrotix.repo.order.model.Order
import com.ixrotix.repo.profile.model.CouponType

import org.greenrobot.eventbus.EventBus

import javax.inject.Inject

/**
 * Route target for the order details screen. It is shown as a dialog fragment whose arguments are
 * filled by ARouter's injection in onViewCreated.
 */
@Route(path = "/app/fragment/order_details")
class OrderDetailsFragment : BaseDialogFragment(), OrderDetailsContract.View, Injectable {

    /**
     * Meal mode key, compared against values such as "GROUPON", "LUNCH", "DINNER" and
     * "NIGHTSNACK". It picks the colours and icons and some of the branching. It stays empty until
     * ARouter injects it.
     */
    @Autowired(name = "meal_mode")
    @JvmField
    var mealMode: String = ""
    /**
     * Id used to load the order and to open the QR dialog. It is empty until ARouter injection
     * runs.
     */
    @Autowired(name = "order_id")
    @JvmField
    var orderId: String = ""

    @Inject
    lateinit var presenter: OrderDetailsContract.Presenter

    /**
     * Set only in showOrderDetail. Every click handler and renderOrder read it, so they must not
     * run before the first load finishes.
     */
    private lateinit var order: Order
    private var adapter: OrderDishAdapter? = null
    /**
     * Created in attachPresenter and used only by showDishes to save dishes and count the change
     * in the cart.
     */
    private var shoppingDao: ShoppingDishDao? = null
    /**
     * Currency unit taken from the first dish of the loaded order and passed to every formatPrice
     * call. If that dish or its unit is null, Kotlin's toString on null makes it the text "null".
     */
    private lateinit var countryUnit: String

    override fun getLayoutResId(): Int = R.layout.fragment_order_details

    override fun isFragmentDialogStyle(): Boolean = true

    /**
     * Colours the status bar and toolbar for the meal mode before any order data arrives. The
     * status icon is first drawn for an empty status and is redrawn with the real status in
     * renderOrder. It needs mealMode to be injected already.
     */
    private fun initHeader() {
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.statusBarColor = HungryUiUtil.mealPrimaryColor(hostContext, mealMode)
        view!!.findViewById<RelativeLayout>(R.id.header_toolbar).setBackgroundResource(HungryUiUtil.mealAccentColor(mealMode))

        val headerTitle = view!!.findViewById<TextView>(R.id.header_title)
        headerTitle.text = getString(R.string.order_details)

        val ivStatus = view!!.findViewById<ImageView>(R.id.iv_order_detail_status)
        ivStatus.setImageResource(OrderStatus.getStatusDrawable("", mealMode))
    }

    /**
     * Attaches this view and starts the order request. The DAO is created after the request is
     * issued. showDishes reads it through safe calls, so a missing DAO counts as 0 dishes and
     * saves nothing.
     */
    private fun attachPresenter() {
        presenter.attachView(this)
        presenter.loadOrderDetail(orderId)

        shoppingDao = ShoppingDishDao(hostContext)
    }

    /**
     * Binds every action button. Each handler reads the lateinit order, so this runs from
     * showOrderDetail after the order is set. Calling it again on reload replaces the earlier
     * listeners.
     */
    private fun bindClickListeners() {
        view!!.findViewById<ImageView>(R.id.header_back).setOnClickListener {
            dismiss()
        }

        view!!.findViewById<FrameLayout>(R.id.ll_order_detail_share_app).setOnClickListener {
            ShareBottomDialogFragment.newInstance(ShareMessage.shareAppType, order.shareLink, shareMessage = order.shareMessage)
                    .show(childFragmentManager, "ShareBottomDialogFragment")
        }

        // Tracking only opens when the status is exactly "in delivery" and the meal mode is
        // reported closed now. Otherwise one of two explanatory dialogs is shown instead.
        view!!.findViewById<TextView>(R.id.btn_order_detail_tracking).setOnClickListener {
            if (order.status != "in delivery") {
                showTrackingNotInDeliveryDialog()
            } else {
                // The cutoff check returns early, so the tracking dialog is never built while the
                // meal mode is still open.
                if (!ShareStatusUtils.isMealModeClosedNow(hostContext, mealMode)) {
                    showTrackingCutoffDialog(); return@setOnClickListener
                }

                // The route result is cast straight to DtdTrackingOrderFragment. It is shown as a
                // child dialog, so it lives under this fragment's child manager.
                val dialog = ARouter.getInstance().build("/app/fragment/dtd_order_tracking")
                        .withString("meal_mode", mealMode)
                        .withString("order_id", order.id)
                        .navigation() as DtdTrackingOrderFragment
                dialog.show(childFragmentManager, "/app/fragment/dtd_order_tracking")
            }
        }

        view!!.findViewById<TextView>(R.id.btn_order_share).setOnClickListener {
            presenter.fetchShareGrouponMessage(order.grouponScheduleId)
        }

        // Uses the injected orderId, not order.id as tracking and rating do.
        view!!.findViewById<TextView>(R.id.btn_order_detail_qr).setOnClickListener {
            val dialog = ARouter.getInstance().build("/app/fragment/order_qr")
                    .withString("order_id", orderId)
                    .navigation() as BaseDialogFragment
            dialog.show(childFragmentManager, "/app/fragment/order_qr")
        }

        // Dials the driver only while the order is "in delivery". A missing driver passes a null
        // phone to dialPhone.
        view!!.findViewById<TextView>(R.id.btn_order_detail_call_driver).setOnClickListener {
            if (order.status != "in delivery") {
                showDriverNotInDeliveryDialog()
            } else {
                IntentUtils.dialPhone(hostActivity, order.driver?.phone)
            }
        }

        // Buy-again flow. First a shared-status popup may take over. Then the saved pickup address
        // for this meal mode must equal the order owner's address. Kotlin == on two nullable
        // values also counts two nulls as equal. On a match the presenter's shareOrder is called,
        // and its results come back through showDishes and onBuyAgainCompleted. On a mismatch a
        // notice dialog is shown.
        view!!.findViewById<TextView>(R.id.btn_order_detail_buy_again).setOnClickListener {
            if (ShareStatusUtils.showPopupIfNeeded(hostContext, mealMode, childFragmentManager)) {
                return@setOnClickListener
            }

            val localAddress = HungryAccountUtils.getPickupAddress(mealMode)
            val orderAddress = order.owner?.address
            if (localAddress == orderAddress) {
                presenter.shareOrder(hostContext, order.orderId, order)
            } else {
                DialogUtils.showConfirmDialog(hostContext,
                        getString(R.string.opps),
                        getString(R.string.buy_again_location_order_diff),
                        getString(R.string.ok), null)
            }
        }

        // The rating dialog gets the whole order as JSON. Fees already zeroed by membership in
        // renderOrder are serialized as 0.
        view!!.findViewById<TextView>(R.id.btn_order_detail_rating).setOnClickListener {
            val dialog = ARouter.getInstance().build("/app/fragment/order_ratings")
                    .withString("order_id", order.id)
                    .withString("order", Gson().toJson(order))
                    .navigation() as BaseDialogFragment
            dialog.show(childFragmentManager, "/app/fragment/order_ratings")
        }
    }

    /**
     * Fills every field of the details view from the stored order and ends by choosing the
     * buttons. The order of the blocks matters. The coupon amount is worked out before the
     * membership blocks set serviceFee or deliveryFee to 0.0 on the order itself. After that,
     * later readers of order.price see the zeroed fees.
     */
    private fun renderOrder() {
        view!!.findViewById<ImageView>(R.id.iv_order_detail_status).setImageResource(OrderStatus.getStatusDrawable(order.status, mealMode))
        view!!.findViewById<ImageView>(R.id.iv_order_detail_city).setImageResource(HungryUiUtil.locationIcon(mealMode))

        view!!.findViewById<TextView>(R.id.tv_order_detail_city).text = order.owner?.city
        view!!.findViewById<TextView>(R.id.tv_order_detail_address).text = order.owner?.address
        view!!.findViewById<TextView>(R.id.tv_order_detail_name_phone).text = order.owner?.name + " " + order.owner?.phone
        view!!.findViewById<TextView>(R.id.tv_order_detail_email).text = order.owner?.email

        view!!.findViewById<ImageView>(R.id.iv_order_detail_location_time).setImageResource(HungryUiUtil.timeIcon(mealMode))
        view!!.findViewById<TextView>(R.id.tv_order_detail_location_time).setTextColor(HungryUiUtil.mealPrimaryColor(hostContext, mealMode))
        view!!.findViewById<TextView>(R.id.tv_order_detail_location_time).text = getString(R.string.pickup_time_text, order.owner?.deliveryTime ?: "")

        adapter = OrderDishAdapter(hostContext, R.layout.item_order_dish, order.detail)
        view!!.findViewById<RecyclerView>(R.id.rlv_order_details).layoutManager = LinearLayoutManager(hostContext)
        view!!.findViewById<RecyclerView>(R.id.rlv_order_details).adapter = adapter
        view!!.findViewById<TextView>(R.id.tv_order_detail_order_number).text = order.orderId
        view!!.findViewById<TextView>(R.id.tv_order_detail_date).text = DateUtils.formatDateWithPattern(order.date?.createdAt, "yyyy-MM-dd HH:mm:ss")
        // The delivery line is the delivery date followed by the order's own mealMode text, not
        // the injected one.
        view!!.findViewById<TextView>(R.id.tv_order_detail_date_delivery).text = DateUtils.formatDateWithPattern(order.date?.deliveryDate, "yyyy-MM-dd") + " " + order.mealMode
        view!!.findViewById<TextView>(R.id.tv_order_detail_payment_method).text = order.price?.paymentMethod
        // The tax text set just below is replaced later by the vendorTax value, which depends on
        // meal mode.
        view!!.findViewById<TextView>(R.id.tv_order_detail_subtotal).text = ShareStatusUtils.formatPrice(hostContext, countryUnit, order.price?.subtotal ?: 0.0)
        // tax | vendor tax fees
        view!!.findViewById<TextView>(R.id.tv_order_detail_tax).text = ShareStatusUtils.formatPrice(hostContext, countryUnit, order.price?.tax ?: 0.0)
        view!!.findViewById<TextView>(R.id.tv_order_detail_total).text = ShareStatusUtils.formatPrice(hostContext, countryUnit, order.price?.total ?: 0.0)

        view!!.findViewById<TextView>(R.id.tv_order_detail_delivery_type).setTextColor(HungryUiUtil.mealPrimaryColor(hostContext, mealMode))
        view!!.findViewById<ImageView>(R.id.iv_order_detail_delivery_type).setColorFilter(HungryUiUtil.mealPrimaryColor(hostContext, mealMode))

        // Compares the enum's toString with the order's deliveryType string. Any other value,
        // including null, shows the vendor delivery label.
        val isHungryUs = VendorDeliveryType.HungryUS.toString() == order.deliveryType
        if (isHungryUs) {
            view!!.findViewById<TextView>(R.id.tv_order_detail_delivery_type).text = getString(R.string.delivery_type_hungryus)
        } else {
            view!!.findViewById<TextView>(R.id.tv_order_detail_delivery_type).text = getString(R.string.delivery_type_vendor)
        }

        val vendorTax: Double
        // In GROUPON mode the tax row shows tax plus transaction fee, and a question icon opens
        // the breakdown. For example, tax 1.20 and a transaction fee of 0.30 show 1.50. Other
        // modes show tax alone and hide the icon.
        if (mealMode == "GROUPON") {
            view!!.findViewById<TextView>(R.id.tv_order_detail_tax_title).text = getString(R.string.tax_fees)
            view!!.findViewById<ImageView>(R.id.iv_vendor_tax_question).visibility = View.VISIBLE

            vendorTax = order.price?.let {
                it.tax + it.transactionFee
            } ?: 0.0
            view!!.findViewById<ImageView>(R.id.iv_vendor_tax_question).setOnClickListener { view ->
                showTaxFeesPopup(view, order.price?.tax ?: 0.0, order.price?.transactionFee ?: 0.0)
            }
        } else {
            view!!.findViewById<TextView>(R.id.tv_order_detail_tax_title).text = getString(R.string.tax)
            view!!.findViewById<ImageView>(R.id.iv_vendor_tax_question).visibility = View.GONE

            vendorTax = order.price?.tax ?: 0.0
        }
        view!!.findViewById<TextView>(R.id.tv_order_detail_tax).text = ShareStatusUtils.formatPrice(hostContext, countryUnit, vendorTax)

        // checkout voucher
        order.promotion?.code?.apply {
            // Shown only when the promotion has a code. The discount is the code's discountPrice
            // formatted by the string resource, followed by the code in parentheses.
            view!!.findViewById<TextView>(R.id.tv_checkout_voucher_price).text = getString(R.string.coupon_discounted_prices_text, discountPrice) + "(" + order.promotion?.code?.code + ")"
            view!!.findViewById<LinearLayout>(R.id.ll_checkout_beans_voucher).visibility = View.VISIBLE
        }

        // coupon
        order.coupon?.id?.apply {
            // Base passed to the default coupon calculation is subtotal plus tax. For example,
            // 20.00 plus 1.60 gives 21.60.
            val subTotal = order.price?.let { it.subtotal + it.tax } ?: 0.0
            // Free-service and free-delivery coupons show the full fee. The two fee-discount types
            // pass only that fee to calculatePromotionPrice. Every other type passes the
            // subtotal-plus-tax base. The fees here are still the originals, because the
            // membership zeroing comes later.
            val merchant_fee = when (order.coupon?.type) {
                CouponType.freeService -> order.price?.serviceFee
                CouponType.freeDelivery -> order.price?.deliveryFee
                CouponType.serviceFeeDiscount -> order.coupon?.calculatePromotionPrice(serviceFee = order.price?.serviceFee)
                CouponType.deliveryFeeDiscount -> order.coupon?.calculatePromotionPrice(deliveryFee = order.price?.deliveryFee)
                else -> order.coupon?.calculatePromotionPrice(subTotal);
            }
            view!!.findViewById<TextView>(R.id.tv_order_detail_coupon).text = getString(R.string.coupon_discounted_prices_text, merchant_fee);
            view!!.findViewById<LinearLayout>(R.id.ll_order_detail_coupon).visibility = View.VISIBLE
        }

        // Runs only when a service fee exists. A free-service membership shows the badge and
        // writes 0.0 back into the order before the fee row is shown.
        order.price?.serviceFee?.run {
            if (order.membership?.isFreeServiceFee == true) {
                view!!.findViewById<ImageView>(R.id.iv_order_detail_service_fee).visibility = View.VISIBLE
                order.price?.serviceFee = 0.0
            }

            view!!.findViewById<TextView>(R.id.tv_order_detail_service_fee).text = ShareStatusUtils.formatPrice(hostContext, countryUnit, order.price?.serviceFee ?: 0.0)
            view!!.findViewById<LinearLayout>(R.id.ll_order_detail_service_fee).visibility = View.VISIBLE
        }

        // Same zeroing as the service fee for delivery. This row's container visibility is left as
        // the layout defines it.
        order.price?.deliveryFee?.run {
            if (order.membership?.isFreeDeliveryFee == true) {
                view!!.findViewById<ImageView>(R.id.iv_order_detail_delivery_fee).visibility = View.VISIBLE
                order.price?.deliveryFee = 0.0
            }

            view!!.findViewById<TextView>(R.id.tv_order_detail_delivery_fee).text = ShareStatusUtils.formatPrice(hostContext, countryUnit, order.price?.deliveryFee ?: 0.0)
        }

        // tip
        order.price?.tipFee?.run {
            view!!.findViewById<TextView>(R.id.tv_order_detail_tip).text = ShareStatusUtils.formatPrice(hostContext, countryUnit, this)
            view!!.findViewById<LinearLayout>(R.id.ll_order_detail_tip).visibility = View.VISIBLE
        }

        // beans
        order.beans?.run {
            // Earned beans take priority. Any nonzero received count hides the used-beans row.
            // Otherwise the used beans are shown with their value at 100 beans per unit, so 250
            // beans show as 2.5.
            if (recivedBeansNumber != 0) {
                view!!.findViewById<LinearLayout>(R.id.ll_order_detail_beans).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.ll_order_detail_beans_earned).visibility = View.VISIBLE

                view!!.findViewById<TextView>(R.id.tv_order_detail_beans_earned).text = getString(R.string.beans_earned_text, "+${recivedBeansNumber}")
            } else {
                view!!.findViewById<LinearLayout>(R.id.ll_order_detail_beans).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.ll_order_detail_beans_earned).visibility = View.GONE

                view!!.findViewById<TextView>(R.id.tv_order_detail_beans).text = getString(R.string.beans_used_text, usedBeansNumber, usedBeansNumber / 100f)
            }
        }

        // The share-app entry is visible only when the order has a non-empty share link, and its
        // handler uses that link.
        if (TextUtils.isEmpty(order.shareLink)) {
            view!!.findViewById<FrameLayout>(R.id.ll_order_detail_share_app).visibility = View.GONE
        } else {
            view!!.findViewById<FrameLayout>(R.id.ll_order_detail_share_app).visibility = View.VISIBLE
        }

        renderButtons()
    }

    /**
     * Styles all six buttons for the meal mode, hides them all, then shows a subset by status.
     * Each status branch returns one button, which is made visible at the end. Branches may also
     * show other buttons directly. An unknown status returns early, so every button stays hidden.
     */
    private fun renderButtons() {
        // bg
        view!!.findViewById<TextView>(R.id.btn_order_detail_tracking).setBackgroundResource(mealLineBackground())
        view!!.findViewById<TextView>(R.id.btn_order_share).setBackgroundResource(mealLineBackground())
        view!!.findViewById<TextView>(R.id.btn_order_detail_qr).setBackgroundResource(mealLineBackground())
        view!!.findViewById<TextView>(R.id.btn_order_detail_call_driver).setBackgroundResource(mealLineBackground())
        view!!.findViewById<TextView>(R.id.btn_order_detail_buy_again).setBackgroundResource(mealLineBackground())
        view!!.findViewById<TextView>(R.id.btn_order_detail_rating).setBackgroundResource(mealLineBackground())
        // text color
        val primaryColor = HungryUiUtil.mealPrimaryColor(hostContext, mealMode)
        view!!.findViewById<TextView>(R.id.btn_order_detail_tracking).setTextColor(primaryColor)
        view!!.findViewById<TextView>(R.id.btn_order_share).setTextColor(primaryColor)
        view!!.findViewById<TextView>(R.id.btn_order_detail_qr).setTextColor(primaryColor)
        view!!.findViewById<TextView>(R.id.btn_order_detail_call_driver).setTextColor(primaryColor)
        view!!.findViewById<TextView>(R.id.btn_order_detail_buy_again).setTextColor(primaryColor)
        view!!.findViewById<TextView>(R.id.btn_order_detail_rating).setTextColor(primaryColor)

        view!!.findViewById<TextView>(R.id.btn_order_detail_tracking).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.btn_order_share).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.btn_order_detail_qr).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.btn_order_detail_call_driver).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.btn_order_detail_buy_again).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.btn_order_detail_rating).visibility = View.GONE

        // Example: "complete" outside GROUPON shows buy-again and rating, while in GROUPON it
        // shows only rating. Active statuses show tracking, QR and call-driver, plus share when a
        // groupon schedule id exists.
        val button = when (order.status) {
            "in delivery", "processing", "picking" -> {
                view!!.findViewById<TextView>(R.id.btn_order_detail_tracking).visibility = View.VISIBLE
                if (!TextUtils.isEmpty(order.grouponScheduleId)) {
                    view!!.findViewById<TextView>(R.id.btn_order_share).visibility = View.VISIBLE
                }
                view!!.findViewById<TextView>(R.id.btn_order_detail_qr).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.btn_order_detail_call_driver)
            }

            "groupon preparing", "confirming", "grouponConfirming" -> {
                view!!.findViewById<TextView>(R.id.btn_order_detail_qr)
            }

            "complete" -> {
                if (mealMode != "GROUPON") {
                    view!!.findViewById<TextView>(R.id.btn_order_detail_buy_again).visibility = View.VISIBLE
                }
                view!!.findViewById<TextView>(R.id.btn_order_detail_rating)
            }

            "refund" -> {
                view!!.findViewById<TextView>(R.id.btn_order_detail_buy_again)
            }
            else -> return
        }
        button.visibility = View.VISIBLE
    }

    private fun showDriverNotInDeliveryDialog() {
        AlertDialog.Builder(hostContext)
                .setMessage(getString(R.string.dialog_call_driver_not_in_delivery))
                .setPositiveButton(R.string.ok, null)
                .create()
                .show()
    }

    private fun showTrackingCutoffDialog() {
        AlertDialog.Builder(hostContext)
                .setMessage(R.string.dialog_dtd_tracking_cutoff)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show()
    }

    private fun showTrackingNotInDeliveryDialog() {
        AlertDialog.Builder(hostContext)
                .setMessage(getString(R.string.dialog_dtd_tracking_not_in_delivery))
                .setPositiveButton(R.string.ok, null)
                .create()
                .show()
    }

    /**
     * Builds a full-width drop-down under the tapped icon with tax and transaction fee. The tax
     * goes through formatPrice with the currency unit. The transaction fee is formatted only by
     * its string resource.
     */
    private fun showTaxFeesPopup(anchorView: View, tax: Double, transactionFee: Double) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.popu_checkout_tax_fees, null)
        contentView.findViewById<TextView>(R.id.lay_checkout_tax_fee_tax)
                .text = ShareStatusUtils.formatPrice(hostContext, countryUnit, tax)

        contentView.findViewById<TextView>(R.id.lay_checkout_tax_fee_transaction)
                .text = getString(R.string.transaction_fee_n_text, transactionFee)

        val window = PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // A background drawable is set together with outside-touchable and focusable so that a tap
        // outside or Back dismisses the popup.
        window.setBackgroundDrawable(BitmapDrawable())
        window.isOutsideTouchable = true
        window.isFocusable = true
        window.showAsDropDown(anchorView)
    }

    /**
     * Outlined button background for the meal mode. Any unmatched mode, including an empty one,
     * falls back to the lunch style.
     */
    private fun mealLineBackground(): Int {
        return when (mealMode) {
            "LUNCH" -> R.drawable.bg_primary_button_lunch_line
            "DINNER" -> R.drawable.bg_primary_button_dinner_line
            "NIGHTSNACK" -> R.drawable.bg_primary_button_night_line
            "GROUPON" -> R.drawable.bg_primary_button_groupon_line
            else -> R.drawable.bg_primary_button_lunch_line
        }
    }

    /**
     * Network and server failures from the presenter are passed on to the app's shared error
     * display.
     */
    override fun showNetException(error: NetException) {
        HungryError.showNetError(hostContext, error)
    }

    override fun showServerException(error: ServerException) {
        HungryError.showServerError(hostContext, error)
    }

    /**
     * Opens the system share with the message text the presenter returns for the groupon share
     * button.
     */
    override fun showMessage(shareMessage: String) {
        Utils.shareText(hostContext, shareMessage)
    }

    override fun hideProgress() {
        hideLoading()
    }

    override fun showProgress() {
        showLoading()
    }

    /**
     * Called by the presenter when the order loads. The order and currency unit must be stored
     * before renderOrder and bindClickListeners, because both read them.
     */
    override fun showOrderDetail(order: Order) {
        this.order = order
        this.countryUnit = order.detail?.get(0)?.currencyUnit.toString()

        renderOrder()
        bindClickListeners()
    }

    /**
     * Saves the buy-again dishes and posts the change in the cart total so other screens can
     * update. For example, 3 items before and 5 after post a change of 2 with the dish id string.
     * Without a DAO both counts are 0.
     */
    override fun showDishes(shoppingDishes: ArrayList<ShoppingDishEntity>, dishIdArray: String) {
        val countOld = shoppingDao?.totalCount ?: 0
        shoppingDao?.saveDishes(shoppingDishes)
        val countNew = shoppingDao?.totalCount ?: 0
        EventBus.getDefault().post(DishNumberChangeEvent(countNew - countOld, dishIdArray))
    }

    /**
     * Opens the shopping cart for the current meal mode once the presenter reports buy-again done.
     */
    override fun onBuyAgainCompleted() {
        ARouter.getInstance().build("/app/shopping_cart")
                .withString("meal_mode", mealMode)
                .navigation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Injection must come first, because initHeader reads mealMode and attachPresenter sends
     * orderId to the presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ARouter.getInstance().inject(this)

        initHeader()
        attachPresenter()
    }

}
