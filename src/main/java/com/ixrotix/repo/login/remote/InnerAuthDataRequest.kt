/*
 * Mirrors AuthDataRequest field for field with the same JSON names but is visible only inside its
 * module. AccountRemoteSource sends it to AccountApi after toBean fills it.
 */
package com.ixrotix.repo.login.remote

import com.google.gson.annotations.SerializedName

import java.util.HashMap

internal class InnerAuthDataRequest {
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
