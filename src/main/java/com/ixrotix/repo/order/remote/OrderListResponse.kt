/*
 * Gson model for the outer "result" object of one order-list page.
 */
package com.ixrotix.repo.order.remote

import com.google.gson.annotations.SerializedName

internal class OrderListResponse {
    @SerializedName("result") lateinit var result: InnerOrderListResult
}
