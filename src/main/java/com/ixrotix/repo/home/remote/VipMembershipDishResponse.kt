/*
 * Gson maps the JSON "result" key here, whose "data" holds a MembershipModeDish list.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName

class VipMembershipDishResponse {
    @SerializedName("result")
    lateinit var result: InnerVipMembershipDishResult
}
