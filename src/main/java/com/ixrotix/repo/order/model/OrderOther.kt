/*
 * Holds extra order details, a device string and two boolean flags, mapped to JSON by Gson.
 */
package com.ixrotix.repo.order.model

import com.google.gson.annotations.SerializedName

data class OrderOther(
    @SerializedName("deviceSystem")
    var deviceSystem:  String = "",
    @SerializedName("isFirstOrder")
    var isFirstOrder:  Boolean = false,
    @SerializedName("isCash")
    var isCash:        Boolean = false
)
