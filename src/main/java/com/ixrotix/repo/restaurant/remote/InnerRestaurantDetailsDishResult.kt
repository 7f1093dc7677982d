/*
 * Gson target for the inner "data" object of a dish-details response, holding the dish model.
 */
package com.ixrotix.repo.restaurant.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.restaurant.model.RestaurantDetailsDish

class InnerRestaurantDetailsDishResult {
    @SerializedName("data")
    lateinit var data: RestaurantDetailsDish
}
