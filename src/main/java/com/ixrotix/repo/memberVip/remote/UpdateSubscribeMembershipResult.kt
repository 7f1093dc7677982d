/*
 * Middle layer of the status update reply, holding the status object under "data".
 */
package com.ixrotix.repo.memberVip.remote

import com.google.gson.annotations.SerializedName

class UpdateSubscribeMembershipResult {
    @SerializedName("data")
    lateinit var data: UpdateSubscribeMembershipStatus
}
