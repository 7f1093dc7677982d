/*
 * Opens the about page the way the settings screen does, by building its ARouter route, and shows
 * the resulting dialog fragment over a started MainActivity. It then checks the version text. The
 * JobServer is started before the activity and stopped in finally, so a failed assertion still
 * stops it.
 */
package com.ixrotix.hungrysd17.main.profile.settings.about

import android.os.Looper
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.hungrysd17.JobServer
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J43: the about page, opened through its route as the settings screen opens it, shows the app's
 * version.
 */
@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {

    @Test
    fun showsTheInstalledVersion() {
        val app = RuntimeEnvironment.getApplication()
        val server = JobServer.start()
        try {
            val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The route yields a fragment instance; the cast fails if the route maps to another
            // type.
            val about = ARouter.getInstance().build("/app/fragment/about_us").navigation() as AboutFragment
            about.show(host.supportFragmentManager, "about")
            // Idling the main looper lets the transaction started by show commit, so requireView
            // has a view to return.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Version 1.0", about.requireView().findViewById<TextView>(R.id.tv_about_version).text.toString())
        } finally {
            server.stop()
        }
    }
}
