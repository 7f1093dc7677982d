package com.ixrotix.repo.profile.remote

import com.google.gson.annotations.SerializedName

/**
 * @property openSystem The status whether to open system notifications.
 * @property openPromotion The status whether to open promotion notifications.
 * @property openNews The status whether to open news notifications.
 * @property openEmailReceipt The status whether to open email receipt notifications.
 * @property notificationChannel The [NotificationChannel] of the UpdateReadPushNotificationBody.
 */
data class UpdateReadPushNotificationBody(
    @SerializedName("openSystem")
    var openSystem: Boolean = false,
    @SerializedName("openPromotion")
    var openPromotion: Boolean = false,
    @SerializedName("openNews")
    var openNews: Boolean = false,
    @SerializedName("openEmailReceipt")
    var openEmailReceipt: Boolean = false,
    @SerializedName("notificationChannel")
    var notificationChannel: NotificationChannel? = null
)
