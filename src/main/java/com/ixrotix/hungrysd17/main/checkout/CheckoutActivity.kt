/*
 * Runs the checkout screen for a cart of dishes and one pickup or delivery location, both passed
 * in through router injection. onCreate injects the fields and then runs initData, initViews and
 * initListeners in that order. refreshPrice rebuilds the whole price breakdown each time a coupon,
 * promotion code, tip, beans switch or membership state changes. It writes the breakdown into the
 * shared priceDetails and into totalPayable, and createOrder sends those values to the presenter.
 * For Venmo and PayPal, HungryPay runs first and the order is created with the returned nonce. For
 * AliPay and WeChatPay, the order is created first, payment is made with its signature, and the
 * status is polled on resume or from the pay callback.
 */
package com.ixrotix.hungrysd17.main.checkout

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import java.util.Calendar
import java.util.Date

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.main.checkout.adapter.CheckoutVendorAdapter
import com.ixrotix.hungrysd17.main.checkout.contract.CheckoutContract
import com.ixrotix.hungrysd17.main.checkout.fragment.PaySuccessFragment
import com.ixrotix.hungrysd17.main.checkout.fragment.PriceDetailsBottomDialogFragment
import com.ixrotix.hungrysd17.main.checkout.fragment.TipInputFragment
import com.ixrotix.hungrysd17.main.checkout.model.PriceDetails
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingGroupEntity
import com.ixrotix.hungrysd17.utils.DateTimeFormatUtil
import com.ixrotix.hungrysd17.utils.DateUtils
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryPay
import com.ixrotix.hungrysd17.utils.hungry.HungryPayCallback
import com.ixrotix.hungrysd17.utils.hungry.HungryPayment
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.repo.address.model.NewArea
import com.ixrotix.repo.address.model.UserLocationManage
import com.ixrotix.repo.address.model.UserPickupMethod
import com.ixrotix.repo.initdata.model.CountryUnit
import com.ixrotix.repo.initdata.model.UserOrderDayDetail
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.memberVip.model.MembershipType
import com.ixrotix.repo.order.model.CheckoutDetailInfo
import com.ixrotix.repo.order.model.CheckoutEntity
import com.ixrotix.repo.order.model.CheckoutPaymentInfo
import com.ixrotix.repo.order.model.CheckoutService
import com.ixrotix.repo.order.model.NihaoPayUpdateStatus
import com.ixrotix.repo.order.model.Order
import com.ixrotix.repo.order.model.PromotionCode
import com.ixrotix.repo.order.model.calculatePromotionPrice
import com.ixrotix.repo.profile.model.Coupon
import com.ixrotix.repo.profile.model.CouponType
import com.ixrotix.repo.profile.model.CreditCard

import io.intercom.android.sdk.Intercom

import kotlinx.android.synthetic.main.activity_checkout.*

import main.checkout.fragment.SelectCouponFragment

@Route(path = "/app/checkout")
class CheckoutActivity : BaseFragmentActivity(), CheckoutContract.View, OnMapReadyCallback {

    /**
     * Holds one group per restaurant name. initData builds it once, and initViews hands it to the
     * adapter, so initData must run first.
     */
    private var vendorGroups = arrayListOf<ShoppingGroupEntity>()
    /**
     * Supplied by the router under "dish_db_list". initData reads dishes[0], so an empty list
     * throws there, and every price calculation iterates this list.
     */
    @Autowired(name = "dish_db_list")
    lateinit var dishes: ArrayList<ShoppingDishEntity>
    /**
     * Copy of the last subtotal computed by refreshPrice. The coupon dismiss listener uses it to
     * check a fee coupon's minimum payment.
     */
    private var subtotal: Double = 0.0
    /**
     * The final amount from the last refreshPrice call. pay() treats exactly 0.0 as nothing to
     * charge, and createOrder sends it in cents for USD.
     */
    private var totalPayable: Double = 0.0

    /**
     * Set by showPromotionCode and cleared by showEmpty. While it is non-null, refreshPrice
     * applies its discount after any coupon discount.
     */
    private var promotionCode: PromotionCode? = null
    /**
     * Built only in createOrder. logPurchase reads its details, beans and payment method
     * afterwards.
     */
    private var checkoutEntity: CheckoutEntity? = null

    /**
     * Created in onCreate before initData, because showPickupTime and refreshPrice write into it.
     * The price details dialog receives this same object.
     */
    private lateinit var priceDetails: PriceDetails

    /**
     * Set when the presenter returns the created order. showNihaoPayStatus and the pay callback
     * act only when it is non-null.
     */
    private var order: Order? = null
    /**
     * True while an AliPay or WeChatPay payment has been handed off. onResume uses it to decide
     * whether to ask the presenter for the payment status.
     */
    private var isPaymentPending: Boolean = false
    /**
     * Taken from the first dish's currency unit. It selects how prices are formatted, whether bean
     * rewards are shown (USD only) and whether the total is sent in cents.
     */
    private lateinit var countryUnit: String
    private var hungryPay: HungryPay? = null
    /**
     * Must be assigned before initData calls attachView, or that lateinit access throws.
     */
    lateinit var presenter: CheckoutContract.Presenter

    /**
     * Must be assigned before logPurchase runs, which happens only after an order reaches
     * "processing".
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private var vendorAdapter: CheckoutVendorAdapter? = null

    /**
     * Resolved in initData through presenter.findArea from the location's area id. If it stays
     * null, the area-based service fee counts as zero and createOrder shows "Area error" instead
     * of ordering.
     */
    private var area: NewArea? = null

    /**
     * Assigned only when userLocationJson is non-null. Otherwise the first read in initData
     * throws.
     */
    lateinit var userLocation: UserLocationManage

    @JvmField
    @Autowired(name = "user_location")
    var userLocationJson: String? = null

    /**
     * Expected to be "LUNCH", "DINNER" or "NIGHTSNACK". It selects the theme, fees, coupon
     * matching, membership checks and which cart dishes are removed after an order.
     */
    @JvmField
    @Autowired(name = "meal_mode")
    var mealMode: String = "LUNCH"

