/*
 * Gson maps the JSON "result" key into an InnerBooleanResult wrapper held here.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName

class BooleanResponse {
    @SerializedName("result")
    lateinit var result: InnerBooleanResult
}
