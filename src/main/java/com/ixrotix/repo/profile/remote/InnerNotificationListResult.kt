/*
 * Maps the JSON data key onto the datas property, which holds the Notification list.
 */
package com.ixrotix.repo.profile.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.profile.model.Notification
import java.util.ArrayList

class InnerNotificationListResult {
    @SerializedName("data")
    lateinit var datas: ArrayList<Notification>
}
