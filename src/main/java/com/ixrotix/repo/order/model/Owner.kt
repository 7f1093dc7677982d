/*
 * Gson-mapped contact and delivery details of an order's owner, with every field defaulting to an
 * empty string.
 */
package com.ixrotix.repo.order.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key of each field matches its property name.
 */
data class Owner(
    @SerializedName(value = "name") var name: String = "",
    @SerializedName(value = "userId") var userId: String = "",
    @SerializedName(value = "phone") var phone: String = "",
    @SerializedName(value = "email") var email: String = "",
    @SerializedName(value = "address") var address: String = "",
    @SerializedName(value = "city") var city: String = "",
    @SerializedName(value = "deliveryTime") var deliveryTime: String = ""
)
