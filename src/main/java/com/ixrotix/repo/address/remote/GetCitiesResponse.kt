/*
 * Gson model for the cities reply, whose payload sits under result.
 */
package com.ixrotix.repo.address.remote

import com.google.gson.annotations.SerializedName

class GetCitiesResponse {

    @SerializedName("result")
    lateinit var result: InnerGetCitiesResult

}
