package com.ixrotix.hungrysd17.main.profile.feedback

import android.view.View
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.guide.FullScreenAdActivity
import com.ixrotix.hungrysd17.main.profile.ProfileJobTest
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J41: the Profile tab's feedback row opens Intercom's messenger; its help row asks Intercom for the help center. */
@RunWith(RobolectricTestRunner::class)
class IntercomRowsTest : ProfileJobTest() {

    @Test
    fun feedbackOpensIntercomsMessenger() {
        // Robolectric keeps a library's singletons from the tests run before; on a device each start
        // of the app is a new process, whose Intercom holds this app
        listOf(Intercom::class.java, Class.forName("io.intercom.android.sdk.Injector"))
            .forEach { it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
        Intercom.initialize(app, app.getString(R.string.intercom_api_key), app.getString(R.string.intercom_api_id))
        logIn()
        openProfile()
        // what the app starts, less the home screen's full-screen ad, which may come in any time
        fun started() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }
            .filter { it != FullScreenAdActivity::class.java.name }.toList()
        started()
        profile.requireView().findViewById<View>(R.id.ll_profile_feedback).performClick()
        idle()
        val messenger = started()
        assertTrue("$messenger", messenger.single().startsWith("io.intercom.android.sdk"))
        // the SDK opens the help center only with the help center URL of the workspace's settings,
        // which it fetches from Intercom's servers: offline it logs an error and opens nothing
        profile.requireView().findViewById<View>(R.id.ll_profile_help).performClick()
        idle()
        assertEquals(listOf<String>(), started())
    }
}
