/*
 * Top-level Gson shape of a dish-details response, which wraps the data under "result".
 */
package com.ixrotix.repo.restaurant.remote

import com.google.gson.annotations.SerializedName

class RestaurantDetailsDishResponse {
    @SerializedName("result")
    lateinit var result: InnerRestaurantDetailsDishResult
}
