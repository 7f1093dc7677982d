/*
 * Runs checkout for a cart split across several vendor groups. In onCreate, routed extras are
 * injected, the location JSON is parsed and price details are created before initData, initViews
 * and setListeners run. Tip, beans, payment and voucher choices call fetchPrice, which asks the
 * presenter for a new price; showShoppingGroups and showPromotionCode then recompute the totals
 * shown. Paying goes through pay(), which either charges through HungryPay first or calls
 * submitOrder directly, and the presenter answers in showOrder. For AliPay and WeChatPay the
 * charge happens after the order exists, so waitingForPayment and onResume poll the payment status
 * until showNihaoPayStatus settles it.
 */
package com.ixrotix.hungrysd17.main.checkout

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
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
import com.ixrotix.hungrysd17.address.model.UserGrouponLocation
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.main.checkout.adapter.CheckoutVendorAdapter
import com.ixrotix.hungrysd17.main.checkout.contract.CheckoutMultipleContract
import com.ixrotix.hungrysd17.main.checkout.fragment.PaySuccessFragment
import com.ixrotix.hungrysd17.main.checkout.fragment.PriceDetailsBottomDialogFragment
import com.ixrotix.hungrysd17.main.checkout.fragment.TipInputFragment
import com.ixrotix.hungrysd17.main.checkout.model.PriceDetails
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingGroupEntity
import com.ixrotix.hungrysd17.utils.DateTimeFormatUtil
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryPay
import com.ixrotix.hungrysd17.utils.hungry.HungryPayCallback
import com.ixrotix.hungrysd17.utils.hungry.HungryPayment
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.repo.login.model.GeoPoint
import com.ixrotix.repo.address.model.NewArea
import com.ixrotix.repo.address.model.UserPickupMethod
import com.ixrotix.repo.groupon.model.VendorDeliveryType
import com.ixrotix.repo.initdata.model.CountryUnit
import com.ixrotix.repo.initdata.model.UserOrderDayDetail
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.order.model.CheckoutDetailInfo
import com.ixrotix.repo.order.model.CheckoutGoodsDetailInfo
import com.ixrotix.repo.order.model.CheckoutPaymentInfo
import com.ixrotix.repo.order.model.CheckoutService
import com.ixrotix.repo.order.model.GrouponCheckoutEntity
import com.ixrotix.repo.order.model.NihaoPayUpdateStatus
import com.ixrotix.repo.order.model.Order
import com.ixrotix.repo.order.model.PromotionCode
import com.ixrotix.repo.order.model.UserAddressInfo
import com.ixrotix.repo.order.model.VendorInfo
import com.ixrotix.repo.order.model.calculatePromotionPrice
import com.ixrotix.repo.profile.model.CreditCard
import io.intercom.android.sdk.Intercom
import kotlinx.android.synthetic.main.activity_checkout_multiple.*

