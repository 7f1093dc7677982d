/*
 * Holds one group-buy vendor's scheduled delivery slot, read from JSON by Gson: delivery and
 * cutoff dates, order counts and totals beside their expected and minimum figures, pickup and fee
 * flags, and the vendor, goods ids and dishes it offers. Gson maps each property by its
 * SerializedName key, and clone builds a second instance from the current values.
 */
package com.ixrotix.repo.groupon.model

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.home.model.Dish
import java.util.Date

/**
 * 团购商家
 */
data class VendorSchedule(
    @SerializedName("id")
    var id: String?,
    @SerializedName("deliveryDate")
    var deliveryDate: Date?,
    @SerializedName("areaId")
    var areaId: String?,
    @SerializedName("vendorId")
    var vendorId: String?,
    @SerializedName("dateLocalization")
    var dateLocalization: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("vendor")
    var vendor: Vendor?,
    @SerializedName("available")
    var available:Boolean? = false,
    @SerializedName("goodsIds")
    var goodsIds: ArrayList<String>?,
    @SerializedName("currentOrderCount")
    var currentOrderCount: Int = 0,
    @SerializedName("expectOrderCount")
    var expectOrderCount: Int = 0,
    @SerializedName("cutOffDate")
    var cutOffDate: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("currentOrderTotal")
    var currentOrderTotal: Long,
    @SerializedName("minimumOrderTotal")
    var minimumOrderTotal: Long,
    @SerializedName("pickupTime")
    var pickupTime: String,
    @SerializedName("deliveryMethod")
    var deliveryMethod: ArrayList<String>,
    @SerializedName("shareMessage")
    var shareMessage: String,
    @SerializedName("isHot")
    var isHot: Boolean = false,
    @SerializedName("isNoServiceFee")
    var isNoServiceFee: Boolean = false,
    @SerializedName("isNoDeliveryFee")
    var isNoDeliveryFee: Boolean = false,
    @SerializedName("deliveryType")
    var deliveryType: VendorDeliveryType,
    @SerializedName("orderMinPayment")
    var orderMinPayment: Long,
    @SerializedName("goods")
    var goods: ArrayList<Dish>?
) {
    // Returns a new outer object, but the Date, Vendor, VendorDeliveryType and the three lists are
    // passed by reference, so adding a dish to the clone's goods also changes the original's.
    fun clone(): VendorSchedule {
        // Arguments are positional and must follow the constructor's order. If a new parameter
        // with a default is left out here, the clone silently gets that default instead of the
        // source value. The copy() that Kotlin generates for data classes produces the same
        // shallow result without this list.
        return VendorSchedule(
            id,
            deliveryDate,
            areaId,
            vendorId,
            dateLocalization,
            name,
            vendor,
            available,
            goodsIds,
            currentOrderCount,
            expectOrderCount,
            cutOffDate,
            status,
            currentOrderTotal,
            minimumOrderTotal,
            pickupTime,
            deliveryMethod,
            shareMessage,
            isHot,
            isNoServiceFee,
            isNoDeliveryFee,
            deliveryType,
            orderMinPayment,
            goods
        )
    }
}
