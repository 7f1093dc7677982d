/*
 * Gson model that fills result from the reply's "result" key.
 */
package com.ixrotix.repo.address.remote

import com.google.gson.annotations.SerializedName

class FetchDtdRegionResponse {
    @SerializedName("result")
    lateinit var result: InnerFetchDtdResponseResult
}