@Route(path = "/app/checkout_multiple")
class CheckoutMultipleActivity :
    BaseFragmentActivity(),
    CheckoutMultipleContract.View,
    OnMapReadyCallback {

    // Must be assigned before onCreate calls initData, since initData reads this lateinit field
    // first.
    lateinit var presenter: CheckoutMultipleContract.Presenter
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private var vendorAdapter: CheckoutVendorAdapter? = null

    private var area: NewArea? = null
    // Set only when the location JSON extra is present; otherwise the first read in initData
    // throws UninitializedPropertyAccessException.
    lateinit var userGrouponLocation: UserGrouponLocation
    // Beans count worked out by computeDiscountedTotal; submitOrder sends it negated when the
    // beans switch is on.
    private var beansUsed = 0
    private var account: HungryAccount? = null
    private var creditCard: CreditCard? = null
    // Fraction of the goods subtotal used as the tip; calculateTip ignores it whenever tipAmount
    // is non-null.
    private var tipRate: Double? = null
    // Fixed tip in currency units; it takes priority over tipRate, and onTipClicked clears both
    // before setting one.
    private var tipAmount: Double? = null
    private var goodsTotal = 0.0
    // Payable amount rebuilt by each updateTotals call; pay() skips the payment step when it is
    // exactly 0.0.
    private var total = 0.0

    private var promotionCode: PromotionCode? = null

    private lateinit var currencyUnit: String
    private var order: Order? = null
    // True between starting an AliPay or WeChatPay charge in showOrder and the status reply in
    // showNihaoPayStatus.
    private var waitingForPayment = false
    private var hungryPay: HungryPay? = null
    // Built in submitOrder and read again by logPurchase once the order succeeds.
    private var checkoutEntity: GrouponCheckoutEntity? = null

    // Snapshot of the price breakdown handed to the details sheet; updateTotals refreshes it at
    // its end.
    private lateinit var priceDetails: PriceDetails

    private val dishList: ArrayList<ShoppingDishEntity> = ArrayList()

    // The three @Autowired fields below are filled from the intent by the generated injector when
    // onCreate calls inject.
    @JvmField
    @Autowired(name = "user_groupon_location_manage")
    var userGrouponLocationJson: String? = null

    @JvmField
    @Autowired(name = "groupon_goods_list")
    var shoppingGroupList: ArrayList<ShoppingGroupEntity> = ArrayList()

    @JvmField
    @Autowired(name = "meal_mode")
    var mealMode: String = "GROUPON"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before applyTheme and setContentView, because both depend on the injected
        // mealMode.
        ARouter.getInstance().inject(this@CheckoutMultipleActivity)

        MealModeUtils.applyTheme(this, mealMode)
        setContentView(R.layout.activity_checkout_multiple)

        userGrouponLocationJson?.let {
            userGrouponLocation = Gson().fromJson(
                it,
                UserGrouponLocation::class.java
            )
        }
        // Created before initData, because initData writes countryUnit into it.
        priceDetails = PriceDetails(true, mealMode)
        initData()
        initViews()
        setListeners()
    }

    // Runs after the location is parsed and before initViews, which reads area, currencyUnit and
    // account.
    private fun initData() {
        presenter.attachView(this)
        account = HungryAccountUtils.getAccount()
        // Null when the location has no area id or the presenter finds none; submitOrder later
        // requires a non-null area and id.
        area = userGrouponLocation.newArea?.id?.let { presenter.findArea(it) }
        // Currency comes from the first goods of the first group, so an empty group list or goods
        // list throws here.
        currencyUnit = shoppingGroupList[0].goodsList[0].currencyUnit
        priceDetails.countryUnit = currencyUnit
        // The pickup time is filled in only when an area with an id exists and an order-day detail
        // is found for it.
        area?.apply {
            id?.apply {
                HungryAccountUtils.getUserOrderDayDetail(
                    context,
                    this,
                    mealMode
                )?.let { showPickupTime(it) }
            }
        }

        if (TextUtils.isEmpty(account?.defaultPayment)) {
            account?.defaultPayment = Config.paymentMethod
        }

        // Placeholder card holding only the payment type; the payment picker may later replace it
        // with a full card.
        creditCard = CreditCard(cardType = account?.defaultPayment ?: Config.paymentMethod, number = "")
        hungryPay = HungryPay(activity)
        // Results of PayPal, Venmo and external wallet charges come back through payCallback.
        hungryPay?.attachCallback(payCallback)
    }

    // On success, WeChatPay and AliPay only poll the status of the order already created, while
    // other types submit the order with the returned nonce (an empty string when there is none).
    private val payCallback = object : HungryPayCallback {
        override fun onPaySuccess(payment: HungryPayment) {
            hideLoading()
            when (payment.type) {
                "WeChatPay", "AliPay" -> order?.orderId?.let {
                    presenter.updateNihaoPayStatusCustomer(it)
                }

                else -> submitOrder(payment.nonce ?: "")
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

    private fun setListeners() {
        header_back.setOnClickListener { onBackPressed() }
        iv_checkout_beans_tutorial.setOnClickListener {
            (ARouter.getInstance().build("/app/fragment/beans_tutorial").navigation() as? BaseDialogFragment)?.show(
                supportFragmentManager,
                "/app/fragment/beans_tutorial"
            )
        }
        // Opens the payment picker preselected with the default. On dismiss it acts only when a
        // card was chosen: it reloads the account, swaps the icon and asks for a new price with
        // isBeansToggled false.
        ll_checkout_payment.setOnClickListener {
            val paymentMethodFragment = ARouter.getInstance().build("/app/fragment/payment_method")
                .withString("payment_default", account?.defaultPayment).navigation() as? PaymentFragment
            paymentMethodFragment?.show(supportFragmentManager, "/app/fragment/payment_method")
            paymentMethodFragment?.setDismissListener {
                paymentMethodFragment.selectedCard?.let { card ->
                    account = HungryAccountUtils.getAccount()
                    creditCard = card
                    creditCard?.let { iv_checkout_payment_icon.setImageResource(HungryAccountUtils.getPaymentCardIcon(it.cardType)) }
                    fetchPrice(false)
                }
            }
        }
        // After the beans dialog closes, the count is refreshed and the switch is turned off; if
        // it was on, that fires its listener, which fetches the price again.
        ll_checkout_pay_beans.setOnClickListener {
            val myBeansDialogFragment =
                ARouter.getInstance().build("/app/fragment/my_beans")
                    .withInt("user_bean_number", account?.beansNumber ?: 0)
                    .navigation() as? BaseDialogFragment
            myBeansDialogFragment?.show(supportFragmentManager, "/app/fragment/my_beans")
            myBeansDialogFragment?.setDismissListener {
                account = HungryAccountUtils.getAccount()
                tv_checkout_available_beans.text =
                    getString(R.string.available_beans_text, account?.beansNumber)
                sw_checkout_use_beans.isChecked = false
            }
        }
        // updateTotals recomputes from the groups held now; showShoppingGroups runs it again when
        // new groups arrive.
        sw_checkout_use_beans.setOnCheckedChangeListener { _, isChecked ->
            fetchPrice(isChecked)
            updateTotals()
        }
        tv_checkout_tip_10.setOnClickListener { onTipClicked(it) }
        tv_checkout_tip_15.setOnClickListener { onTipClicked(it) }
        tv_checkout_tip_20.setOnClickListener { onTipClicked(it) }
        tv_checkout_tip_other.setOnClickListener { onTipClicked(it) }
        btn_checkout_pay.setOnClickListener {
            showLoading()
            pay()
        }
        // Blank codes are ignored. Bus pickup sends the service location id, door-to-door sends
        // the region id, and any other pickup method sends no request.
        btn_checkout_voucher.setOnClickListener {
            val promotionCode = edt_checkout_voucher.text.toString().trim()
            if (!TextUtils.isEmpty(promotionCode)) {
                when (userGrouponLocation.customerPickupMethod) {
                    UserPickupMethod.MealBusPickup -> presenter.fetchPromotionCode(
                        promotionCode = promotionCode,
                        pickupId = userGrouponLocation.serviceLocation?.id,
                        deliveryId = null
                    )
                    UserPickupMethod.MealBusDoorToDoor -> presenter.fetchPromotionCode(
                        promotionCode = promotionCode,
                        pickupId = null,
                        deliveryId = userGrouponLocation.region?.id
                    )
                    else -> {
                    }
                }
            }
        }
        tv_show_details.setOnClickListener { showPriceDetailsSheet() }
    }

    // Sets default tips before the first price request: for JPY, the "other" button is highlighted
    // with a fixed tip of 0.0; otherwise the first button is highlighted with rate TIP_10 (0.13).
    private fun initViews() {
        header_toolbar.setBackgroundResource(R.color.colorGrouponPrimary)
        btn_checkout_pay.setBackgroundResource(R.drawable.bg_primary_button_groupon)
        header_title.setText(R.string.checkout)

        userGrouponLocation.apply {
            tv_checkout_address.text =
                "${city?.name}/${HungryUiUtil.pickupAddressPrefix(customerPickupMethod, context)}${HungryAccountUtils.getPickupAddress(mealMode)}"
            tv_checkout_phone.text = "$name    $phone"
            tv_checkout_email.text = email
        }

        vendorAdapter = CheckoutVendorAdapter(
            context,
            R.layout.item_checkout_multiple,
            shoppingGroupList
        )
        rlv_checkout.layoutManager = LinearLayoutManager(context)
        rlv_checkout.adapter = vendorAdapter

        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_checkout) as SupportMapFragment
        // onMapReady places the marker once the map finishes loading.
        mapFragment.getMapAsync(this)

        ShareStatusUtils.setVisibilityByCountry(ll_checkout_beans)
        ShareStatusUtils.setVisibilityByCountry(ll_checkout_tip)

        if (ShareStatusUtils.isJpy()) {
            tv_checkout_tip_other.setBackgroundResource(R.drawable.bg_primary_button_lunch_simple)
            tipRate = null
            tipAmount = 0.0
        } else {
            tv_checkout_tip_10.setBackgroundResource(R.drawable.bg_primary_button_lunch_simple)
            tipRate = TIP_10
        }

        // The tip defaults must already be set here, because fetchPrice and updateTotals read
        // tipRate and tipAmount.
        refreshDeliveryType()
        fetchPrice(false)
        refreshBeansAndPayment()
        updateTotals()
    }

    // A zero total submits with no charge. PayPal and Venmo charge first and submit from
    // payCallback. Cards, WeChatPay and AliPay submit at once, and the wallets are charged later
    // in showOrder. Any other type only clears the loading state.
    private fun pay() {
        showLoading()
        if (total == 0.0) {
            submitOrder("")
            return
        }

        val paymentMethod = creditCard?.cardType

        if (TextUtils.isEmpty(paymentMethod)) {
            showToast("Please select the payment method", R.drawable.ic_toast_hint)
            hideLoading()
            return
        }

        paymentMethod?.apply {
            when (this) {
                "PayPal" -> hungryPay?.payWithPayPal(total.toString())
                "Venmo" -> hungryPay?.payWithVenmo()
                "Visa",
                "CreditCard",
                "WeChatPay",
                "AliPay" -> submitOrder("")
                else -> {
                    hideLoading()
                }
            }
        }
    }

    // Both hints start hidden; "Free Delivery" appears only when priceDetails.deliveryFee is
    // exactly 0.0.
    private fun showFreeDeliveryHint() {
        tv_checkout_order_vip_hint.visibility = View.GONE
        tv_checkout_minimum_amount.visibility = View.GONE
        if (priceDetails.deliveryFee == 0.0) {
            tv_checkout_order_vip_hint.visibility = View.VISIBLE
            tv_checkout_order_vip_hint.text = "Free Delivery"
        }
    }

    // total is the presenter total plus computeDiscountedTotal, which is the tip, or a beans
    // credit when the switch is on. With the switch off, 10.00 plus a 1.30 tip gives 11.30. With
    // the switch on, 500 user beans, none on the order and the same tip give beansUsed 130 and
    // 10.00 - 1.30 = 8.70.
    private fun updateTotals() {
        val entity = shoppingGroupList[0]
        total = presenter.calculateTotal(shoppingGroupList)
        total += computeDiscountedTotal()

        // A positive total below 0.5 is raised to 0.5
        when {
            // Negative results are clamped to zero, so pay() then submits without charging.
            total <= 0.0 -> total = 0.0
            total > 0.0 && total <= 0.5 -> {
                // Makes up the gap to 0.5 out of beans; for example, a total of 0.30 asks for 0.20
                // more.
                applyBeansDiscount(0.5 - total)
                total = 0.5
            }
        }

        // Any exception in the minimum check is swallowed, and rounding and display below still
        // run.
        try {
            // A discountRate of -1 means no minimum. Any other value is the minimum in hundredths,
            // so 1500 means 15.00, and a subtotal below it makes showMinimumAmount disable the pay
            // button.
            if (entity.orderMinPayment == -1) {
                showFreeDeliveryHint()
            } else {
                // For example, orderMinPayment 1500 gives minAmount 15.0.
                val minAmount = entity.orderMinPayment / 100F
                if (entity.subTotal < minAmount) {
                    showMinimumAmount(minAmount, entity.subTotal)
                } else {
                    showFreeDeliveryHint()
                    btn_checkout_pay.setBackgroundResource(R.drawable.bg_primary_button_groupon)
                    btn_checkout_pay.isEnabled = true
                }
            }
        } catch (e: Exception) {
        }
        total = Utils.ceilTwoDecimals(total)
        tv_checkout_total.text = total.toString()
        priceDetails.apply {
            subtotal = entity.subTotal
            tax = entity.tax
            transactionFee = entity.transactionFee
            serviceFee = entity.serviceFee
            deliveryFee = entity.deliveryFee
            tip = calculateTip()
            isUseBeans = sw_checkout_use_beans.isChecked
            beans = entity.beansUsed ?: 0
            // The promotion amount is worked out against the subtotal just assigned above.
            promotionCode = this@CheckoutMultipleActivity.promotionCode?.calculatePromotionPrice(priceDetails.subtotal) ?: 0.0
            beansEarned = entity.beansEarnedStr ?: ""
            this.total = this@CheckoutMultipleActivity.total
        }
    }

    // Also stores the goods subtotal in goodsTotal. For example, goodsTotal 20.00 at rate 0.13
    // gives a tip of 2.60, while a fixed tipAmount of 3.00 gives 3.00 whatever the rate.
    private fun calculateTip(): Double {
        goodsTotal = presenter.calculateSubtotal(shoppingGroupList)
        val tip = when {
            tipAmount != null -> Utils.roundTwoDecimals(value = tipAmount!!)
            tipRate != null -> Utils.roundTwoDecimals(value = goodsTotal * tipRate!!)
            else -> 0.0
        }
        return tip
    }

    private fun refreshBeansAndPayment() {
        account?.apply {
            tv_checkout_available_beans.text =
                getString(R.string.available_beans_text, beansNumber)
            iv_checkout_payment_icon.setImageResource(
                HungryAccountUtils.getPaymentCardIcon(defaultPayment ?: Config.paymentMethod)
            )
        }
    }

    // The delivery type comes from the first goods of the first group; the row stays hidden when
    // that value is empty.
    private fun refreshDeliveryType() {
        val deliveryType = shoppingGroupList[0].goodsList[0].vendorType
        if (!TextUtils.isEmpty(deliveryType)) {
            ll_checkout_delivery_type.visibility = View.VISIBLE
            iv_checkout_delivery_type.setColorFilter(getColor(R.color.colorGrouponPrimary))
            // Any non-empty value other than HungryUS shows the vendor delivery text.
            val id = if (VendorDeliveryType.HungryUS.toString() == deliveryType) {
                R.string.delivery_type_hungryus
            } else {
                R.string.delivery_type_vendor
            }
            tv_checkout_delivery_type.text = getString(id)
        }
    }

    // Shows both the base loading state and a dialog; hideLoading clears both.
    override fun showLoading() {
        super<BaseFragmentActivity>.showLoading()
        showLoadingDialog("")
    }

    override fun hideLoading() {
        super<BaseFragmentActivity>.hideLoading()
        dismissLoading()
    }

    override fun showNetError(error: NetException) {
        HungryError.showNetError(context, error)
    }

    override fun showServerError(error: ServerException) {
        HungryError.showServerError(context, error)
    }

    // The flag is cleared first so onResume stops polling. Confirming statuses show the confirming
    // dialog, "processing" shows success and empties the meal cart, and any other status leaves
    // the screen as it is.
    override fun showNihaoPayStatus(status: NihaoPayUpdateStatus) {
        waitingForPayment = false

        order?.apply {
            when (status.status) {
                "grouponConfirming", "confirming" -> showOrderConfirming()
                "processing" -> {
                    showPaySuccess(this)
                    ShoppingDishDao(context).removeMealDishes(mealMode)
                }
                else -> {}
            }
        }
    }

    // OK restarts the main screen in a cleared task, then empties the meal cart.
    private fun showOrderConfirming() {
        AlertDialog.Builder(context)
            .setTitle("Order Confirming")
            .setMessage("It may take a few minutes to process. Please check the order tab later. Contact Customer Service if needed.")
            .setPositiveButton(R.string.ok) { dialog, _ ->
                ARouter.getInstance().build("/app/main")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(activity)
                Config.initialized = true
                ShoppingDishDao(context).removeMealDishes(mealMode)
                dialog.cancel()
            }
            .create()
            .show()
    }

    // The order is stored so that later status polls can use its orderId.
    override fun showOrder(order: Order) {
        this.order = order

        hideLoading()

        // A WeChatPay or AliPay order that is not yet processing starts the wallet charge with the
        // order's signature and waits; the result arrives through payCallback and onResume.
        if ((creditCard?.cardType == "AliPay" ||
                creditCard?.cardType == "WeChatPay") &&
            order.status != "processing"
        ) {
            waitingForPayment = true
            creditCard?.cardType?.apply {
                when (this) {
                    "AliPay" -> hungryPay?.payWithAliPay(order.nihaoPaySignature)
                    "WeChatPay" -> hungryPay?.payWithWeChat(order.nihaoPaySignature)
                }
            }
            return
        }

        // Orders in any other status only have the loading state hidden.
        if (order.status == "processing" || order.status == "grouponConfirming") {
            showPaySuccess(order)
            ShoppingDishDao(context).removeMealDishes(mealMode)
            logPurchase(order)
        }
    }

    // A tip entered in the dialog becomes a fixed tipAmount; closing it with no tip falls back to
    // the first tip button at rate 0.13.
    private fun showTipInputDialog() {
        val tipInputFragment = TipInputFragment.newInstance()
        tipInputFragment.show(supportFragmentManager, "TipInputFragment")
        tipInputFragment.setDismissListener {
            if (tipInputFragment.tip != null) {
                tv_checkout_tip_other.setBackgroundResource(R.drawable.bg_primary_button_lunch_simple)
                tipRate = null
                tipAmount = tipInputFragment.tip
                fetchPrice(false)
            } else {
                onTipClicked(tv_checkout_tip_10)
            }
        }
    }

    private fun showPriceDetailsSheet() {
        val priceDetailsBottomDialogFragment =
            PriceDetailsBottomDialogFragment.newInstance(priceDetails)
        // The sheet's button pays only while the main pay button is enabled, that is, while the
        // minimum is met.
        priceDetailsBottomDialogFragment.setButtonClickListener(View.OnClickListener { if (btn_checkout_pay.isEnabled) pay() })
        priceDetailsBottomDialogFragment.show(supportFragmentManager, "PriceDetailsBottomDialogFragment")
    }

    // Every button's highlight and both tip fields are reset first, so exactly one tip choice
    // applies afterwards.
    private fun onTipClicked(view: View) {
        tv_checkout_tip_10.setBackgroundResource(R.color.transparent)
        tv_checkout_tip_15.setBackgroundResource(R.color.transparent)
        tv_checkout_tip_20.setBackgroundResource(R.color.transparent)
        tv_checkout_tip_other.setBackgroundResource(R.color.transparent)

        tipRate = null
        tipAmount = null

        when (view.id) {
            R.id.tv_checkout_tip_10 -> {
                tv_checkout_tip_10.setBackgroundResource(R.drawable.bg_primary_button_lunch_simple)
                tipRate = TIP_10
            }

            R.id.tv_checkout_tip_15 -> {
                tv_checkout_tip_15.setBackgroundResource(R.drawable.bg_primary_button_lunch_simple)
                tipRate = TIP_15
            }

            R.id.tv_checkout_tip_20 -> {
                tv_checkout_tip_20.setBackgroundResource(R.drawable.bg_primary_button_lunch_simple)
                tipRate = TIP_20
            }

            R.id.tv_checkout_tip_other -> {
                // Returns before fetchPrice because the dialog's dismiss handler requests the
                // price itself.
                showTipInputDialog()
                return
            }
        }
        fetchPrice(false)
    }

    // Starts from couponDiscount plus the tip. With the switch on, the beans credit is the user's
    // beans minus the order's beans, divided by 100, and the result is capped at the running sum
    // and returned negated. For example, 500 and 200 beans give 3.00, and a running sum of 1.30
    // yields -1.30 with beansUsed 330.
    private fun computeDiscountedTotal(couponDiscount: Double? = null): Double {
        var updatedTotal = couponDiscount ?: 0.0

        updatedTotal += calculateTip()

        if (sw_checkout_use_beans.isChecked) {
            val userBeans = HungryAccountUtils.getAccount()?.beansNumber ?: 0
            val orderBeans = shoppingGroupList.sumBy { it.beansUsed ?: 0 }
            val beansDiscount = (userBeans - orderBeans) / 100.0
            // Credits of 0.01 or less use no extra beans; beansUsed then becomes the order's beans
            // only when that is positive, and otherwise keeps its old value.
            if (beansDiscount > 0.01) {
                updatedTotal = if (beansDiscount > updatedTotal) {
                    updatedTotal
                } else {
                    beansDiscount
                }
                val beansDiscountText =
                    "(-${(updatedTotal * 100).toInt()} Beans)"
                beansUsed = orderBeans + (updatedTotal * 100).toInt()
                updatedTotal = -updatedTotal
            } else {
                if (orderBeans > 0) {
                    beansUsed = orderBeans
                }
            }
        }
        return updatedTotal
    }

    // The second argument is the minimum, so a subtotal of 12 against a minimum of 15 shows
    // "($12.00/$15.00)" and greys out the pay button.
    private fun showMinimumAmount(discountAmount: Float, originTotal: Double) {
        val text = String.format("($%.2f/$%.2f)", originTotal, discountAmount)
        tv_checkout_minimum_amount.text = getString(R.string.minimum_vendor, text)
        tv_checkout_minimum_amount.visibility = View.VISIBLE
        btn_checkout_pay.setBackgroundResource(R.drawable.bg_primary_button_gray)
        btn_checkout_pay.isEnabled = false
    }

    // Sends an empty payment method when no card is set.
    private fun fetchPrice(isBeansToggled: Boolean) {
        presenter.createMultipleOrder(
            shoppingGroups = shoppingGroupList,
            area = area,
            userGrouponLocation = userGrouponLocation,
            mealMode = mealMode,
            paymentMethod = creditCard?.cardType ?: "",
            tipRate = tipRate,
            tipAmount = tipAmount,
            isBeansToggled = isBeansToggled
        )
    }

    // Works only while the beans switch is on. The computeDiscountedTotal call is made for its
    // update of beansUsed, and its return value is ignored.
    private fun applyBeansDiscount(amount: Double) {
        if (sw_checkout_use_beans.isChecked) {
            val couponDiscount = calculateTip()
            if (couponDiscount >= 0) {
                computeDiscountedTotal(
                    couponDiscount = if (amount > couponDiscount) couponDiscount else amount
                )
            }
            if (amount > couponDiscount) {
                var beansDiscount = amount - couponDiscount
                // Walks the groups from last to first; the first group with non-null beansUsed
                // gives up that many beans and takes the amount onto its total. For example, 0.20
                // removes 20 beans and adds 0.20, and then the whole method returns.
                for (item in shoppingGroupList.size - 1 downTo 0) {
                    shoppingGroupList[item].apply group@{
                        beansUsed?.apply {
                            beansUsed = this - (beansDiscount * 100).toInt()
                            this@group.total += beansDiscount
                            vendorAdapter?.notifyDataSetChanged()
                            return
                        }
                    }
                }
            }
        }
    }

    // Door-to-door uses the region's delivery time; other methods use the service location's
    // pickup time.
    private fun showPickupTime(userOrderDayDetail: UserOrderDayDetail) {
        userGrouponLocation.apply {
            val time = if (customerPickupMethod == UserPickupMethod.MealBusDoorToDoor) {
                DateTimeFormatUtil.getDeliveryTime(context, region, mealMode)
            } else {
                DateTimeFormatUtil.getPickupTime(context, serviceLocation, mealMode)
            }
            val details = StringBuilder().apply {
                append(HungryUiUtil.pickupTimePrefix(customerPickupMethod, context))
                    .append(userOrderDayDetail.date)
                    .append(" ")
                    .append(time)
                    .append(" ")
                    .append(userOrderDayDetail.week!!.substring(0, 3))
                    .append(". ")
                if (customerPickupMethod == UserPickupMethod.MealBusDoorToDoor) {
                    append(getString(R.string.delivery_update_cutoff_time))
                }
            }
            tv_checkout_pickup_time.text = details.toString()
        }
    }

    // Reads checkoutEntity from the last submitOrder, so the vendor details and beans come from
    // that submission.
    private fun logPurchase(order: Order) {
        var orderDetail = "Order dish details: "
        checkoutEntity?.apply {
            vendor?.apply {
                orderDetail += "vendorId: [$vendorId "
                this.orderDetail?.forEach {
                    orderDetail += "(goodsId: ${it.goodsId}, "
                    orderDetail += "qty: ${it.qty})]"
                }
            }
        }

        // Sent to Intercom under the event name "Order"; the Bundle below goes to Firebase.
        val eventValues =
            HashMap<String, Any?>().apply {
                put("orderId", order.id)
                put("usedBeansNumber", checkoutEntity?.beans.toString())
                put("mealMode", mealMode)
                put("dishName", orderDetail)
                put("paymentMethod", checkoutEntity?.payment?.method ?: "payment method get failed")
            }
        Intercom.client().logEvent("Order", eventValues)

        val bundle = Bundle().apply {
            putString("AnalyticsParameterCoupon", order.coupon?.id)
            order.price?.apply {
                putDouble("AnalyticsParameterPrice", total)
                putDouble("AnalyticsParameterTax", tax)
            }
            putString("AnalyticsParameterTransactionID", order.id)
            order.beans?.apply { putInt("usedBeansNumber", usedBeansNumber) }
            order.beans?.apply { putInt("earnedBeansNumber", recivedBeansNumber) }
            putParcelableArrayList("orderDetail", order.detail)
        }
        firebaseAnalytics.logEvent("AnalyticsEventEcommercePurchase", bundle)
    }

    // Uses the pickup time text already on screen, and the dialog cannot be dismissed by the user.
    private fun showPaySuccess(order: Order) {
        val display = userGrouponLocation.getDisplayAddress()
        val time = tv_checkout_pickup_time.text.toString()
        val total = total
        val paySuccessFragment =
            PaySuccessFragment.newInstance(
                total,
                display,
                time,
                order.orderId,
                order.isOpenLottery == true,
                order.isWebRedPacketOpen == true,
                userGrouponLocation.grouponScheduleId,
                order.state
            )
        paySuccessFragment.isCancelable = false
        paySuccessFragment.show(supportFragmentManager, "PaySuccessFragment")
        Config.initialized = true
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // geoPoint must be non-null, or the map callback throws.
        val latitude = userGrouponLocation.geoPoint!!.latitude
        val longitude = userGrouponLocation.geoPoint!!.longitude
        val latLng = LatLng(latitude, longitude)
        googleMap.addMarker(
            MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pick_up_spot))
        )
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                18f
            )
        )
    }

    // When returning from an external wallet app with a charge outstanding, asks for that order's
    // payment status.
    override fun onResume() {
        super.onResume()
        order?.apply {
            if (waitingForPayment) {
                presenter.updateNihaoPayStatusCustomer(this.orderId)
            }
        }
    }

    // Stores the code for updateTotals and submitOrder, then prices again with the current beans
    // state.
    override fun showPromotionCode(promotionCode: PromotionCode) {
        this.promotionCode = promotionCode
        fetchPrice(sw_checkout_use_beans.isChecked)
        updateTotals()
    }

    private fun submitOrder(nonce: String) {
        val dishes = arrayListOf<CheckoutDetailInfo>()
        dishList.forEach {
            with(it) {
                dishes.add(CheckoutDetailInfo(id, count!!))
            }
        }

        // Visa is renamed on the stored card itself, so later cardType checks see "CreditCard".
        if (creditCard != null && creditCard!!.cardType == "Visa") {
            creditCard!!.cardType = "CreditCard"
        }

        // The tip is sent in hundredths, rounded to the nearest one, so 2.60 becomes 260.
        val checkoutService = CheckoutService(
            tipRate?.toString(),
            Math.round(calculateTip() * 100),
            false
        )

        // With the switch on, the negated beansUsed from computeDiscountedTotal is sent; otherwise
        // the sum of each group's beansUsed is sent.
        val beans: Int = if (sw_checkout_use_beans.isChecked) {
            -beansUsed
        } else {
            shoppingGroupList.sumBy { it.beansUsed ?: 0 }
        }

        // Each group total is sent in hundredths, so 8.5 becomes 850; every goods item must have a
        // non-null count.
        val vendors =
            shoppingGroupList.map { vendor ->
                VendorInfo(
                    vendorId = vendor.vendorId,
                    total = Math.round(vendor.total * 100),
                    deliveryDate = vendor.vendorDeliveryTime,
                    promotionCode = promotionCode?.code,
                    orderDetail = ArrayList(vendor.goodsList.map { goods ->
                        CheckoutGoodsDetailInfo(
                            goods.id,
                            goods.count!!
                        )
                    })
                )
            }

        // Requires creditCard to be non-null; a blank card id is sent as null.
        val payment = CheckoutPaymentInfo(
            creditCard!!.cardType,
            if (TextUtils.isEmpty(creditCard?.id)) null else creditCard?.id,
            nonce
        )

        val userPickupAddress = userGrouponLocation
        val receiver = UserAddressInfo(
            name = userPickupAddress.name,
            email = userPickupAddress.email,
            city = userPickupAddress.city.name,
            phone = userPickupAddress.phone,
            address = userPickupAddress.getDisplayAddress(),
            geoPoint = GeoPoint(
                userPickupAddress.detailAddress?.geoPoint?.latitude ?: 0.0,
                userPickupAddress.detailAddress?.geoPoint?.longitude ?: 0.0
            )
        )

        // USD goes in cents, rounded to the nearest cent (12.34 becomes 1234). Other currencies go
        // in whole units, with the fraction truncated (1200.0 becomes 1200).
        val usePrice = if (currencyUnit == CountryUnit.USD.toString()) {
            Math.round(total * 100)
        } else {
            total.toLong()
        }

        // Only the first VendorInfo is placed in the entity. The location id is set only for bus
        // pickup and the region id only for door-to-door.
        checkoutEntity = GrouponCheckoutEntity(
            mealMode = mealMode,
            total = usePrice,
            service = checkoutService,
            beans = beans,
            vendor = vendors[0],
            payment = payment,
            userAddressInfo = receiver,
            grouponScheduleId = userPickupAddress.grouponScheduleId,
            grouponLocationId = if (userPickupAddress.customerPickupMethod == UserPickupMethod.MealBusPickup) {
                userPickupAddress.serviceLocation?.id
            } else {
                null
            },
            grouponRegionId = if (userPickupAddress.customerPickupMethod == UserPickupMethod.MealBusDoorToDoor) {
                userPickupAddress.region?.id
            } else {
                null
            }
        )

        // area and its id must both be non-null here, or the call throws NullPointerException.
        checkoutEntity?.apply {
            presenter.createGrouponOrder(
                area!!.id!!,
                this
            )
        }
    }

    // Refreshes the free-delivery hint on focus changes unless the minimum warning is showing.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (tv_checkout_minimum_amount.visibility != View.VISIBLE) {
            showFreeDeliveryHint()
        }
    }

    // The adapter shows the new groups, and the totals are recomputed right after.
    override fun showShoppingGroups(shoppingGroups: ArrayList<ShoppingGroupEntity>) {
        vendorAdapter?.setNewData(shoppingGroups)
        updateTotals()
    }

    // Detaches the presenter and unregisters HungryPay so no callbacks reach this destroyed
    // activity.
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        hungryPay?.unregister()
    }

    // Tip rates for the three preset buttons: TIP_10 is 0.13, TIP_15 is 0.15 and TIP_20 is 0.18.
    companion object {
        private const val TIP_10 = 0.13
        private const val TIP_15 = 0.15
        private const val TIP_20 = 0.18
    }
}
