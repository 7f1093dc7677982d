/*
 * Holds the user's notification switches, each false unless set, plus a list of channel names,
 * with every field mapped to its JSON key by Gson.
 */
package com.ixrotix.repo.login.model

import com.google.gson.annotations.SerializedName

data class UserNotification(
    @SerializedName("openSystem")
    var openSystem: Boolean = false,
    @SerializedName("openPromotion")
    var openPromotion: Boolean = false,
    @SerializedName("openNews")
    var openNews: Boolean = false,
    @SerializedName("openEmailReceipt")
    var openEmailReceipt: Boolean = false,
    @SerializedName("notificationChannels")
    var notificationChannels: ArrayList<String>
)
