/*
 * Walks a later start through the splash and the main screen inside withServer, then opens the
 * full-screen ad that the main screen starts and checks its skip countdown and its click-through.
 * Each screen is built by hand from the intent its predecessor started, in the order the app
 * starts them.
 */
package com.ixrotix.hungrysd17.guide

import android.content.Intent
import android.os.Looper
import android.widget.Button
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.main.main.MainScreens.app
import com.ixrotix.hungrysd17.main.main.MainScreens.nextStarted
import com.ixrotix.hungrysd17.main.main.MainScreens.withServer
import com.ixrotix.hungrysd17.utils.InstallUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J08: on a later start the home screen fetches the full-screen ad and shows it with its skip countdown. */
@RunWith(RobolectricTestRunner::class)
class FullScreenAdActivityTest {

    @Test
    fun homeOpensTheAdWhichCountsDownAndATapOpensItsLink() = withServer {
        // Marks the install as past onboarding, so the splash starts MainActivity directly.
        InstallUtil.setFirstTimeInstall(app)
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Robolectric.buildActivity(MainActivity::class.java, nextStarted(MainActivity::class.java.name)).setup()
        // The main screen starts the ad during its setup, so the ad's intent is already queued
        // here.
        val adIntent = nextStarted(FullScreenAdActivity::class.java.name)
        val ad = Robolectric.buildActivity(FullScreenAdActivity::class.java, adIntent).setup().get()
        val skip = ad.findViewById<Button>(R.id.btn_full_mob_skip)
        assertEquals("Skip 5 s", skip.text.toString())
        // Waits 1.1 s of real time and then runs the looper; one tick moves the label from 5 to 4.
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Skip 4 s", skip.text.toString())
        ad.findViewById<android.view.View>(R.id.iv_full_mob_ad).performClick()
        // Tapping the ad image both finishes the ad screen and starts the link checked below.
        assertTrue(ad.isFinishing)
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://share.example.com/promo/night-snack", link.dataString) // the first of the area's two full-screen ads
    }
}
