package com.ixrotix.repo.profile.remote

import com.google.gson.annotations.SerializedName

/**
 * @property type The type of the notification channel.
 * @property status The status of the notification channel.
 */
data class NotificationChannel(
    @SerializedName("type")
    var type: String = "",
    @SerializedName("status")
    var status: Boolean? = null
)
