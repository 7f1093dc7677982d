/*
 * Pairs a dish id with a float rating; Gson reads and writes them under the fixed keys "dishId"
 * and "rating".
 */
package com.ixrotix.repo.order.model

import com.google.gson.annotations.SerializedName

data class Ratings(
    @SerializedName("dishId") var dishId: String = "",
    @SerializedName("rating") var rating: Float = 0.0f
)
