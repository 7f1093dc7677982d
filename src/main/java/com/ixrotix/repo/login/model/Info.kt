package com.ixrotix.repo.login.model

import com.google.gson.annotations.SerializedName

/**
 * The user's profile info as the backend returns it after an update.
 */
class Info {
    @SerializedName("avatar")
    var avatar: InfoAvatar? = null
}
