/*
 * Holds the RestaurantsData Gson reads from "data", which stays unset if the key is absent.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName

class InnerRestaurantsResult {
    @SerializedName("data")
    lateinit var data: RestaurantsData
}
