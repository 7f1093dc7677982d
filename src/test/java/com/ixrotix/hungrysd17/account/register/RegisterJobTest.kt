/*
 * Signs up through the login screen's sign-up link against the stub server. The first try uses the
 * demo user's address, which the server already has. It must fail with a toast and store nothing.
 * The second uses a new address with the demo user as referral. It must open WelcomeActivity with
 * the new account on disk, and the server's record for the new user must keep the referral e-mail.
 */
package com.ixrotix.hungrysd17.account.register

import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.account.AccountJobs.app
import com.ixrotix.hungrysd17.account.AccountJobs.click
import com.ixrotix.hungrysd17.account.AccountJobs.open
import com.ixrotix.hungrysd17.account.AccountJobs.start
import com.ixrotix.hungrysd17.account.AccountJobs.startServer
import com.ixrotix.hungrysd17.account.AccountJobs.storedAccount
import com.ixrotix.hungrysd17.account.AccountJobs.toast
import com.ixrotix.hungrysd17.account.AccountJobs.type
import com.ixrotix.hungrysd17.account.AccountJobs.waitUntil
import com.ixrotix.hungrysd17.account.login.LoginActivity
import com.ixrotix.hungrysd17.account.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J04: signing up from the login screen, with a referral e-mail, then the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class RegisterJobTest {

    @Test
    fun signsUpAndOpensTheWelcomeScreen() {
        val server = startServer()
        try {
            val login = open("/app/login", LoginActivity::class.java)
            click(login, R.id.tv_sign_up)
            val register = start(RegisterActivity::class.java)
            type(register, R.id.edit_username, "demo@example.com")
            type(register, R.id.edit_password, "pw123456")
            click(register, R.id.btn_sign_up)
            waitUntil { toast() == "Account already exists for this email address." }
            assertNull(storedAccount())

            // The password typed for the first try stays in its field, so only the email and the
            // referral change.
            type(register, R.id.edit_username, "new@example.com")
            type(register, R.id.edit_referral_email, "demo@example.com")
            click(register, R.id.btn_sign_up)
            // Waits without consuming the intent; start() then takes it and asserts that it names
            // WelcomeActivity.
            waitUntil { shadowOf(app).peekNextStartedActivity() != null }
            start(WelcomeActivity::class.java)
            assertEquals("new@example.com", storedAccount()!!.email)
            // findUserByEmail reads the server's own record, so this checks what reached the
            // backend, not what the app cached.
            assertEquals("demo@example.com", server.findUserByEmail("new@example.com")["referredUserEmail"].asString)
        } finally {
            server.stop()
        }
    }
}
