/*
 * Retrofit service for the order endpoints: each method sends one POST and returns a Single that
 * emits the Gson-parsed response wrapper once, or errors on network or HTTP failure, and the
 * matching toBean extension unwraps result.data. Arguments travel as form fields, a JSON body, a
 * header or query parameters, as each annotation says.
 */
package com.ixrotix.repo.order.remote

import com.ixrotix.repo.home.remote.BooleanResponse
import com.ixrotix.repo.order.model.CheckoutEntity
import com.ixrotix.repo.order.model.GrouponCheckoutEntity
import com.ixrotix.repo.order.model.OrderRating
import com.ixrotix.repo.order.model.ShoppingCartRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

internal interface OrderApi {

    @FormUrlEncoded
    @POST("order_fetch")
    fun fetchOrderDetail(
        @Field("orderId") orderId: String
    ): Single<OrderDetailResponse>

    /**
     * Kotlin fills the defaults before Retrofit sees the call, so page 0 is sent when omitted,
     * while a null mealMode is left out of the form entirely because Retrofit skips null fields.
     */
    @FormUrlEncoded
    @POST("order_fetchList")
    fun fetchOrderList(
        @Field("mealMode") mealMode: String? = null,
        @Field("page") page: Int = 0,
        @Field("status") status: String
    ): Single<OrderListResponse>

    /**
     * A null locationId or regionId is dropped from the form, so only code is always sent.
     */
    @FormUrlEncoded
    @POST("fetchPromotionCode")
    fun fetchPromotionCode(
        @Field("code") code: String,
        @Field("locationId") locationId: String? = null,
        @Field("regionId") regionId: String? = null
    ): Single<FetchPromotionCodeResponse>

    @POST("checkShoppingCart")
    fun checkShoppingCart(
        @Body request: ShoppingCartRequest
    ): Single<ShoppingCartResponse>

    /**
     * The form key here is orderID, unlike the orderId used by the other form calls.
     */
    @FormUrlEncoded
    @POST("updateNihaoPayStatusCustomer")
    fun updateNihaoPayStatusCustomer(
        @Field("orderID") orderId: String
    ): Single<NihaoPayUpdateResponse>

    @FormUrlEncoded
    @POST("fetchShareGrouponMessage")
    fun fetchShareGrouponMessage(
        @Field("grouponScheduleId") grouponScheduleId: String
    ): Single<ShareGrouponMessageResponse>

    @FormUrlEncoded
    @POST("driverTracking")
    fun fetchOrderDriverTracking(
        @Field("orderId") orderId: String
    ): Single<OrderTrackingResponse>

    @FormUrlEncoded
    @POST("orderTracking")
    fun orderTracking(
        @Field("orderId") orderId: String
    ): Single<DtdOrderTrackingResponse>

    /**
     * createOrder and createGrouponOrder share one endpoint; only the JSON body type differs, and
     * the area id travels in the areaid header.
     */
    @POST("createOrder")
    fun createOrder(
        @Header("areaid") areaId: String,
        @Body entity: CheckoutEntity
    ): Single<CreateOrderResponse>

    @POST("createOrder")
    fun createGrouponOrder(
        @Header("areaid") areaId: String,
        @Body entity: GrouponCheckoutEntity
    ): Single<CreateOrderResponse>

    /**
     * The order id goes in the URL query string, as in getLotteryDraw; this POST carries no body.
     */
    @POST("createWebRedPackets")
    fun createWebRedPackets(
        @Query("orderID") orderId: String
    ): Single<CreateWebRedPacketsResponse>

    @POST("order_getLotteryDraw")
    fun getLotteryDraw(
        @Query("orderID") orderId: String
    ): Single<LotteryAwardResponse>

    @POST("order_rating")
    fun orderRating(
        @Body rating: OrderRating
    ): Single<BooleanResponse>

    @FormUrlEncoded
    @POST("order_buyAgain")
    fun buyAgainOrder(
        @Field("orderId") orderId: String
    ): Single<BuyAgainResponse>
}
