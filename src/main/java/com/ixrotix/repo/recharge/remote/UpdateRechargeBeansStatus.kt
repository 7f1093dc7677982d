/*
 * Innermost Gson object of the status update reply, holding its "status" string.
 */
package com.ixrotix.repo.recharge.remote

import com.google.gson.annotations.SerializedName

class UpdateRechargeBeansStatus {
    @SerializedName("status")
    lateinit var status: String
}
