/*
 * Inner layer of the order day envelope, holding the UserOrderDay under data.
 */
package com.ixrotix.repo.initdata.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.initdata.model.UserOrderDay

class InnerUserOrderDayResult {
    @SerializedName("data")
    lateinit var data: UserOrderDay
}
