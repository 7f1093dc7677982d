/*
 * Holds the OrderCutoff Gson reads from "data", and value = "data" matches the plain form.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.order.model.OrderCutoff

class InnerOrderCutoffResult {
    @SerializedName(value = "data")
    lateinit var data: OrderCutoff
}