    /**
     * Null until the first refreshPrice, then the membership flag seen at that time.
     * refreshOnResume compares it with the current flag to decide whether to recompute.
     */
    private var hasFreeServiceFee: Boolean? = null
    private var hasFreeDeliveryFee: Boolean? = null
    /**
     * Beans applied to this order, at 100 beans per currency unit. Set by refreshPrice and sent in
     * createOrder.
     */
    private var usedBeans = 0

    private var account: HungryAccount? = null
    private var coupon: Coupon? = null
    private var creditCard: CreditCard? = null

    /**
     * At most one tip source is used: refreshPrice prefers tipAmount over tipRate. onTipSelected
     * clears both before setting one, and JPY starts with tipAmount 0.0 and no rate.
     */
    private var tipRate: Double? = null
    private var tipAmount: Double? = null

    /**
     * Order matters here: inject supplies mealMode and the JSON before the theme and layout use
     * them, and priceDetails must exist before initData. initViews reads userLocation and
     * vendorGroups, then ends with the first refreshPrice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        MealModeUtils.applyFullTheme(this, mealMode)
        setContentView(R.layout.activity_checkout)
        userLocationJson?.let {
            userLocation = Gson().fromJson(it, UserLocationManage::class.java)
        }
        priceDetails = PriceDetails(false, mealMode)
        initData()
        initViews()
        initListeners()
    }

    private fun initData() {
        presenter.attachView(this)
        account = HungryAccountUtils.getAccount()

        // Looks up the full area through the presenter, since only its id is taken from the
        // location. A missing area id leaves area null.
        area = userLocation.getArea()?.id?.let { presenter.findArea(it) }
        countryUnit = dishes[0].currencyUnit
        priceDetails.countryUnit = countryUnit

        // The pickup-time label and pay button text are set only when both an area id and an
        // order-day detail are available; otherwise they keep their layout text.
        area?.id?.let { areaId ->
            HungryAccountUtils.getUserOrderDayDetail(context, areaId, mealMode)?.let {
                showPickupTime(it)
            }
        }

        // group the dishes by restaurant
        for (k in dishes) {
            // Linear search by restaurant name, which keeps groups in first-seen order. For
            // example, dishes A(R1), B(R2), C(R1) give groups R1:{A, C} and R2:{B}.
            var marketName = vendorGroups.filter {
                it.vendorName == k.restaurantName
            }
            if (marketName.isNotEmpty()) {
                marketName[0].goodsList.add(k)
            } else {
                val groupEntity = ShoppingGroupEntity("", k.restaurantName, "")
                groupEntity.goodsList.add(k)
                vendorGroups.add(groupEntity)
            }
        }

        // Fills an empty default payment on the account object with the configured method, so
        // later icon lookups have a value.
        if (TextUtils.isEmpty(account?.defaultPayment)) {
            account?.defaultPayment = Config.paymentMethod
        }
        // Placeholder card holding only the type. Its id stays unset, so createOrder sends a null
        // card id unless the payment picker replaces it.
        creditCard = CreditCard(cardType = account?.defaultPayment
                ?: Config.paymentMethod, number = "")

        // Registers the callback before any payment can start. onDestroy unregisters it.
        hungryPay = HungryPay(activity).apply { attachCallback(payCallback) }
    }

    private fun initListeners() {
        header_back.setOnClickListener { onBackPressed() }
        iv_checkout_beans_tutorial.setOnClickListener {
            (ARouter.getInstance().build("/app/fragment/beans_tutorial").navigation() as? BaseDialogFragment)?.let { b ->
                b.show(supportFragmentManager, "/app/fragment/beans_tutorial")
            }
        }

        // Opens the coupon picker with the meal mode, pickup method, location id and current
        // coupon id. The choice is applied in the dismiss listener.
        ll_checkout_coupon.setOnClickListener {
            (ARouter.getInstance().build("/app/fragment/select_coupons").withString("meal_mode", mealMode)
                    .withString("customerPickupMethod", userLocation.customerPickupMethod?.toString())
                    .withString("orderLocationId", userLocation.getPickId())
                    .withString("coupon_id", coupon?.id)
                    .navigation() as? SelectCouponFragment)?.let { b ->
                b.show(supportFragmentManager, "/app/fragment/select_coupons")
                // Picking the current coupon again removes it, unless it is first-order-only. When
                // both ids are null the second check compares null with false, so nothing is
                // cleared.
                b.setDismissListener {
                    if (coupon?.id == b.selectedCoupon?.id && b.selectedCoupon?.onlyAvailableFirstOrder == false) {
                        coupon = null
                        tv_checkout_coupon.text = ""
                        refreshPrice()
                        return@setDismissListener
                    }
                    if (b.selectedCoupon != null) {
                        // Rejects meal-specific coupons for another meal mode and keeps the
                        // previous coupon.
                        if (isCouponMatchingMealMode(mealMode, b.selectedCoupon!!.type) == false) {
                            showToastResId(R.string.select_coupon_mode_type_inconsistent, R.drawable.ic_dialog_network)
                        } else {
                            if (b.selectedCoupon!!.type == CouponType.deliveryFeeDiscount
                                    || b.selectedCoupon!!.type == CouponType.serviceFeeDiscount
                                    || b.selectedCoupon!!.type == CouponType.freeDelivery
                                    || b.selectedCoupon!!.type == CouponType.freeService) {
                                // Fee coupons are refused up front when the subtotal is below
                                // their minimum, for example minPayment 15 with subtotal 12. Other
                                // coupon types are accepted here, and refreshPrice later raises
                                // the total to their minimum instead.
                                if (b.selectedCoupon!!.minPayment > subtotal) {
                                    showToast("This coupon requires a minimum payment ${b.selectedCoupon!!.minPayment}", R.drawable.ic_dialog_network)
                                    return@setDismissListener
                                }
                            }
                            coupon = b.selectedCoupon
                            refreshPrice()
                        }
                    }
                }
            }
        }

        // Changes the card used by pay() and only updates the icon. The price is not recomputed,
        // because no fee here depends on the card.
        ll_checkout_payment.setOnClickListener {
            (ARouter.getInstance().build("/app/fragment/payment_method").withString("payment_default", account?.defaultPayment)
                    .navigation() as? PaymentFragment)?.let { b ->
                b.show(supportFragmentManager, "/app/fragment/payment_method")
                b.setDismissListener {
                    b.selectedCard?.let { card ->
                        account = HungryAccountUtils.getAccount()
                        creditCard = card
                        iv_checkout_payment_icon.setImageResource(HungryAccountUtils.getPaymentCardIcon(creditCard!!.cardType))
                    }
                }
            }
        }

        ll_checkout_pay_beans.setOnClickListener {
            (ARouter.getInstance().build("/app/fragment/my_beans").withInt("user_bean_number", account?.beansNumber
                    ?: 0).navigation() as? BaseDialogFragment)?.let { dialog ->
                dialog.show(supportFragmentManager, "/app/fragment/my_beans")
                // Re-reads the account after the beans screen closes and turns the switch off. If
                // the switch was on, that fires the checked-change listener and refreshPrice runs
                // with zero beans.
                dialog.setDismissListener {
                    account = HungryAccountUtils.getAccount()
                    tv_checkout_available_beans.text = getString(R.string.available_beans_text, account?.beansNumber)
                    sw_checkout_use_beans.isChecked = false
                }
            }
        }

        // Any toggle recomputes the total with or without beans.
        sw_checkout_use_beans.setOnCheckedChangeListener { _, _ -> refreshPrice() }

        tv_checkout_tip_10.setOnClickListener { onTipSelected(it) }
        tv_checkout_tip_15.setOnClickListener { onTipSelected(it) }
        tv_checkout_tip_20.setOnClickListener { onTipSelected(it) }
        tv_checkout_tip_other.setOnClickListener { onTipSelected(it) }

        // pay() calls showLoading again, and each of its exit paths either hides the loading state
        // or waits for the presenter or pay callback.
        btn_checkout_pay.setOnClickListener {
            showLoading()
            pay()
        }

        // A non-empty code is sent with the pickup location id or the door-to-door region id. Any
        // other pickup method sends nothing. The presenter answers through showPromotionCode or
        // showEmpty.
        btn_checkout_voucher.setOnClickListener {
            if (!TextUtils.isEmpty(edt_checkout_voucher.text)) {
                when (userLocation.customerPickupMethod) {
                    UserPickupMethod.MealBusPickup -> {
                        presenter.fetchPromotionCode(edt_checkout_voucher.text.toString().trim(), userLocation.location?.id, null)
                    }
                    UserPickupMethod.MealBusDoorToDoor -> {
                        presenter.fetchPromotionCode(edt_checkout_voucher.text.toString().trim(), null, userLocation.dtdRegion?.id)
                    }
                    else -> {
                    }
                }
            }
        }

        tv_show_details.setOnClickListener {
            showPriceDetailsDialog()
        }
    }

    private fun initViews() {
        // Sets the toolbar and pay button colors for the three known meal modes. Any other value
        // keeps the layout defaults.
        when (mealMode) {
            "DINNER" -> {
                header_toolbar.setBackgroundResource(R.color.colorDinnerPrimary)
                btn_checkout_pay.setBackgroundResource(R.drawable.bg_primary_button_dinner)
            }
            "LUNCH" -> {
                header_toolbar.setBackgroundResource(R.color.colorPrimary)
                btn_checkout_pay.setBackgroundResource(R.drawable.bg_primary_button_lunch)
            }
            "NIGHTSNACK" -> {
                header_toolbar.setBackgroundResource(R.color.colorNightPrimary)
                btn_checkout_pay.setBackgroundResource(R.drawable.bg_primary_button_night)
            }
        }

        header_title.setText(R.string.checkout)

        // Coupon, beans and tip rows are shown or hidden per country by ShareStatusUtils.
        ShareStatusUtils.setVisibilityByCountry(ll_checkout_coupon)
        ShareStatusUtils.setVisibilityByCountry(ll_checkout_beans)
        ShareStatusUtils.setVisibilityByCountry(ll_checkout_tip)

        val r = userLocation
        // Shows city name, then a prefix chosen by pickup method, then the pickup address for this
        // meal mode.
        tv_checkout_address.text = "${r.city?.name}/${HungryUiUtil.pickupAddressPrefix(r.customerPickupMethod, context)}${HungryAccountUtils.getPickupAddress(mealMode)}"
        tv_checkout_phone.text = "${r.name}    ${r.phone}"
        tv_checkout_email.text = r.email

        vendorAdapter = CheckoutVendorAdapter(context, R.layout.item_checkout_multiple, vendorGroups)
        rlv_checkout.layoutManager = LinearLayoutManager(context)
        rlv_checkout.adapter = vendorAdapter
        (supportFragmentManager.findFragmentById(R.id.map_checkout) as SupportMapFragment).getMapAsync(this)

        // JPY highlights the custom tip with a fixed 0 and no percentage. Other currencies
        // preselect the first tip button at rate 0.13, the same rate onTipSelected gives that
        // button.
        if (ShareStatusUtils.isJpy()) {
            tv_checkout_tip_other.setBackgroundResource(R.drawable.bg_primary_button_lunch_simple)
            tipRate = null
            tipAmount = 0.0
        } else {
            tv_checkout_tip_10.setBackgroundResource(R.drawable.bg_primary_button_lunch_simple)
            tipRate = 0.13
        }

        // First price calculation. It must come after the tip defaults above and the views it
        // writes to.
        refreshPrice()
    }

    /**
     * Uses the sale price only when isSale is set. For example, price 10, discountPrice 8, isSale,
     * count 2 gives 16.
     */
    private fun calculateSubtotal(): Double {
        var t = 0.0
        for (k in dishes) {
            t += (if (k.isSale) k.discountPrice else k.price) * k.count
        }
        return t
    }

