/*
 * Top-level login reply; Gson maps its "result" key onto InnerLoginResult.
 */
package com.ixrotix.repo.login.remote

import com.google.gson.annotations.SerializedName

class LoginResponse {

    @SerializedName("result")
    lateinit var result: InnerLoginResult
}
