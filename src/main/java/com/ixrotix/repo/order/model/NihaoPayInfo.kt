/*
 * Gson-mapped payment details; every field is a String defaulting to empty, with @SerializedName
 * pinning each JSON key to the property name.
 */
package com.ixrotix.repo.order.model

import com.google.gson.annotations.SerializedName

data class NihaoPayInfo (
        @SerializedName("orderInfo")
        var orderInfo: String = "",

        @SerializedName("amount")
        var amount: String = "",

        @SerializedName("vendor")
        var vendor: String = "",

        @SerializedName("reference")
        var reference: String = ""
)