    /**
     * Tax per dish is effectivePrice × count × taxRate, summed. For example, 8 × 2 × 0.1 gives
     * 1.6; refreshPrice rounds the sum up to two decimals.
     */
    private fun calculateTax() = dishes.sumByDouble { it.effectivePrice * it.count * it.taxRate }

    /**
     * Hides both hint views, then shows "Free Delivery" when the last computed delivery fee is 0,
     * including a fee zeroed by membership. For non-JPY it offers the membership types sold for
     * this meal mode, and when both are sold the link opens the delivery-fee type.
     */
    private fun showMembershipHint() {
        val hasFreeDeliveryFee = HungryAccountUtils.supportsMembershipType(mealMode, MembershipType.FreeDeliveryFee)
        val hasFreeServiceFee = HungryAccountUtils.supportsMembershipType(mealMode, MembershipType.FreeServiceFee)
        tv_checkout_order_vip_hint.visibility = View.GONE
        tv_checkout_minimum_amount.visibility = View.GONE
        if (priceDetails.deliveryFee == 0.0) {
            tv_checkout_order_vip_hint.visibility = View.VISIBLE
            tv_checkout_order_vip_hint.text = "Free Delivery"
        }
        if (ShareStatusUtils.isJpy()) return
        if (hasFreeDeliveryFee && hasFreeServiceFee) {
            tv_checkout_minimum_amount.text = "Buy membership to waive service/delivery fee >"
            tv_checkout_minimum_amount.visibility = View.VISIBLE
            tv_checkout_minimum_amount.setOnClickListener {
                openMembership(MembershipType.FreeDeliveryFee)
            }
        } else if (hasFreeDeliveryFee) {
            tv_checkout_minimum_amount.text = "Buy express pass to waive delivery fee >"
            tv_checkout_minimum_amount.visibility = View.VISIBLE
            tv_checkout_minimum_amount.setOnClickListener {
                openMembership(MembershipType.FreeDeliveryFee)
            }
        } else if (hasFreeServiceFee) {
            tv_checkout_minimum_amount.text = "Buy foodie pass to waive service fee >"
            tv_checkout_minimum_amount.visibility = View.VISIBLE
            tv_checkout_minimum_amount.setOnClickListener {
                openMembership(MembershipType.FreeServiceFee)
            }
        }
    }

