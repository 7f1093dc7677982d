/*
 * Gson root of the status update reply, wrapping its "result" object.
 */
package com.ixrotix.repo.recharge.remote

import com.google.gson.annotations.SerializedName

class UpdateRechargeBeansStatusResponse {
    @SerializedName("result")
    lateinit var result: UpdateRechargeBeansStatusResult
}
