/*
 * Holds an auth-data sign-in request as Gson-named fields. authData, installationId and platform
 * are lateinit, so toBean throws unless all three are assigned first.
 */
package com.ixrotix.repo.login.remote

import com.google.gson.annotations.SerializedName

import java.util.HashMap

class AuthDataRequest {
    @SerializedName("authData")
    lateinit var authData: HashMap<String, Any>
    @SerializedName("avatarURL")
    var avatarURL: String? = null
    @SerializedName("birthday")
    var birthday: String? = null
    @SerializedName("installationId")
    lateinit var installationId: String
    @SerializedName("nickname")
    var nickname: String? = null
    @SerializedName("platform")
    lateinit var platform: String
}
