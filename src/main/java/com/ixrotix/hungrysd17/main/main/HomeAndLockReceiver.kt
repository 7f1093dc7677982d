/*
 * Sets the shared Config.loggedIn flag to true when the system closes its dialogs because the home
 * or recent-apps key was pressed, or when the screen turns off; MainActivity registers it for
 * these broadcasts.
 */
package com.ixrotix.hungrysd17.main.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.ixrotix.hungrysd17.common.Config

class HomeAndLockReceiver : BroadcastReceiver() {

    private val SYSTEM_REASON = "reason"
    private val SYSTEM_HOME_KEY = "homekey"
    private val SYSTEM_RECENT_APPS = "recentapps"
    private val SYSTEM_LOCK_SCREEN = "dream"

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Any other reason extra, including a missing one, leaves loggedIn unchanged.
        if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
            val reason = intent.getStringExtra(SYSTEM_REASON)
            if (TextUtils.equals(reason, SYSTEM_HOME_KEY)
                    || TextUtils.equals(reason, SYSTEM_RECENT_APPS)
            ) {
                Config.instance.loggedIn = true
            }
        } else if (action == Intent.ACTION_SCREEN_OFF) {
            Config.instance.loggedIn = true
        }
    }
}