    /**
     * Recomputes everything from scratch, so it can be called after any change. Order: subtotal
     * and minimums, tax, fees, tip, coupon, promotion code, adding the fees, membership waivers,
     * beans, then rounding.
     */
    private fun refreshPrice() {
        val subtotal = calculateSubtotal()

        priceDetails.subtotal = subtotal
        // May disable the pay button and show a minimum-amount warning. Nothing in this method
        // turns the button back on.
        checkMinimumPayment(subtotal)

        //tax
        var t = calculateTax()
        t = Utils.roundUpTwoDecimals(t)

        priceDetails.tax = t

        this.subtotal = subtotal
        totalPayable = subtotal

        // A fee already computed from the pickup location or door-to-door region wins. When that
        // is null, the area's base fee for the meal mode is run through calculateServiceFee, and a
        // null or 0 base becomes 0.
        val serviceFee = getManageServiceFee(userLocation, subtotal) ?: when (mealMode) {
            "DINNER" -> area?.dinner?.serviceFee
            "LUNCH" -> area?.lunch?.serviceFee
            "NIGHTSNACK" -> area?.nightSnack?.serviceFee
            else -> area?.lunch?.serviceFee
        }.let {
            if (it == 0.0 || it == null) 0.0
            else calculateServiceFee(subtotal, it)
        }

        priceDetails.serviceFee = serviceFee

        // Door-to-door orders use the region's delivery fee; all other methods use the area's fee
        // for the meal mode. Either one defaults to 0.
        val deliveryFee = if (userLocation.customerPickupMethod == UserPickupMethod.MealBusDoorToDoor) {
            userLocation.dtdRegion?.deliveryFee ?: 0.0
        } else {
            userLocation.getArea()?.getDeliveryFee(mealMode) ?: 0.0
        }
        priceDetails.deliveryFee = deliveryFee

        var tipValue = 0.0
        // A fixed tip wins over a rate. A rate applies to the subtotal, for example 0.15 × 20 =
        // 3.0. Only the shown tip is rounded; the unrounded value goes into the total.
        if (tipAmount != null) {
            tipValue = tipAmount!!
            priceDetails.tip = Utils.roundTwoDecimals(tipValue)
        } else if (tipRate != null) {
            tipValue = tipRate!! * subtotal
            priceDetails.tip = Utils.roundTwoDecimals(tipValue)
        }

        if (coupon != null) {
            // Fee coupons discount only their fee: free types remove the whole fee, and discount
            // types pass just that fee to calculatePromotionPrice. All other types discount the
            // subtotal.
            val discount = when {
                coupon!!.type == CouponType.freeService -> serviceFee
                coupon!!.type == CouponType.freeDelivery -> deliveryFee
                coupon!!.type == CouponType.serviceFeeDiscount -> coupon!!.calculatePromotionPrice(null, null, serviceFee)
                coupon!!.type == CouponType.deliveryFeeDiscount -> coupon!!.calculatePromotionPrice(null, deliveryFee, null)
                else -> coupon!!.calculatePromotionPrice(subtotal, null, null)
            }
            tv_checkout_coupon.text = ShareStatusUtils.formatPrice(context, countryUnit, discount)
            priceDetails.coupon = discount
            totalPayable -= discount

            if (coupon!!.minPayment != 0.0) {
                // When the discounted subtotal is at or below the coupon minimum, the running
                // total is set to that minimum. For example, subtotal 12, discount 5, min 10: 7 ≤
                // 10, so the total is 10 before fees.
                if (subtotal - discount <= coupon!!.minPayment) {
                    totalPayable = coupon!!.minPayment
                    tv_checkout_minimum_amount.text = getString(R.string.minimum_coupon, coupon!!.minPayment.toString())
                    tv_checkout_minimum_amount.visibility = View.VISIBLE
                }
            }
        }

        if (promotionCode != null) {
            // The promotion discount is computed on the running total after the coupon, so
            // applying it before the coupon would change the result.
            val priceWithDiscount = promotionCode!!.calculatePromotionPrice(totalPayable)
            totalPayable -= priceWithDiscount
            priceDetails.promotionCode = Utils.roundUpTwoDecimals(priceWithDiscount)
        }

        // Tax, fees and tip are added only after both discounts, so the discounts never reduce
        // them.
        totalPayable += t + serviceFee + deliveryFee + tipValue

        hasFreeServiceFee = HungryAccountUtils.hasFreeServiceFee(mealMode)
        // isShowBuyServiceFee has three states: false means the member already has the waiver,
        // true means the waiver is sold in this city, and null means neither. The fee is removed
        // only when the member's totalLimit is above 0.
        if (hasFreeServiceFee == true) {
            priceDetails.isShowBuyServiceFee = false
            if ((HungryAccountUtils.getMemberInfo(mealMode, MembershipType.FreeServiceFee)?.totalLimit ?: 0L) > 0L) {
                totalPayable -= serviceFee
                priceDetails.serviceFee = 0.0
            }
        } else {
            if (presenter.hasMembership(userLocation.city?.id ?: "", MembershipType.FreeServiceFee)) {
                priceDetails.isShowBuyServiceFee = true
            } else {
                priceDetails.isShowBuyServiceFee = null
            }
        }

        hasFreeDeliveryFee = HungryAccountUtils.hasFreeDeliveryFee(mealMode)
        // A free-delivery member always has the delivery fee taken off the total and shown as 0.
        // showMembershipHint then shows "Free Delivery".
        if (hasFreeDeliveryFee == true) {
            priceDetails.isShowBuyDeliveryFee = false
            totalPayable -= deliveryFee
            priceDetails.deliveryFee = 0.0
        } else {
            if (presenter.hasMembership(userLocation.city?.id ?: "", MembershipType.FreeDeliveryFee)) {
                priceDetails.isShowBuyDeliveryFee = true
            } else {
                priceDetails.isShowBuyDeliveryFee = null
            }
        }

        priceDetails.isUseBeans = sw_checkout_use_beans.isChecked
        if (sw_checkout_use_beans.isChecked) {
            // 100 beans equal one currency unit, capped at the total. A remainder above 0 and up
            // to 0.5 is raised to 0.5. For example, 350 beans on 3.8 leaves 0.3, which becomes
            // 0.5; 500 beans on 3.8 uses 380 beans and leaves 0.
            var beans = if (account != null) (account!!.beansNumber / 100.0f).toDouble() else 0.0
            if (beans >= totalPayable) {
                beans = totalPayable
            }
            usedBeans = (beans * 100).toInt()
            priceDetails.beans = usedBeans
            totalPayable -= beans
            if (totalPayable <= 0) {
                totalPayable = 0.0
            } else if (totalPayable > 0 && totalPayable <= 0.5) {
                totalPayable = 0.5
            }
        } else {
            usedBeans = 0
            priceDetails.beans = 0
        }

        // Rounded up to two decimals. This is the value displayed, shown in the dialog and sent by
        // createOrder.
        totalPayable = Utils.roundUpTwoDecimals(totalPayable)
        priceDetails.total = totalPayable

        tv_checkout_total.text = ShareStatusUtils.formatPrice(context, countryUnit, totalPayable)

        if (account != null) {
            iv_checkout_payment_icon.setImageResource(HungryAccountUtils.getPaymentCardIcon(account?.defaultPayment
                    ?: Config.paymentMethod))
            // Bean rewards are shown only for USD. The "newOrder" activity rate defaults to 0.01.
            // For example, subtotal 25 gives 25 beans, and with multiple 2 the text reads "25 x 2
            // (+50) Beans".
            if (countryUnit == CountryUnit.USD.toString()) {
                tv_checkout_available_beans.text = getString(R.string.available_beans_text, account?.beansNumber)
                var newBeansActivity = area?.beansActivity?.filter { it.beanType == "newOrder" }?.firstOrNull()
                var multiple = if (newBeansActivity?.multiple ?: 0 > 1) newBeansActivity!!.multiple else 1
                val beansEarned = (subtotal * 100 * (newBeansActivity?.rate ?: 0.01)).toInt() * multiple
                if (multiple > 1) {
                    priceDetails.beansEarned = ((subtotal * 100 * (newBeansActivity?.rate ?: 0.01)).toInt()).toString() + " x $multiple (+$beansEarned) Beans"
                } else {
                    priceDetails.beansEarned = getString(R.string.beans_earned_text, "+$beansEarned")
                }
                iv_checkout_payment_icon.setImageResource(
                        HungryAccountUtils.getPaymentCardIcon(account?.defaultPayment
                                ?: Config.paymentMethod))
                // A referred user with no orders yet is also shown the "invitedAward" welcome
                // beans, floor(number × multiple).
                if (!account!!.referredUserEmail.isNullOrEmpty() && account!!.orderOfNumber == 0) {
                    var beansActivity = area?.beansActivity?.filter { it.beanType == "invitedAward" }?.firstOrNull()
                    if (beansActivity != null) {
                        multiple = if (beansActivity.multiple > 1) beansActivity.multiple else 1
                        priceDetails.welcomeBeans = Math.floor(beansActivity.number * multiple)
                    }
                }
            }
        }
    }

