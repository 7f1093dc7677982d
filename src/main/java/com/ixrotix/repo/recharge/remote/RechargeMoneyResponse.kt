/*
 * Gson root of the recharge money reply, wrapping its "result" object.
 */
package com.ixrotix.repo.recharge.remote

import com.google.gson.annotations.SerializedName

class RechargeMoneyResponse {
    @SerializedName("result")
    lateinit var result: RechargeMoneyResult
}
