package com.ixrotix.repo.login.model

import com.google.gson.annotations.SerializedName

/**
 * The user's profile info as the backend returns it: avatar, nickname, email and phone.
 */
class Info {
    @SerializedName("avatar")
    var avatar: InfoAvatar? = null

    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("phone")
    var phone: String? = null
}