    // 0.5 for every full 10 of the subtotal on top of the base fee, capped at 10
    private fun calculateServiceFee(subtotal: Double, baseFee: Double): Double {
        // Only whole tens of the subtotal count. For example, subtotal 37 with base 2 gives 3 ×
        // 0.5 + 2 = 3.5, and subtotal 200 gives 12, which is capped to 10.
        val division = subtotal / 10.0
        val s = division.toInt() * 0.5 + baseFee
        if (s > 10) {
            return 10.0
        }
        return s
    }

    /**
     * Returns null when the chosen location or region has no service fee, so refreshPrice falls
     * back to the area fee. A stored 0 returns 0 and skips the formula.
     */
    private fun getManageServiceFee(location: UserLocationManage, subtotal: Double): Double? {
        fun locationServiceFee(): Double? {
            return location.location?.serviceFee?.let {
                if (it == 0.0) 0.0
                else calculateServiceFee(subtotal, it)
            }
        }

        fun todoorServiceFee(): Double? {
            return location.dtdRegion?.serviceFee?.let {
                if (it == 0.0) 0.0
                else calculateServiceFee(subtotal, it)
            }
        }

        return when (location.customerPickupMethod) {
            UserPickupMethod.MealBusPickup -> locationServiceFee()
            UserPickupMethod.MealBusDoorToDoor -> todoorServiceFee()
            // With no pickup method set, the fee is taken from the pickup location, as for
            // MealBusPickup.
            null -> locationServiceFee()
        }
    }

