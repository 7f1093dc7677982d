/*
 * Outer membership list reply; Gson fills result from its "result" key.
 */
package com.ixrotix.repo.memberVip.remote

import com.google.gson.annotations.SerializedName

class GetMembershipListResponse {
    @SerializedName("result")
    lateinit var result: GetMembershipListResult
}
