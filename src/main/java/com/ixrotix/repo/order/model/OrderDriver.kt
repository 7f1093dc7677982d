package com.ixrotix.repo.order.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Both id lists stay null, not empty, when absent from the JSON.
 */
data class OrderDriver(
    @SerializedName("ids")
    var ids: ArrayList<String>? = null,
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("pickupDriverIds")
    var pickupDriverIds: ArrayList<String>? = null
)
