package com.ixrotix.hungrysd17.utils

import android.app.Activity

/**
 * Tells whether an activity can still take UI work (shown dialogs, refreshed lists).
 */
object ActivityUtils {

    /** False for a null activity, or one that is finishing or already destroyed. */
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }
}
