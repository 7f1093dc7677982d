/*
 * Gson maps the JSON "result" key here, whose "data" holds a single Restaurant.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName

class RestaurantInfoResponse {
    @SerializedName("result")
    lateinit var result: InnerRestaurantInfoResult
}
