/*
 * Gson maps the JSON "result" key here, whose "data" holds a Dish list.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName

class DishListResponse {
    @SerializedName("result")
    lateinit var result: InnerDishListResult
}
