/*
 * Gson model for an error response body with a code and an error string.
 */
package com.ixrotix.repo.global

import com.google.gson.annotations.SerializedName

class ErrorBodyResponse {
    @SerializedName("code")
    lateinit var code: String

    @SerializedName("error")
    lateinit var error: String
}
