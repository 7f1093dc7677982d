/*
 * Adapts an OrderApi client to the OrderDataSource interface for order, cart, payment and lottery
 * calls. Every override forwards its arguments unchanged to the OrderApi method of the same name.
 * It then maps the response through toBean and swaps any failure for the error that
 * handleResponseError produces. The only state is the injected client, and no method needs another
 * to run first.
 */
package com.ixrotix.repo.order.remote

import com.ixrotix.repo.global.handleResponseError
import com.ixrotix.repo.home.model.Dish
import com.ixrotix.repo.home.remote.toBean
import com.ixrotix.repo.order.OrderDataSource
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

/**
 * The internal constructor means only code in this module can build the source, with the client
 * passed in by the caller.
 */
class OrderRemoteSource internal constructor(private val mApiClient: OrderApi): OrderDataSource {
    override fun createWebRedPackets(orderID: String): Single<CreateWebRedPackets> {
        // Because onErrorResumeNext comes after map, an exception thrown inside toBean also goes
        // through handleResponseError, not just network or HTTP failures.
        return mApiClient.createWebRedPackets(orderID).map { it.toBean() }
            .onErrorResumeNext { Single.error(handleResponseError(it)) }
    }

    /**
     * Tracking for a single order is converted to DtdOrderTracking, while fetchOrderDriverTracking
     * below returns a list of OrderTracking for the same kind of order id.
     */
    override fun orderTracking(orderId: String): Single<DtdOrderTracking> {
        return mApiClient.orderTracking(orderId).map { it.toBean() }            .onErrorResumeNext { Single.error(handleResponseError(it)) }

    }

    /**
     * The page and status values are passed by name, so their order here does not have to match
     * the parameter order of OrderApi.fetchOrderList.
     */
    override fun fetchOrderList(page: Int, status: String): Single<ArrayList<Order>> {
        // the api's first parameter keeps its default value
        return mApiClient.fetchOrderList(page = page, status = status).map { it.toBean() }
            .onErrorResumeNext { Single.error(handleResponseError(it)) }
    }

    override fun fetchShareGrouponMessage(grouponScheduleId: String): Single<String> {
        return mApiClient.fetchShareGrouponMessage(grouponScheduleId)
            .map { it.toBean()}
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    override fun fetchOrderDetail(orderId: String): Single<Order> {
        return mApiClient.fetchOrderDetail(orderId)
            .map { it.toBean() }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    /**
     * 获取抽奖详情
     */
    override fun getLotteryDraw(orderID: String): Single<LotteryAward> {
        return mApiClient.getLotteryDraw(orderID).map { it.toBean() }
            .onErrorResumeNext { Single.error(handleResponseError(it)) }
    }
    /**
     * The Boolean comes from toBean on the rating response; an error result reaches subscribers as
     * an error, not as false.
     */
    override fun orderRating(rating: OrderRating): Single<Boolean> {
        return mApiClient.orderRating(rating).map { it.toBean() }
            .onErrorResumeNext { Single.error(handleResponseError(it))}
    }

    override fun fetchOrderDriverTracking(orderId: String): Single<ArrayList<OrderTracking>> {
        return mApiClient.fetchOrderDriverTracking(orderId)
            .map { it.toBean() }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    /**
     * A null areaId or type is forwarded as null to OrderApi, so how a missing value is handled
     * depends on the API definition.
     */
    override fun fetchPromotionCode(
        code: String,
        areaId: String?,
        type: String?
    ): Single<PromotionCode> {
        return mApiClient.fetchPromotionCode(code, areaId, type)
            .map { it.toBean() }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    /**
     * The converted result is one ShoppingCartResult per entry the server returns for the
     * submitted ShoppingCartRequest.
     */
    override fun checkShoppingCart(shoppingCart: ShoppingCartRequest): Single<ArrayList<ShoppingCartResult>> {
        return mApiClient.checkShoppingCart(shoppingCart)
            .map { it.toBean() }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    /**
     * The area id goes first and the checkout body second; createGrouponOrder follows the same
     * order with a GrouponCheckoutEntity.
     */
    override fun createOrder(areaid: String, checkout: CheckoutEntity): Single<Order> {
        return mApiClient.createOrder(areaid, checkout)
            .map { it.toBean() }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    override fun createGrouponOrder(areaid: String, checkout: GrouponCheckoutEntity): Single<Order> {
        return mApiClient.createGrouponOrder(areaid,checkout)
            .map { it.toBean() }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
            }

    /**
     * The result is a list of Dish items from the home model for the given order, converted with
     * the same toBean extensions.
     */
    override fun buyAgainOrder(orderId: String): Single<ArrayList<Dish>> {
        return mApiClient.buyAgainOrder(orderId)
            .map { it.toBean() }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    /**
     * Only the order id is sent, and the converted NihaoPayUpdateStatus is returned as is.
     */
    override fun updateNihaoPayStatusCustomer(orderId: String): Single<NihaoPayUpdateStatus> {
        return mApiClient.updateNihaoPayStatusCustomer(orderId)
            .map { it.toBean() }
            .onErrorResumeNext { Single.error(handleResponseError(it)) }
    }

}
