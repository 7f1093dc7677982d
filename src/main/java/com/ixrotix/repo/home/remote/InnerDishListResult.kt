/*
 * Holds the Dish list Gson reads from "data", and reading it while unset throws.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.home.model.Dish

class InnerDishListResult {
    @SerializedName("data")
    lateinit var data: ArrayList<Dish>
}
