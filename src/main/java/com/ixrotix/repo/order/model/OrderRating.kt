/*
 * Gson-mapped record pairing an order id with its list of ratings.
 */
package com.ixrotix.repo.order.model

import com.google.gson.annotations.SerializedName

data class OrderRating(
    @SerializedName(value = "orderId") var orderId: String = "",
    @SerializedName(value = "ratings") var ratings: ArrayList<Ratings>
)
