/*
 * Gson model for the locations-in-city reply, payload nested under result.
 */
package com.ixrotix.repo.address.remote

import com.google.gson.annotations.SerializedName

class GetLocationsInCityResponse {

    @SerializedName("result")
    lateinit var result: InnerGetLocationsInCityResult

}