    private fun pay() {
        showLoading()
        // A zero total is ordered at once with an empty token, whatever card is selected, since
        // nothing has to be charged.
        if (totalPayable == 0.0) {
            createOrder("")
            return
        }

        when {
            // Card, AliPay and WeChatPay create the order now. Venmo and PayPal collect a nonce
            // through HungryPay first, and payCallback then creates the order. Any other type only
            // hides the loading state.
            TextUtils.isEmpty(creditCard?.cardType) -> {
                showToast("Please select the payment method", R.drawable.ic_toast_hint)
                hideLoading()
                return
            }
            creditCard!!.cardType == "WeChatPay" -> createOrder("")
            creditCard!!.cardType == "Venmo" -> hungryPay?.payWithVenmo()
            creditCard!!.cardType == "PayPal" -> hungryPay?.payWithPayPal(totalPayable.toString())
            creditCard!!.cardType == "Visa" || creditCard!!.cardType == "CreditCard" -> createOrder("")
            creditCard!!.cardType == "AliPay" -> createOrder("")
            else -> hideLoading()
        }
    }

    /**
     * Clears every highlight and both tip values first, so only one tip source stays active. The
     * buttons map to rates 0.13, 0.15 and 0.18. "Other" returns early because the tip dialog calls
     * refreshPrice itself.
     */
    private fun onTipSelected(view: View) {
        tv_checkout_tip_10.setBackgroundResource(R.color.transparent)
        tv_checkout_tip_15.setBackgroundResource(R.color.transparent)
        tv_checkout_tip_20.setBackgroundResource(R.color.transparent)
        tv_checkout_tip_other.setBackgroundResource(R.color.transparent)
        tipRate = null
        tipAmount = null
        when (view.id) {
            R.id.tv_checkout_tip_10 -> {
                tv_checkout_tip_10.setBackgroundResource(R.drawable.bg_primary_button_lunch_simple)
                tipRate = 0.13
            }
            R.id.tv_checkout_tip_15 -> {
                tv_checkout_tip_15.setBackgroundResource(R.drawable.bg_primary_button_lunch_simple)
                tipRate = 0.15
            }
            R.id.tv_checkout_tip_20 -> {
                tv_checkout_tip_20.setBackgroundResource(R.drawable.bg_primary_button_lunch_simple)
                tipRate = 0.18
            }
            R.id.tv_checkout_tip_other -> {
                showTipInputDialog()
                return
            }
        }
        refreshPrice()
    }

    /**
     * A fixed amount from the dialog replaces any rate. Closing without an amount falls back to
     * the first tip button.
     */
    private fun showTipInputDialog() {
        val b = TipInputFragment.newInstance()
        b.show(supportFragmentManager, "TipInputFragment")
        b.setDismissListener {
            if (b.tip != null) {
                tv_checkout_tip_other.setBackgroundResource(R.drawable.bg_primary_button_lunch_simple)
                tipRate = null
                tipAmount = b.tip
                refreshPrice()
            } else {
                //choose first default tip
                onTipSelected(tv_checkout_tip_10)
            }
        }
    }

    private fun showPriceDetailsDialog() {
        var b = PriceDetailsBottomDialogFragment.newInstance(priceDetails)
        // The dialog's button honors the same disabled state as the main pay button, so a
        // minimum-amount block applies there too.
        b.setButtonClickListener(View.OnClickListener { if (btn_checkout_pay.isEnabled) pay() })
        b.show(supportFragmentManager, "PriceDetailsBottomDialogFragment")
    }

    override fun showNetError(error: NetException) {
        HungryError.showNetError(context, error)
    }

    /**
     * On OK, returns to the main screen on a fresh task, sets Config.initialized and removes this
     * meal mode's dishes from the cart, because the order already exists.
     */
    private fun showOrderConfirmingDialog() {
        val dialog = AlertDialog.Builder(context)
                .setTitle("Order Confirming")
                .setMessage("It may take a few minutes to process. Please check the order tab later. Contact Customer Service if needed.")
                .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                    ARouter.getInstance()
                            .build("/app/main")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation(activity)
                    Config.initialized = true
                    ShoppingDishDao(context).removeMealDishes(mealMode)
                    dialogInterface.cancel()
                }
                .create()

