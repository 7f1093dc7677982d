/*
 * Top-level Gson shape of a restaurant-list response, which wraps its data under "result".
 */
package com.ixrotix.repo.restaurant.remote

import com.google.gson.annotations.SerializedName

class RestaurantListResponse {
    @SerializedName("result")
    lateinit var result: InnerRestaurantListResult
}
