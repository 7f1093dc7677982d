/*
 * Maps the JSON "result" key; reading result before it is filled throws.
 */
package com.ixrotix.repo.address.remote

import com.google.gson.annotations.SerializedName

class AddRequestLcoationResponse{
    @SerializedName("result")
    lateinit var result:InnerAddRequestLocationResult
}
