/*
 * Declares the order operations the rest of the app depends on, and each one returns an RxJava
 * Single that emits exactly one result or one error. Callers subscribe to get order lists, order
 * details, tracking, cart checks, promotion lookups, order creation, ratings and payment-status
 * updates. The interface holds no state and sets no order in which its calls must be made.
 */
package com.ixrotix.repo.order

import com.ixrotix.repo.home.model.Dish
import com.ixrotix.repo.order.model.CheckoutEntity
import com.ixrotix.repo.order.model.CreateWebRedPackets
import com.ixrotix.repo.order.model.DtdOrderTracking
import com.ixrotix.repo.order.model.GrouponCheckoutEntity
import com.ixrotix.repo.order.model.LotteryAward
import com.ixrotix.repo.order.model.NihaoPayUpdateStatus
import com.ixrotix.repo.order.model.Order
import com.ixrotix.repo.order.model.OrderRating
import com.ixrotix.repo.order.model.OrderTracking
import com.ixrotix.repo.order.model.PromotionCode
import com.ixrotix.repo.order.model.ShoppingCartRequest
import com.ixrotix.repo.order.model.ShoppingCartResult

import io.reactivex.Single

import java.util.ArrayList

interface OrderDataSource {

    /**
     * When a caller leaves out page, 0 is used. Implementations such as OrderRepository inherit
     * this default, because an override cannot restate it.
     */
    fun fetchOrderList(page: Int = 0, status: String): Single<ArrayList<Order>>

    fun fetchOrderDetail(orderId: String): Single<Order>

    fun fetchOrderDriverTracking(orderId: String): Single<ArrayList<OrderTracking>>

    fun checkShoppingCart(shoppingCart: ShoppingCartRequest): Single<ArrayList<ShoppingCartResult>>

    /**
     * areaId and userId are nullable, so implementations must accept calls where either one or
     * both are absent.
     */
    fun fetchPromotionCode(
        code: String,
        areaId: String?,
        userId: String?
    ): Single<PromotionCode>

    fun createOrder(areaid: String, checkout: CheckoutEntity): Single<Order>

    fun buyAgainOrder(orderId: String): Single<ArrayList<Dish>>

    fun orderRating(rating: OrderRating): Single<Boolean>

    fun orderTracking(orderId: String): Single<DtdOrderTracking>

    fun getLotteryDraw(orderID: String): Single<LotteryAward>

    fun createWebRedPackets(orderID: String): Single<CreateWebRedPackets>

    fun fetchShareGrouponMessage(grouponScheduleId: String): Single<String>

    fun createGrouponOrder(areaid: String, checkout: GrouponCheckoutEntity): Single<Order>

    fun updateNihaoPayStatusCustomer(orderId: String): Single<NihaoPayUpdateStatus>
}
