/*
 * Groups optional avatar, nickname and phone changes for a profile update; each one stays null
 * unless set.
 */
package com.ixrotix.repo.profile.model

import com.google.gson.annotations.SerializedName

data class UpdateInfo(
    @SerializedName("avatar")
    var avatar: UpdateAvatar? = null,

    @SerializedName("nickname")
    var nickname: String? = null,

    @SerializedName("phone")
    var phone: String? = null
)
