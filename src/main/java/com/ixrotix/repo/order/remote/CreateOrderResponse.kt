/*
 * Gson model for the outer "result" object of the create-order reply.
 */
package com.ixrotix.repo.order.remote

import com.google.gson.annotations.SerializedName

internal class CreateOrderResponse {
    @SerializedName("result") lateinit var result: InnerCreateOrderResult
}
