/*
 * Prices a multi-vendor checkout on the device and sends order creation, promotion code lookup and
 * payment status updates to the order data source, passing each result to the attached view. Each
 * network call subscribes on the IO scheduler and observes on the UI scheduler. Each turns errors
 * into NetException callbacks through SingleResumeFunc, shows loading on subscribe and hides it on
 * result or error. createMultipleOrder writes each ShoppingGroupEntity's price fields in a fixed
 * order before handing the list to the view, and calculateSubtotal and calculateTotal read back
 * the fields it writes.
 */
package com.ixrotix.hungrysd17.main.checkout.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.address.model.UserGrouponLocation
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.main.checkout.contract.CheckoutMultipleContract
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingGroupEntity
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.address.model.NewArea
import com.ixrotix.repo.address.model.UserPickupMethod
import com.ixrotix.repo.initdata.InitDataSource
import com.ixrotix.repo.initdata.model.CountryUnit
import com.ixrotix.repo.order.OrderDataSource
import com.ixrotix.repo.order.model.GrouponCheckoutEntity
import com.ixrotix.repo.order.model.NihaoPayUpdateStatus
import com.ixrotix.repo.order.model.Order
import com.ixrotix.repo.order.model.PromotionCode
import io.reactivex.disposables.Disposable

class CheckoutMultiplePresenter constructor(private val initDataSource: InitDataSource,
                                            private val orderDataSource: OrderDataSource,
                                            private val schedulerProvider: BaseSchedulerProvider) : CheckoutMultipleContract.Presenter {
    /**
     * Set between attachView and detachView; every callback uses safe calls, so results that
     * arrive after detach are dropped.
     */
    private var view: CheckoutMultipleContract.View ?= null

    override fun detachView() {
        view = null
    }

    override fun attachView(view: CheckoutMultipleContract.View) {
        this.view = view
    }

    override fun createGrouponOrder(areaId: String, checkout: GrouponCheckoutEntity) {
        // The same pipeline is used by all three network calls: errors become onNetError instead
        // of reaching the subscriber as raw exceptions.
        orderDataSource.createGrouponOrder(areaId, checkout)
            .onErrorResumeNext(SingleResumeFunc())
            .observeOn(schedulerProvider.getUiScheduler())
            .subscribeOn(schedulerProvider.getIoScheduler())
            .subscribe(object: NetSingleObserver<Order>(){
                override fun doOnSubscribe(d: Disposable) {
                    view?.showLoading()
                }

                override fun onResult(t: Order) {
                    view?.hideLoading()
                    view?.showOrder(t)

                }

                override fun onNetError(e: NetException) {
                    view?.hideLoading()
                    // Server-side failures go to their own view method, and every other
                    // NetException is shown as a network error.
                    if (e is ServerException)
                        view?.showServerError(e)
                    else
                        view?.showNetError(e)
                }

            })
    }

    /**
     * Mutates each group in place; the bean balance is shared across groups, so groups earlier in
     * the list use up beans first.
     */
    override fun createMultipleOrder(shoppingGroups: ArrayList<ShoppingGroupEntity>, area: NewArea?, userLocation: UserGrouponLocation, mealMode: String, paymentType: String, disFeePer: Double?, disFeeFixed: Double?, needBeans: Boolean) {
        var beansProvide = 0.0
        HungryAccountUtils.getAccount()?.let {
            // Converts the bean count to currency units, for example 250 beans become 2.50.
            beansProvide = (it.beansNumber / 100f).toDouble()
        }
        shoppingGroups.forEach { group ->
            group.subTotal = totalDishPrice(group.goodsList)
            //minimum payment
            if (group.subTotal * 100 < group.goodsList[0].vendorOrderMinPayment!!)
                // The vendor minimum is in cents and is taken from the first dish, so goodsList
                // must be non-empty with a non-null minimum or this throws; a subtotal of 8.50
                // against a minimum of 1000 becomes 10.00.
                group.subTotal = group.goodsList[0].vendorOrderMinPayment!! / 100.0
            //tax
            group.tax = Utils.roundUpTwoDecimals(totalTax(group.goodsList))
            // The service fee uses the subtotal after the minimum-payment adjustment.
            group.serviceFee = getMealModeServiceFee(userLocation, area, group.subTotal, mealMode)
            //deliveryFee
            group.deliveryFee = getDeliveryFee(userLocation)
            //totalFee
            group.total = group.subTotal + group.deliveryFee + group.serviceFee + group.tax - group.promotionCodePrice

            // only show beans label in usd market
            if (Config.currency == CountryUnit.USD.toString()) {
                // Spends the smaller of the remaining balance and the group total: with 5.00 left
                // and a total of 3.20, this uses 320 beans and leaves 1.80 for the next group.
                if (needBeans && beansProvide > 0) {
                    val min = if (beansProvide >= group.total)
                        group.total
                    else
                        beansProvide
                    beansProvide -= min
                    group.beansUsed = (min * 100).toInt()
                    group.beansEarnedStr = null
                    //update item with total amount with Beans
                    group.total -= min
                } else {
                    // When no beans are spent, the label shows beans earned instead, and
                    // buildBeansText also sets beansEarned.
                    group.beansUsed = null
                    group.beansEarnedStr = buildBeansText(group, group.subTotal, area)
                }
            }

            // A percentage tip wins over a fixed one: 0.15 of a 20.00 subtotal gives 3.00. The tip
            // only raises the fee base and is not added to group.total.
            val tip = (disFeePer?.let { group.subTotal * it } ?: disFeeFixed) ?: 0.0
            val feeBeforeFee = tip + group.total
            // A card-style payment on 20.00 costs 0.30 + 0.58 = 0.88, while AliPay or WeChatPay
            // costs 0.44. A base of zero or less, for example when beans cover everything and
            // there is no tip, costs nothing.
            group.transactionFee = if (feeBeforeFee > 0) {
                if (paymentType == "AliPay" || paymentType == "WeChatPay") {
                    feeBeforeFee * 0.022 //AliPay and WeChatPay fee is 2.2%
                } else {
                    0.30 + feeBeforeFee * 0.029
                }
            } else {
                0.0
            }
            group.total += group.transactionFee
        }
        view?.showShoppingGroups(shoppingGroups)
    }

    /**
     * Only meaningful once subTotal has been filled, as createMultipleOrder does.
     */
    override fun calculateSubtotal(shoppingGroups: ArrayList<ShoppingGroupEntity>): Double {
        return shoppingGroups.sumByDouble { it.subTotal }
    }

    override fun calculateTotal(shoppingGroups: ArrayList<ShoppingGroupEntity>): Double =
            shoppingGroups.sumByDouble { it.total }

    /**
     * This returns null when the init data or its area list is null, or no area has this id.
     */
    override fun findArea(areaId: String): NewArea? = initDataSource.getInitData()?.newAreas?.firstOrNull { it.id == areaId }

    /**
     * The discount that createMultipleOrder subtracts is read from each group's
     * promotionCodePrice, which this call does not set.
     */
    override fun fetchPromotionCode(code: String, areaId: String?, orderID: String?) {
        orderDataSource.fetchPromotionCode(code, areaId, orderID)
            .onErrorResumeNext(SingleResumeFunc())
            .observeOn(schedulerProvider.getUiScheduler())
            .subscribeOn(schedulerProvider.getIoScheduler())
            .subscribe(object: NetSingleObserver<PromotionCode>() {
                override fun doOnSubscribe(d: Disposable) {
                    view?.showLoading()
                }

                override fun onResult(t: PromotionCode) {
                    view?.hideLoading()
                    view?.showPromotionCode(t)
                }

                override fun onNetError(e: NetException) {
                    view?.hideLoading()
                    if (e is ServerException)
                        view?.showServerError(e)
                    else
                        view?.showNetError(e)
                }

            })
    }

    override fun updateNihaoPayStatusCustomer(orderId: String) {
        orderDataSource.updateNihaoPayStatusCustomer(orderId)
            .onErrorResumeNext(SingleResumeFunc())
            .observeOn(schedulerProvider.getUiScheduler())
            .subscribeOn(schedulerProvider.getIoScheduler())
            .subscribe(object: NetSingleObserver<NihaoPayUpdateStatus>() {
                override fun doOnSubscribe(d: Disposable) {
                    view?.showLoading()
                }

                override fun onResult(t: NihaoPayUpdateStatus) {
                    view?.hideLoading()
                    view?.showNihaoPayStatus(t)
                }

                override fun onNetError(e: NetException) {
                    view?.hideLoading()
                    if (e is ServerException)
                        view?.showServerError(e)
                    else
                        view?.showNetError(e)
                }

            })
    }

    /**
     * A missing region or service location gives a delivery fee of 0.
     */
    private fun getDeliveryFee(userLocation: UserGrouponLocation): Double =
            when (userLocation.customerPickupMethod) {
                UserPickupMethod.MealBusDoorToDoor ->
                    userLocation.region?.deliveryFee ?: 0.0
                UserPickupMethod.MealBusPickup ->
                    userLocation.serviceLocation?.grouponDeliveryFee ?: 0.0
             }

    /**
     * A fee set on the pickup location, even 0, overrides the area's meal-mode fee. An unknown
     * meal mode falls back to the lunch fee, and a zero area fee skips the per-10 surcharge.
     */
    private fun getMealModeServiceFee(userLocation: UserGrouponLocation, area: NewArea?, totalCost: Double, mealMode: String): Double {
        getManageServiceFee(userLocation, totalCost)?.let { return it }
        //service
        val serviceFee = when (mealMode) {
            "GROUPON" -> area?.groupon?.serviceFee
            "LUNCH" -> area?.lunch?.serviceFee
            "DINNER" -> area?.dinner?.serviceFee
            "NIGHTSNACK" -> area?.nightSnack?.serviceFee
            else ->
                area?.lunch?.serviceFee
        } ?: 0.0
        if (serviceFee == 0.0)
            return 0.0
        return capServiceFee(totalCost, serviceFee)
    }

    /**
     * Adds 0.5 for each whole 10 of cost and caps the result at 10. A cost of 35 with a base of 2
     * gives 1.5 + 2 = 3.5, while a cost of 200 gives 12, which is capped to 10.
     */
    private fun capServiceFee(totalCost: Double, serviceFee: Double): Double {
        val extraFee = (totalCost / 10).toInt() * 0.5

        return if (extraFee + serviceFee > 10) //cap to 10
            10.0
        else
            extraFee + serviceFee
    }

    /**
     * Returns null only when the location for this pickup method, or its fee, is missing, which
     * lets the caller fall back to the area fee.
     */
    private fun getManageServiceFee(userLocation: UserGrouponLocation, totalCost: Double): Double? =
        when (userLocation.customerPickupMethod) {
            UserPickupMethod.MealBusPickup -> {
                userLocation.serviceLocation?.serviceFee?.let{
                    if (it != 0.0)
                        capServiceFee(totalCost, it)
                    else
                        0.0
                }
            }
            UserPickupMethod.MealBusDoorToDoor -> {
                userLocation.region?.serviceFee?.let {
                    if (it != 0.0)
                        capServiceFee(totalCost, it)
                    else
                        0.0
                }
            }
        }

    /**
     * Sale items are priced at discountPrice, and all other items at price.
     */
    private fun totalDishPrice(items: ArrayList<ShoppingDishEntity>): Double =
            items.sumByDouble{ if (it.isSale) it.discountPrice * it.count else it.price * it.count }



    /**
     * Taxed on effectivePrice, which may differ from the price used in totalDishPrice.
     */
    private fun totalTax(items: ArrayList<ShoppingDishEntity>): Double =
            items.sumByDouble{ (it.effectivePrice * it.count) * it.taxRate }

    /**
     * Uses the first "newOrder" bean activity. It defaults to a rate of 0.01 and treats any
     * multiple of 1 or less as 1.
     */
    private fun buildBeansText(group: ShoppingGroupEntity, totalCost: Double, area: NewArea?): String {
        val newOrderActivity = area?.beansActivity?.filter {
            "newOrder" == it.beanType
        }
        val eligibleActivity = if ((newOrderActivity?.size ?: 0) > 0) newOrderActivity?.first() else null
        val multiple = if ((eligibleActivity?.multiple ?: 0) > 1) eligibleActivity?.multiple!! else 1
        // earned beans are truncated, not rounded
        val earned = (totalCost * 100 * (eligibleActivity?.rate ?: 0.01)).toInt()
        // With a subtotal of 12.34, a rate of 0.01 and a multiple of 3, earned is 12, beansEarned
        // is 36, and the text reads "12 x 3 (+36) Beans".
        group.beansEarned = earned * multiple
        return if (multiple > 1)
            "$earned x $multiple (+${group.beansEarned}) Beans"
        else
            "+${group.beansEarned} Beans"
    }
}
