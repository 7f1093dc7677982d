/*
 * Gson-mapped order cutoff: a numeric lastTime together with a time type and the current order day
 * as strings.
 */
package com.ixrotix.repo.order.model

import com.google.gson.annotations.SerializedName

data class OrderCutoff(
    @SerializedName("lastTime")
    var lastTime: Long = 0,
    @SerializedName("timeType")
    var timeType: String = "",
    @SerializedName("currentOrderDay")
    var currentOrderDay: String = ""
)
