/*
 * Outer shell of the share-info reply; reading result throws if Gson left it unset.
 */
package com.ixrotix.repo.groupon.remote

import com.google.gson.annotations.SerializedName

class GrouponShareInfoResponse {
    @SerializedName("result")
    lateinit var result: InnerGrouponShareInfoResult
}
