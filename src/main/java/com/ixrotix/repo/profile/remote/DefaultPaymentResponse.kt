/*
 * Wraps the result key of a default payment reply; result is lateinit and unset until parsed.
 */
package com.ixrotix.repo.profile.remote

import com.google.gson.annotations.SerializedName

class DefaultPaymentResponse {
    @SerializedName("result")
    lateinit var result: InnerDefaultPaymentResult
}
