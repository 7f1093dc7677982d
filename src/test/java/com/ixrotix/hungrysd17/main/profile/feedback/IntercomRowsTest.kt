package com.ixrotix.hungrysd17.main.profile.feedback

import android.view.View
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.profile.ProfileJobTest
import org.junit.Assert.assertNull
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
        logIn()
        openProfile()
        shadowOf(app).clearNextStartedActivities()
        profile.requireView().findViewById<View>(R.id.ll_profile_feedback).performClick()
        idle()
        val messenger = shadowOf(app).nextStartedActivity
        assertTrue("$messenger", messenger!!.component!!.className.startsWith("io.intercom.android.sdk"))
        // the SDK opens the help center only with the help center URL of the workspace's settings,
        // which it fetches from Intercom's servers: offline it logs an error and opens nothing
        profile.requireView().findViewById<View>(R.id.ll_profile_help).performClick()
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
