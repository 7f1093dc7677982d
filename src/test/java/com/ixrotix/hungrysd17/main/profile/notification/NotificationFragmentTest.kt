/*
 * Checks the notification screen against the stub backend. A sign-up naming the demo user's email
 * as inviter runs first, so the demo account holds two notices. The test then logs in, opens the
 * profile and taps into the notification fragment, and reads the title and new tag of each
 * laid-out row. After the header's right-hand text is tapped, every row's new tag must be hidden
 * and every notice stored on the server must be flagged isRead.
 */
package com.ixrotix.hungrysd17.main.profile.notification

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.profile.ProfileJobTest
import com.ixrotix.repo.common.di.RepoModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J38: the user's notifications listed newest first, unread ones tagged new until all are read. */
@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest : ProfileJobTest() {

    @Test
    fun notificationsAreListedAndAllMarkedRead() {
        // a friend signing up with the demo user's invitation adds a second notice
        RepoModule().provideMemberRepository(app).parseSignUp("area_sd_dt", "bob@example.com", "pw123456", "demo@example.com", "install-2").blockingGet()
        logIn()
        openProfile()
        val notices = tap<NotificationFragment>(R.id.ll_profile_notification, "/app/fragment/notification")
        val list = notices.requireView().findViewById<RecyclerView>(R.id.rlv_notification)
        // The item count falls back to 0 while no adapter is attached, so the condition stays
        // false instead of throwing until both notices are in.
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        fun rows(): List<Pair<String, Boolean>> {
            // rows() gives the list a fixed 1080 by 4000 box before reading children, because a
            // RecyclerView creates its child views only during layout; each row becomes its title
            // paired with whether its new tag is VISIBLE.
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            return (0 until list.childCount).map { list.getChildAt(it) }.map {
                it.findViewById<TextView>(R.id.item_notice_title).text.toString() to
                        (it.findViewById<View>(R.id.item_notice_new_tag).visibility == View.VISIBLE)
            }
        }
        // Newest first: the friend notice created in this test comes before the welcome notice,
        // and both start unread.
        assertEquals(listOf("Your friend joined" to true, "Welcome!" to true), rows())

        notices.requireView().findViewById<TextView>(R.id.header_right_text).performClick()
        waitFor { rows().none { it.second } }
        assertEquals(listOf("Your friend joined" to false, "Welcome!" to false), rows())
        // The backend must agree with the screen: each entry in the stored user's notifications
        // array has isRead set to true.
        assertTrue(server.findUserByEmail("demo@example.com")!!.getAsJsonArray("notifications").all { it.asJsonObject["isRead"].asBoolean })
    }
}
