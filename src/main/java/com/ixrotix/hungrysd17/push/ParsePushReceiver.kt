/*
 * Reacts to Parse push notifications by reading the JSON payload under the "com.parse.Data" extra
 * and matching substrings of its "alert" text. When a push arrives, an alert with "order has
 * arrived" and without "expired" sets the shared Constants.INSTANCE.isEnabled flag. When a push is
 * opened, that alert also opens MainActivity, while an "expired" alert shows a toast and opens
 * LoginActivity. Each hook calls the superclass first, so the library's own handling runs before
 * this routing.
 */
package com.ixrotix.hungrysd17.push

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.ixrotix.hungrysd17.account.login.LoginActivity
import com.ixrotix.hungrysd17.common.Constants
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.parse.ParsePushBroadcastReceiver
import org.json.JSONException
import org.json.JSONObject

class ParsePushReceiver : ParsePushBroadcastReceiver() {
    override fun onPushOpen(context: Context, intent: Intent) {
        super.onPushOpen(context, intent)

        if (intent.extras == null) {
            return
        }

        try {
            val json = intent.extras?.getString("com.parse.Data")
            if (!TextUtils.isEmpty(json)) {
                val jsonObj = JSONObject(json)
                val activity: Intent
                // "expired" is tested first, so an alert with both phrases opens login and leaves
                // the flag unchanged. getString throws JSONException when "alert" is missing,
                // which lands in the catch below and opens no screen.
                if (jsonObj.getString("alert").contains("expired")) {
                    Toast.makeText(context, "Your session token is expired, please re-log in.", Toast.LENGTH_SHORT).show()
                    activity = Intent(context, LoginActivity::class.java)
                } else if (jsonObj.getString("alert").contains("order has arrived")) {
                    Constants.INSTANCE.isEnabled = true
                    activity = Intent(context, MainActivity::class.java)
                } else {
                    activity = Intent(context, MainActivity::class.java)
                }
                // CLEAR_TOP with SINGLE_TOP reuses an instance of the target already on the back
                // stack. NEW_TASK is needed because a receiver's context is not an activity.
                activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                context.startActivity(activity)
            }
        } catch (e: JSONException) {
            Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
        }

    }

    override fun onPushReceive(context: Context, intent: Intent) {
        super.onPushReceive(context, intent)

        if (intent.extras == null) {
            return
        }

        try {
            val json = intent.extras?.getString("com.parse.Data")
            if (!TextUtils.isEmpty(json)) {
                val jsonObj = JSONObject(json)
                // Applies the same test as the open path but starts nothing, so the flag is set as
                // soon as the push arrives.
                if (!jsonObj.getString("alert").contains("expired")  && jsonObj.getString("alert").contains("order has arrived")) {
                    Constants.INSTANCE.isEnabled = true
                }
            }
        } catch (e: JSONException) {
            Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
        }
    }
}
