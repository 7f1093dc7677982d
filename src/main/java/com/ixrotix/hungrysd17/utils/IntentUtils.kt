/*
 * Starts other apps from an activity with implicit intents: a map at a coordinate, the dialer with
 * a number, or a viewer for a URL. Each method does nothing when its input is null, and openUrl
 * also does nothing on an empty string.
 */
package com.ixrotix.hungrysd17.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

object IntentUtils {

    fun openMap(activity: Activity, lon: Double?, lat: Double?) {
        if (lon != null && lat != null) {
            // A geo URI puts latitude before longitude, the reverse of the parameter order.
            val gmmIntentUri = Uri.parse("geo:$lat,$lon")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            activity.startActivity(mapIntent)
        }
    }

    fun dialPhone(activity: Activity, phone: String?) {
        if (phone != null) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            activity.startActivity(intent)
        }
    }

    fun openUrl(activity: Activity, url: String?) {
        if (url.equals("")) {
            return
        }
        if (url != null) {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            activity.startActivity(i)
        }
    }
}
