/*
 * Holds one Restaurant read from "data", unlike the list in InnerHomeRestaurantListResult.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.restaurant.model.Restaurant

class InnerRestaurantInfoResult {
    @SerializedName("data")
    lateinit var data: Restaurant
}
