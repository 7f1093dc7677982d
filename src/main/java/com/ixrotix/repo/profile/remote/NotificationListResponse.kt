package com.ixrotix.repo.profile.remote

import com.google.gson.annotations.SerializedName

/**
 * @property result The InnerNotificationListResult of the Notification List.
 */
class NotificationListResponse {
    /**
     * Gson sets this by reflection; reading it before then, or when the JSON has no "result",
     * throws.
     */
    @SerializedName("result")
    lateinit var result: InnerNotificationListResult
}
