/*
 * Holds one order as exchanged in JSON through Gson, with each property tied to its wire key by
 * @SerializedName, so a Kotlin property can be renamed without changing the JSON key. Every
 * constructor parameter has a default, so Kotlin also generates a no-argument constructor, and
 * Gson can fill in only the keys that are present.
 */
package com.ixrotix.repo.order.model

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.address.model.UserPickupMethod
import com.ixrotix.repo.groupon.model.VendorDeliveryType
import com.ixrotix.repo.initdata.model.CountryName
import com.ixrotix.repo.profile.model.Coupon

/**
 * Text fields default to empty strings and nested parts to null, so callers must null-check the
 * nested parts. The deliveryType and state defaults are stored as the toString() of their
 * constants, not the constants themselves. Data-class equality compares every field, including the
 * detail list.
 */
data class Order(
    @SerializedName("id") var id: String = "",
    @SerializedName("orderId") var orderId: String = "",
    @SerializedName("mealMode") var mealMode: String = "",
    @SerializedName("status") var status: String = "",
    @SerializedName("shareLink") var shareLink: String = "",
    @SerializedName("detail") var detail: ArrayList<OrderDetail>? = null,
    @SerializedName("chargeId") var chargeId: String = "",
    @SerializedName("beans") var beans: OrderBean? = null,
    @SerializedName("date") var date: OrderDate? = null,
    @SerializedName("price") var price: OrderPrice? = null,
    @SerializedName("owner") var owner: Owner? = null,
    @SerializedName("coupon") var coupon: Coupon? = null,
    @SerializedName("promotion") var promotion: OrderPromotion? = null,
    @SerializedName("other") var other: OrderOther? = null,
    @SerializedName("driver") var driver: OrderDriver? = null,
    @SerializedName("isOpenLottery") var isOpenLottery: Boolean?  = null,
    @SerializedName("isWebRedPacketOpen") var isWebRedPacketOpen: Boolean? = null,
    @SerializedName("nihaoPaySignature") var nihaoPaySignature: String = "",
    @SerializedName("shareMessage") var shareMessage: String = "",
    @SerializedName("grouponScheduleId") var grouponScheduleId: String = "",
    @SerializedName("customerPickupMethod") var customerPickupMethod: UserPickupMethod? = null,
    @SerializedName("membership") var membership: OrderMembership? = null,
    @SerializedName("deliveryType") var deliveryType: String = VendorDeliveryType.HungryUS.toString(),
    @SerializedName("state") var state: String = CountryName.America.toString()
)
