/*
 * Walks the password-reset path against the stub server: open the login route, tap forgot
 * password, then submit the reset form. An empty address and one without a domain suffix must send
 * no mail and show the field's prompt. A well-formed address must end in the success toast and one
 * mail to that address. The server is stopped in finally, which frees its port.
 */
package com.ixrotix.hungrysd17.account.forgotpassword

import android.view.View
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.account.AccountJobs.click
import com.ixrotix.hungrysd17.account.AccountJobs.open
import com.ixrotix.hungrysd17.account.AccountJobs.start
import com.ixrotix.hungrysd17.account.AccountJobs.startServer
import com.ixrotix.hungrysd17.account.AccountJobs.toast
import com.ixrotix.hungrysd17.account.AccountJobs.type
import com.ixrotix.hungrysd17.account.AccountJobs.waitUntil
import com.ixrotix.hungrysd17.account.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J06: a password reset asked for from the login screen. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordJobTest {

    @Test
    fun sendsAResetEmailOnlyForAWellFormedAddress() {
        val server = startServer()
        try {
            click(open("/app/login", LoginActivity::class.java), R.id.tv_forgot_password)
            val forgot = start(ForgotPasswordActivity::class.java)
            for (typed in listOf("", "demo@example")) {
                type(forgot, R.id.edt_forgot_email, typed)
                click(forgot, R.id.btn_forgot_send)
            }
            // Nothing signals that a refused address was handled. The looper is idled and a short
            // pause gives any request that did go out time to reach the server before sentEmails
            // is read.
            ShadowLooper.idleMainLooper()
            Thread.sleep(200)
            assertTrue(server.sentEmails().isEmpty())
            assertEquals(View.VISIBLE, forgot.findViewById<View>(R.id.edt_forgot_email).findViewById<View>(R.id.editview_tv_prompt).visibility)

            type(forgot, R.id.edt_forgot_email, "demo@example.com")
            click(forgot, R.id.btn_forgot_send)
            waitUntil { toast() == forgot.getString(R.string.forgot_password_success) }
            assertEquals(listOf("demo@example.com"), server.sentEmails().map { it["to"].asString })
        } finally {
            server.stop()
        }
    }
}
