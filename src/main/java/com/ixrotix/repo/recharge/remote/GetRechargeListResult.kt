/*
 * Gson "result" layer of the recharge list reply; its "data" array becomes Recharge objects.
 */
package com.ixrotix.repo.recharge.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.recharge.model.Recharge

class GetRechargeListResult {
    @SerializedName("data")
    lateinit var data: ArrayList<Recharge>
}
