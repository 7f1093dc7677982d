/*
 * Innermost status update object; Gson sets status from the "status" key.
 */
package com.ixrotix.repo.memberVip.remote

import com.google.gson.annotations.SerializedName

class UpdateSubscribeMembershipStatus {
    @SerializedName("status")
    lateinit var status: String
}
