/*
 * Unwraps a parsed notification list response into its notification list.
 */
package com.ixrotix.repo.profile.remote

import com.ixrotix.repo.profile.model.Notification

import java.util.ArrayList

fun NotificationListResponse.toBean(): ArrayList<Notification> {
    return this.result.datas
}
