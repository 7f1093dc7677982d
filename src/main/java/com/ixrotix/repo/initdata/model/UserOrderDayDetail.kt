/*
 * Holds one order day: its week and date strings and the isOnWeekendOrderMonday flag.
 */
package com.ixrotix.repo.initdata.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor, and keys missing from
 * the JSON keep these values.
 */
data class UserOrderDayDetail(
    @SerializedName("week")
    var week: String = "",
    @SerializedName("date")
    var date:String = "",
    @SerializedName("isOnWeekendOrderMonday")
    var isOnWeekendOrderMonday: Boolean = false
)
