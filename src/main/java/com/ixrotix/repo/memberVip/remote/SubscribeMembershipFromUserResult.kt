/*
 * Middle layer of the subscription reply, holding the PayMembership under the "data" key.
 */
package com.ixrotix.repo.memberVip.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.memberVip.model.PayMembership

class SubscribeMembershipFromUserResult {
    @SerializedName("data")
    lateinit var data: PayMembership
}
