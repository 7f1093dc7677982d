/*
 * Gson root of the recharge list reply, holding the "result" object.
 */
package com.ixrotix.repo.recharge.remote

import com.google.gson.annotations.SerializedName

class GetRechargeListResponse {
    @SerializedName("result")
    lateinit var result: GetRechargeListResult
}
