/*
 * Gson maps the JSON "result" key here, whose "data" holds a Restaurant list.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName

class HomeRestaurantListResponse {
    @SerializedName("result")
    lateinit var result: InnerHomeRestaurantListResult
}
