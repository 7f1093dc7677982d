/*
 * Gson maps the JSON "result" key here, whose "data" holds an address State.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName

class UserStateResponse {
    @SerializedName("result")
    lateinit var result: InnerUserStateResult
}
