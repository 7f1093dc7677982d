/*
 * Drives the home screen's update prompt from start to finish under Robolectric. The installed
 * version name is lowered and a store activity is registered so the view intent resolves.
 * MainActivity is then built, and updateDialog polls the home fragment's child fragments until the
 * prompt appears. The test checks the prompt text, that it cannot be cancelled, that its close
 * icon shows, and that the download button starts the store intent and removes the dialog.
 * withServer keeps the backend up and resets the area and account state afterwards.
 */
package com.ixrotix.hungrysd17.main.home.home.view

import com.ixrotix.hungrysd17.JobServer
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.main.main.MainScreens.app
import com.ixrotix.hungrysd17.main.main.MainScreens.updateDialog
import com.ixrotix.hungrysd17.main.main.MainScreens.withServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J50: an installed version older than the backend's current one gets the update prompt on the home screen. */
@RunWith(RobolectricTestRunner::class)
class UpdateAppDialogFragmentTest {

    @Test
    fun anOlderVersionIsOfferedTheStorePage() = withServer {
        // This is set before the activity is built, so the home screen reads 0.9 when it compares
        // versions.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9"
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.deliveryapp")).setPackage("com.android.vending")
        // Registers an activity that answers this exact intent, so a package-manager query for a
        // handler of the store link finds one.
        shadowOf(app.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" }
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = updateDialog(main)
        val view = dialog.requireView()
        assertEquals("Group buys from more vendors and faster checkout.", view.findViewById<TextView>(R.id.tv_update_content).text.toString())
        assertFalse(dialog.isCancelable)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_update_close).visibility) // 0.9 is above the minimum
        view.findViewById<View>(R.id.btn_update_download).performClick()
        // Runs the work the click posted, the activity start and the dialog dismissal, before the
        // assertions read their results.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=com.example.deliveryapp", JobServer.nextStarted().dataString)
        assertFalse(dialog.isAdded)
    }
}
