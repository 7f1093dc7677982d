/*
 * Implements OrderDataSource by passing every call, with the same arguments, to the
 * OrderRemoteSource it is given, and returns that source's Single unchanged. It adds no caching,
 * mapping, retries or thread switching, so results, errors and the timing of each subscription all
 * come from the remote source. It holds only the one injected remote and keeps no state of its
 * own, so its methods can be called in any order.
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
import com.ixrotix.repo.order.remote.OrderRemoteSource

import io.reactivex.Single

import java.util.ArrayList

/**
 * mRemote is fixed when the object is built. To use a different backend, pass a different
 * OrderRemoteSource here.
 */
class OrderRepository(private val mRemote: OrderRemoteSource) : OrderDataSource {

    /**
     * An override cannot restate a default value, so a call through this class that leaves out
     * page still gets 0 from OrderDataSource.
     */
    override fun fetchOrderList(page: Int, status: String): Single<ArrayList<Order>> {
        return mRemote.fetchOrderList(page, status)
    }

    override fun fetchOrderDetail(orderId: String): Single<Order> {
        return mRemote.fetchOrderDetail(orderId)
    }

    override fun fetchOrderDriverTracking(orderId: String): Single<ArrayList<OrderTracking>> {
        return mRemote.fetchOrderDriverTracking(orderId)
    }

    override fun checkShoppingCart(shoppingCart: ShoppingCartRequest): Single<ArrayList<ShoppingCartResult>> {
        return mRemote.checkShoppingCart(shoppingCart)
    }

    override fun fetchPromotionCode(
        code: String,
        areaId: String?,
        userId: String?
    ): Single<PromotionCode> {
        // A null areaId or userId is passed on as null. This layer neither fills in nor checks
        // either value.
        return mRemote.fetchPromotionCode(code, areaId, userId)
    }

    override fun createOrder(areaid: String, checkout: CheckoutEntity): Single<Order> {
        // The caller's CheckoutEntity instance goes straight to the remote source. Its fields are
        // var, so any change the caller makes to it later is visible there as well.
        return mRemote.createOrder(areaid, checkout)
    }

    override fun getLotteryDraw(orderID: String): Single<LotteryAward> {
        return mRemote.getLotteryDraw(orderID)
    }

    override fun buyAgainOrder(orderId: String): Single<ArrayList<Dish>> {
        return mRemote.buyAgainOrder(orderId)
    }

    override fun orderRating(rating: OrderRating): Single<Boolean> {
        return mRemote.orderRating(rating)
    }

    override fun orderTracking(orderId: String): Single<DtdOrderTracking> {
        return mRemote.orderTracking(orderId)
    }

    override fun createWebRedPackets(orderID: String): Single<CreateWebRedPackets> {
        return mRemote.createWebRedPackets(orderID)
    }

    override fun fetchShareGrouponMessage(grouponScheduleId: String): Single<String> {
        return mRemote.fetchShareGrouponMessage(grouponScheduleId)
    }

    override fun createGrouponOrder(
        areaid: String,
        checkout: GrouponCheckoutEntity
    ): Single<Order> {
        return mRemote.createGrouponOrder(areaid, checkout)
    }

    override fun updateNihaoPayStatusCustomer(orderId: String): Single<NihaoPayUpdateStatus> {
        return mRemote.updateNihaoPayStatusCustomer(orderId)
    }
}
