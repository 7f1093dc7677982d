/*
 * Holds the MembershipModeDish list Gson reads from "data", and reading it while unset throws an
 * exception.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.home.model.MembershipModeDish

class InnerVipMembershipDishResult {
    @SerializedName("data")
    lateinit var data: ArrayList<MembershipModeDish>
}
