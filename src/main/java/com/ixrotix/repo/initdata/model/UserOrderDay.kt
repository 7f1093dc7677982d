/*
 * Groups order days by meal. Lunch, dinner and in-area night snacks each map string keys to a
 * UserOrderDayDetail.
 */
package com.ixrotix.repo.initdata.model

import com.google.gson.annotations.SerializedName

data class UserOrderDay(
    @SerializedName("lunch")
    var lunch: HashMap<String, UserOrderDayDetail>,
    @SerializedName("dinner")
    var dinner: HashMap<String, UserOrderDayDetail>,
    @SerializedName("nightSnack")
    var nightSnack: UserOrderDayDetail?,
    @SerializedName("nightSnackInArea")
    var nightSnackInArea: HashMap<String, UserOrderDayDetail>
)
