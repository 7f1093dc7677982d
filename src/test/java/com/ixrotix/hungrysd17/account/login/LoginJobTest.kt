/*
 * Runs the login screen against a stub server started before each test and stopped after. It
 * covers a wrong then a right password, the sign-in platform icons, and a session the server no
 * longer knows. Checks read the account both from the disk cache through storedAccount and from
 * HungryAccountUtils in memory, and look at the next activity the app asked to start.
 * SignedInPlatform replaces Platform's signInAnswer, so the WeChat path gets a fixed user.
 */
package com.ixrotix.hungrysd17.account.login

import com.ixrotix.hungrysd17.JobServer
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.account.AccountJobs.app
import com.ixrotix.hungrysd17.account.AccountJobs.cartDish
import com.ixrotix.hungrysd17.account.AccountJobs.click
import com.ixrotix.hungrysd17.account.AccountJobs.open
import com.ixrotix.hungrysd17.account.AccountJobs.start
import com.ixrotix.hungrysd17.account.AccountJobs.startServer
import com.ixrotix.hungrysd17.account.AccountJobs.storedAccount
import com.ixrotix.hungrysd17.account.AccountJobs.toast
import com.ixrotix.hungrysd17.account.AccountJobs.type
import com.ixrotix.hungrysd17.account.AccountJobs.waitUntil
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.stubserver.ParseServerStub
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * J03: logging in with e-mail and password or a sign-in platform; and an expired session, which
 * sends the user back to login.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    /** The user signs in to WeChat when asked (the stand-in's only answer method). */
    @Implements(Platform::class)
    class SignedInPlatform {
        /**
         * Returns the same user id, nickname, icon and token on each call; the test later reads
         * Wei back as the stored nickname.
         */
        @Implementation
        fun signInAnswer(): HashMap<String, Any> =
            hashMapOf("userID" to "wx-open-1", "nickname" to "Wei", "icon" to "http://img.example/wei.png", "token" to "wx-token")
    }

    /**
     * Set in setUp before each test, so tearDown always has a server to stop.
     */
    private lateinit var server: ParseServerStub

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Only peeks, leaving the intent queued for start() to take and check.
     */
    private fun nextStarted() = shadowOf(app).peekNextStartedActivity()

    @Test
    fun logsInWithEmailAndPasswordAndOpensMainWithTheUsersData() {
        // A dish is put in the cart before login; the later check that totalCount is 0 shows that
        // a successful login empties the cart.
        ShoppingDishDao(app).saveDish(cartDish("d1"))
        val login = open("/app/login", LoginActivity::class.java)
        type(login, R.id.edit_username, "demo@example.com")
        type(login, R.id.edit_password, "wrong-password")
        click(login, R.id.btn_login)
        // The server's refusal of a bad password appears as this toast, and no account is written
        // to disk.
        waitUntil { toast() == "Invalid username/password." }
        assertNull(storedAccount())

        type(login, R.id.edit_password, "demo1234")
        click(login, R.id.btn_login)
        // A started activity marks the login as done. The account is then on disk, and the
        // in-memory account has the same objectId.
        waitUntil { nextStarted() != null }
        assertEquals("demo@example.com", storedAccount()!!.email)
        assertEquals(storedAccount()!!.objectId, HungryAccountUtils.getAccount()!!.objectId)
        assertEquals(0, ShoppingDishDao(app).totalCount)
        val main = start(MainActivity::class.java)
        // Selecting the profile tab loads the profile. The email and nickname checked next come
        // from the server's demo user.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_profile
        waitUntil { main.findViewById<TextView>(R.id.tv_profile_email)?.text?.toString() == "demo@example.com" }
        assertEquals("Demo Diner", main.findViewById<TextView>(R.id.tv_profile_nickname).text.toString())
    }

    @Test
    @Config(shadows = [SignedInPlatform::class])
    fun aSignInPlatformLogsTheUserIn() {
        val login = open("/app/login", LoginActivity::class.java)
        // The Facebook icon only shows a toast. Since the next started activity after the WeChat
        // tap is MainActivity, this tap started nothing.
        click(login, R.id.iv_facebook_icon)
        waitUntil { toast() == "Sorry, We are fixing facebook login integration problem." }
        click(login, R.id.iv_wechat_icon)
        waitUntil { nextStarted() != null }
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        // loginMethod weixin and the nickname Wei come from SignedInPlatform's answer.
        assertEquals("weixin", storedAccount()!!.loginMethod)
        assertEquals("Wei", HungryAccountUtils.getAccount()!!.nickname)
        // Removes the WeChat account from ShareSDK so its signed-in state does not carry into
        // later tests.
        ShareSDK.getPlatform(Wechat.NAME).removeAccount(true)
    }

    @Test
    fun anExpiredSessionOpensLoginAndBackLeavesTheAppLoggedOut() {
        // Logs in and then resets the server, so the app holds a session the server no longer
        // knows.
        JobServer.logIn()
        server.reset()  // the server forgets the session
        // Starting MainActivity with that session makes the app open LoginActivity with
        // clearAccount set.
        org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { nextStarted() != null }
        val login = start(LoginActivity::class.java)
        assertTrue(login.clearAccount)
        // Backing out of that login clears the account from memory and disk and starts
        // MainActivity with nobody logged in.
        login.onBackPressed()
        assertNull(HungryAccountUtils.getAccount())
        assertNull(storedAccount())
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
