/*
 * Gson "result" layer of the status update reply, holding its "data" object.
 */
package com.ixrotix.repo.recharge.remote

import com.google.gson.annotations.SerializedName

class UpdateRechargeBeansStatusResult {
    @SerializedName("data")
    lateinit var data: UpdateRechargeBeansStatus
}
