/*
 * Gson "result" layer of the recharge money reply, holding its "data" object.
 */
package com.ixrotix.repo.recharge.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.recharge.model.PayRechargeMoney

class RechargeMoneyResult {
    @SerializedName("data")
    lateinit var data: PayRechargeMoney
}