        dialog.show()
    }

    private fun showPaySuccess(order: Order) {
        val address = order.owner?.address ?: ""
        // Reuses the pickup text from showPickupTime. The dialog cannot be cancelled, so the user
        // must go through it.
        val pickupTime = tv_checkout_pickup_time.text.toString()
        val paySuccessFragment = PaySuccessFragment.newInstance(order.price?.total
                ?: 0.0, address, pickupTime, order.orderId, order.isOpenLottery == true, order.isWebRedPacketOpen == true, countryName = order.state)
        paySuccessFragment.isCancelable = false
        paySuccessFragment.show(supportFragmentManager, "PaySuccessFragment")
        Config.initialized = true
    }

    override fun showServerError(error: ServerException) {
        HungryError.showServerError(context, error)
    }

    override fun showLoading() {
        // Both inherited showLoading and hideLoading have implementations, so each override names
        // the supertype it calls, then shows or dismisses the dialog.
        super<BaseFragmentActivity>.showLoading()
        showLoadingDialog("")
    }

    override fun hideLoading() {
        super<CheckoutContract.View>.hideLoading()
        dismissLoading()
    }

    override fun showPromotionCode(promotionCode: PromotionCode) {
        this.promotionCode = promotionCode
        refreshPrice()
    }

    /**
     * Clears the pending flag whatever the status. "confirming" shows the wait dialog,
     * "processing" shows success and empties the cart, and any other status shows nothing.
     */
    override fun showNihaoPayStatus(status: NihaoPayUpdateStatus) {
        isPaymentPending = false
        order?.let { o ->
            if (status.status == "confirming") {
                showOrderConfirmingDialog()
            } else if (status.status == "processing") {
                showPaySuccess(o)
                ShoppingDishDao(context).removeMealDishes(mealMode)
            }
        }
    }

    override fun showOrder(order: Order) {
        this.order = order
        hideLoading()
        // AliPay and WeChatPay orders that are not yet processing are paid with the order's
        // signature, and onResume later asks for the status. Other orders count as paid only when
        // the status is "processing".
        if ((creditCard?.cardType == "AliPay" || creditCard?.cardType == "WeChatPay")
                && order.status != "processing") {
            isPaymentPending = true
            when (creditCard?.cardType) {
                "AliPay" -> hungryPay?.payWithAliPay(order.nihaoPaySignature)
                "WeChatPay" -> hungryPay?.payWithWeChat(order.nihaoPaySignature)
            }
        } else if (order.status == "processing") {
            showPaySuccess(order)
            ShoppingDishDao(context).removeMealDishes(mealMode)
            logPurchase(order)
        }
    }

    private fun openMembership(type: MembershipType) {
        ARouter.getInstance().build("/app/membership").withString("DEFAULT_SELECT_TYPE", type.toString()).navigation()
    }

    /**
     * Called when the code lookup returns nothing, so any earlier promotion discount is dropped.
     */
    override fun showEmpty() {
        promotionCode = null
        refreshPrice()
    }

    override fun onResume() {
        super.onResume()
        // On return from an external payment app, asks the presenter for the order's payment
        // status. The result arrives in showNihaoPayStatus.
        if (order != null && isPaymentPending) {
            presenter.updateNihaoPayStatusCustomer(order!!.orderId)
        }

        // Picks up membership changes made elsewhere, for example one bought through
        // openMembership.
        refreshOnResume()
    }

    /**
     * Only the lunch, dinner and night discount types are tied to a meal mode; every other type
     * matches. For example, dinnerDiscount in LUNCH returns false.
     */
    private fun isCouponMatchingMealMode(mealMode: String, couponType: String?): Boolean {
        val couponMealMode = when (couponType) {
            CouponType.lunchDiscount -> "LUNCH"
            CouponType.dinnerDiscount -> "DINNER"
            CouponType.nightDiscount -> "NIGHTSNACK"
            else -> return true
        }
        return couponMealMode == mealMode
    }

    /**
     * Builds entries such as "(d1/(Rice/(2, " from the sent order details and the cart names. It
     * then logs one Intercom event and one Firebase purchase event. It runs only on the showOrder
     * success path.
     */
    private fun logPurchase(order: Order) {
        var dishDetailsMessage = "Order dish details: "
        checkoutEntity?.details?.let {
            for (m in it) {
                dishDetailsMessage += "(${m.dishId}"
                for (dish in dishes) {
                    if (dish.id == m.dishId) {
                        dishDetailsMessage += "/(${dish.name}"
                    }
                }
                dishDetailsMessage += "/(${m.qty}, "
            }
        }

        val metaData: Map<String, String?> = hashMapOf("orderId" to order.id,
                "usedBeansNumber" to checkoutEntity?.usedBeansNumber.toString(),
                "mealMode" to mealMode,
                "dishName" to dishDetailsMessage,
                "paymentMethod" to (checkoutEntity?.payment?.method
                        ?: "payment method get failed"))
        Intercom.client().logEvent("Order", metaData)

        val params = Bundle()
        params.putString("AnalyticsParameterCoupon", order.coupon?.id)
        order.price?.let {
            params.putDouble("AnalyticsParameterPrice", it.total)
        }
        order.price?.let {
            params.putDouble("AnalyticsParameterTax", it.tax)
        }

        params.putString("AnalyticsParameterTransactionID", order.id)

        order.beans?.let {
            params.putInt("usedBeansNumber", it.usedBeansNumber)
        }
        order.beans?.let {
            params.putInt("earnedBeansNumber", it.recivedBeansNumber)
        }
        params.putParcelableArrayList("orderDetail", order.detail)
        firebaseAnalytics.logEvent("AnalyticsEventEcommercePurchase", params)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Places the pickup marker at the location's geo point and zooms to level 18.
        val spot = LatLng(userLocation.getGeoPoint().latitude, userLocation.getGeoPoint().longitude)
        googleMap.addMarker(MarkerOptions().position(spot)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pick_up_spot)))
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(spot, 18f))
    }

    /**
     * Skips the hint while a minimum-amount warning is visible, since showMembershipHint would
     * hide that warning.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (tv_checkout_minimum_amount.visibility != View.VISIBLE) {
            showMembershipHint()
        }
    }

    /**
     * Reads the state left by the last refreshPrice: totalPayable, usedBeans, coupon,
     * promotionCode and the tip fields. It also stores the request in checkoutEntity for
     * logPurchase.
     */
    private fun createOrder(paymentToken: String) {
        val detailList = arrayListOf<CheckoutDetailInfo>()
        for (dish in dishes) {
            detailList.add(CheckoutDetailInfo(dish.id, dish.count.toInt()))
        }

        // Turns a "Visa" selection into "CreditCard" on the shared object, so later pay() calls
        // see "CreditCard".
        if (creditCard!!.cardType == "Visa") {
            creditCard!!.cardType = "CreditCard"
        }

        val isOnlyFirstOrder = coupon != null && coupon!!.onlyAvailableFirstOrder
        val tipRateText: String? = if (tipRate != null) tipRate.toString() else null
        // The fixed tip is sent in cents, rounded to the nearest cent, so 3.5 becomes 350.
        val tipAmountCents: Long? = if (tipAmount != null) {
            Math.round(tipAmount!! * 100)
        } else null
        val service = CheckoutService(tipRateText, tipAmountCents, false)
        // USD totals are sent as rounded cents and other currencies as truncated whole units. For
        // example, 12.345 USD becomes 1235, and 850.0 JPY becomes 850.
        checkoutEntity = CheckoutEntity(detailList,
                userLocation.id,
                usedBeans, coupon?.id
                ?: "",
                CheckoutPaymentInfo(creditCard!!.cardType, if (!TextUtils.isEmpty(creditCard?.id)) creditCard?.id else null, paymentToken),
                mealMode,
                (if (CountryUnit.USD.toString() == countryUnit) Math.round(totalPayable * 100) else totalPayable.toLong()),
                isOnlyFirstOrder, service, promotionCode?.code)
        checkoutEntity?.let { entity ->
            if (!TextUtils.isEmpty(area?.id)) {
                presenter.createOrder(area?.id!!, entity)
            } else {
                showToast("Area error", R.drawable.ic_dialog_network)
            }
        }
    }

    /**
     * The first failing rule shows its warning, disables pay and returns. Market dishes must reach
     * the area market minimum (default 20), then the subtotal must reach the region or location
     * minimum (default 5). For example, market dishes worth 15 trigger the market message.
     */
    private fun checkMinimumPayment(subtotal: Double) {
        val g = dishes.filter {
            it.isMarket
        }
        if (g.isNotEmpty()) {
            var totalPayable = 0.0
            for (groupEntity in g) {
                totalPayable += groupEntity.effectivePrice * groupEntity.count
            }
            val marketFee = userLocation.getArea()?.market?.orderMinPayment ?: 20.0
            if (totalPayable < marketFee) {
                showMinimumAmount(R.string.minimum_market, marketFee)
                return
            }
        }

        if (userLocation.customerPickupMethod == UserPickupMethod.MealBusDoorToDoor) {
            val amount = userLocation.dtdRegion?.orderMinPayment ?: 5.0
            if (subtotal < amount) {
                showMinimumAmount(R.string.minimum_todoor, amount)
                return
            }
        } else {
            val amount = userLocation.location?.orderMinPayment ?: 5.0
            if (subtotal < amount) {
                showMinimumAmount(R.string.minimum_mealbus, amount)
                return
            }
        }

        // Runs only when every minimum passes. It is wrapped because it touches views, and any
        // exception it throws is dropped.
        try {
            showMembershipHint()
        } catch (ignore: Exception) {
        }
    }

    private fun showMinimumAmount(resId: Int, amount: Double) {
        tv_checkout_minimum_amount.text = getString(resId, amount.toString())
        tv_checkout_minimum_amount.visibility = View.VISIBLE
        // Greys out the pay button and disables it, which also blocks the price dialog's pay
        // action.
        btn_checkout_pay.setBackgroundResource(R.drawable.bg_primary_button_gray)
        btn_checkout_pay.isEnabled = false
    }

    private fun showPickupTime(detail: UserOrderDayDetail) {
        val r = userLocation
        // Door-to-door orders show a delivery time, and all others show a pickup time for the meal
        // mode.
        val pickupTime = if (r.customerPickupMethod == UserPickupMethod.MealBusDoorToDoor) {
            DateTimeFormatUtil.getDeliveryTime(context, r.dtdRegion, mealMode)
        } else {
            DateTimeFormatUtil.getPickupTime(context, r.location, mealMode)
        }

        val pickupTimeString = StringBuilder().apply {
            append("${HungryUiUtil.pickupTimePrefix(r.customerPickupMethod, context)}")
            append("\n")
            // Uses the first three characters of the week name, so a null or shorter week value
            // throws.
            append("${detail.date} $pickupTime ${detail.week!!.substring(0, 3)}. ")
            if (r.customerPickupMethod == UserPickupMethod.MealBusDoorToDoor) {
                append("${getString(R.string.delivery_update_cutoff_time)}")
            }
        }
        tv_checkout_pickup_time.text = pickupTimeString.toString()

        val targetDate = DateUtils.parseTime(detail.date, "yyyy-MM-dd")
        val todayDate = DateUtils.now()
        // The button names the day as "today" or "tomorrow" against the device clock, and
        // otherwise as the short weekday.
        val dateText = when {
            isSameDay(targetDate, todayDate) -> {
                "today"
            }
            isSameDay(targetDate, Calendar.getInstance().apply { time = todayDate; add(Calendar.DAY_OF_MONTH, 1) }.time) -> {
                "tomorrow"
            }
            else -> {
                detail.week!!.substring(0, 3)
            }
        }

        val buttonText = getString(R.string.order_meal_for_day_text, mealMode, dateText)
        // Stored in priceDetails so the price dialog shows the same text as the button.
        priceDetails.btnText = buttonText
        btn_checkout_pay.text = priceDetails.btnText
    }

    /**
     * Compares year and day of year in the default calendar and time zone, ignoring the time of
     * day.
     */
    private fun isSameDay(a: Date, b: Date): Boolean {
        val ca = Calendar.getInstance().apply { time = a }
        val cb = Calendar.getInstance().apply { time = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }

    private fun refreshOnResume() {
        // Skipped before the first refreshPrice, while both flags are null. If both memberships
        // changed, the price is recomputed twice.
        if (hasFreeServiceFee != null && hasFreeServiceFee != HungryAccountUtils.hasFreeServiceFee(mealMode)) {
            refreshPrice()
        }

        if (hasFreeDeliveryFee != null && hasFreeDeliveryFee != HungryAccountUtils.hasFreeDeliveryFee(mealMode)) {
            refreshPrice()
        }
    }

    private val payCallback = object : HungryPayCallback {
        // AliPay and WeChatPay already have an order, so success just asks for its status. Venmo
        // and PayPal create the order now with the nonce, or with an empty token when there is
        // none.
        override fun onPaySuccess(payMent: HungryPayment) {
            hideLoading()
            val paymentMethod = payMent.type
            if (paymentMethod == "WeChatPay" || paymentMethod == "AliPay") {
                order?.orderId?.let { presenter.updateNihaoPayStatusCustomer(it) }
            } else {
                createOrder(payMent.nonce ?: "")
            }
        }

        override fun onPayFailed(e: Exception?) {
            hideLoading()
            showToast("pay fail", R.drawable.ic_toast_send)
        }

        override fun onCancel() {
            hideLoading()
        }
    }

    /**
     * Releases the presenter's view and the pay callback registered in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        hungryPay?.unregister()
    }
}
