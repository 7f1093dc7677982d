/*
 * Gson-mapped wrapper for a single status string, bound to the JSON key status.
 */
package com.ixrotix.repo.order.model

import com.google.gson.annotations.SerializedName

data class NihaoPayUpdateStatus (
        @SerializedName("status")
        var status: String = ""
)
