/*
 * Gson maps the JSON "result" key here, whose "data" holds an OrderCutoff.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName

class OrderCutoffResponse {
    @SerializedName("result")
    lateinit var result: InnerOrderCutoffResult
}
