/*
 * Keeps one-time UI flags in shared preferences through SPUtils, one key per flag. The
 * first-install and first-open-discover flags read true until their setters write false. The
 * free-delivery bubble flag reads false until its setter writes true, and setBubbleForDiscover
 * only writes its key. No method here writes a flag back to its default.
 */
package com.ixrotix.hungrysd17.utils

import android.content.Context
import com.ixrotix.basic.util.SPUtils

object InstallUtil {

    /** Callers written against a companion-style singleton reach the object through this. */
    @JvmField
    val instance = this
    fun isFirstTimeInstall(context: Context): Boolean {
        // The cast to Boolean expects that only a Boolean was stored under this key.
        return SPUtils.get(context, "first_time_install", true) as Boolean
    }

    fun setFirstTimeInstall(context: Context) {
        SPUtils.put(context, "first_time_install", false)
    }

    fun isFirstTimeOpenDiscover(context: Context): Boolean {
        return SPUtils.get(context, "first_time_open_discover", true) as Boolean
    }

    fun setFirstTimeOpenDiscover(context: Context) {
        SPUtils.put(context, "first_time_open_discover", false)
    }

    fun setBubbleForDiscover(context: Context) {
        SPUtils.put(context, "bubble_for_discover", true)
    }

    fun isFreeDeliverySwitchBubbleShown(context: Context): Boolean {
        return SPUtils.get(context, "bubble_for_free_delivery_switch_meal_mode", false) as Boolean
    }

    fun setBubbleForFreeDeliverySwitchMealMode(context: Context) {
        SPUtils.put(context, "bubble_for_free_delivery_switch_meal_mode", true)
    }
}
