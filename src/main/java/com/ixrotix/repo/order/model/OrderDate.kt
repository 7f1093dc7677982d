/*
 * Gson-mapped pair of order timestamps, creation and delivery, both null until set.
 */
package com.ixrotix.repo.order.model

import com.google.gson.annotations.SerializedName

import java.util.Date

data class OrderDate(
    @SerializedName("createdAt")
    var createdAt: Date? = null,
    @SerializedName("deliveryDate")
    var deliveryDate: Date? = null
)
