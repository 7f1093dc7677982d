/*
 * Invites a friend from the Profile tab while logged in as the demo account. A malformed address
 * must give an error toast and send no e-mail. A valid address padded with spaces must be sent to
 * the trimmed address, and the invite screen must close.
 */
package com.ixrotix.hungrysd17.main.profile.invitefriends

import android.widget.EditText
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.profile.ProfileJobTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J35: a friend invited by e-mail from the Profile tab; a malformed address is refused. */
@RunWith(RobolectricTestRunner::class)
class InviteFragmentTest : ProfileJobTest() {

    @Test
    fun aFriendIsInvitedByEmailAndAMalformedAddressRefused() {
        logIn()
        openProfile()
        val invite = tap<InviteFragment>(R.id.ll_profile_invite_friends, "/app/fragment/invite_friends")
        val field = invite.requireView().findViewById<EditText>(R.id.edt_invite_friends)
        val send = invite.requireView().findViewById<android.view.View>(R.id.btn_invite_friends)

        field.setText("friend-at-example.com")
        send.performClick()
        waitFor { toastText() != null }
        assertEquals("Email address format is invalid.", toastText())
        // Zero mails shows the format check ran before any request.
        assertEquals(0, server.sentEmails().size)

        field.setText(" friend@example.com ")
        send.performClick()
        // Waits both for the mail and for the invite screen's removal.
        waitFor { server.sentEmails().isNotEmpty() && !invite.isAdded }
        assertEquals(app.getString(R.string.send_successful), toastText())
        val mail = server.sentEmails().single()
        // The recipient arrives without the surrounding spaces.
        assertEquals("friend@example.com", mail["to"].asString)
        assertEquals("Demo Diner invited you", mail["subject"].asString)
    }
}
