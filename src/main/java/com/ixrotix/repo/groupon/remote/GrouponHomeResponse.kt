/*
 * Outer shell of the home reply; reading result throws if Gson left it unset.
 */
package com.ixrotix.repo.groupon.remote

import com.google.gson.annotations.SerializedName

class GrouponHomeResponse {
    @SerializedName("result")
    lateinit var result: InnerGrouponHomeResult
}
