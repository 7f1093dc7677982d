/*
 * Holds an order's price breakdown, mapped to JSON by serialized name; the first six fields have
 * defaults, while the five fee fields are nullable and have none, so direct construction must pass
 * each of them.
 */
package com.ixrotix.repo.order.model

import com.google.gson.annotations.SerializedName

data class OrderPrice(
    @SerializedName("paymentMethod")
    var paymentMethod:               String = "",
    @SerializedName("subtotal")
    var subtotal:                    Double = 0.0,
    @SerializedName("total")
    var total:                       Double = 0.0,
    @SerializedName("origin")
    var origin:                      Double = 0.0,

    @SerializedName("tax")
    var tax:                         Double = 0.0,
    @SerializedName("transactionFee")
    var transactionFee:              Double = 0.0,

    @SerializedName("deliveryFee")
    var deliveryFee:                 Double?,

    @SerializedName("noPromotionServiceFee")
    var noPromotionServiceFee:       Double?,

    @SerializedName("serviceFee")
    var serviceFee:                  Double?,

    @SerializedName("guaranteeFee")
    var guaranteeFee:                Double?,

    @SerializedName("tipFee")
    var tipFee:                      Double?
)
