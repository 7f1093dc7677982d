/*
 * Gson model for the error detail that is nested in ErrorBodyResponse.error, with an error code
 * and a message.
 */
package com.ixrotix.repo.global

import com.google.gson.annotations.SerializedName

class ErrorMessage {
    @SerializedName("errorCode")
    lateinit var errorMessageCode: String

    @SerializedName("message")
    lateinit var message: String
}
