/*
 * Gson maps the JSON "result" key here, whose "data" holds RestaurantsData.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName

class RestaurantsResponse {
    @SerializedName("result")
    lateinit var result: InnerRestaurantsResult
}
