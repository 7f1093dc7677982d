/*
 * Covers two settings rows that end the session: log out, and reset password, which also sends an
 * email. setUp starts the stub server, logs the seeded user in and puts one dish in the local
 * cart. confirmSettingsRow builds MainActivity, switches to the profile tab, opens settings, taps
 * the given row and accepts its AlertDialog. assertLoggedOut then checks the in-memory account,
 * the stored account and the cart count, and starts a fresh MainActivity to see the signed-out
 * profile.
 */
package com.ixrotix.hungrysd17.main.profile.settings

import com.ixrotix.hungrysd17.JobServer
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.account.AccountJobs.app
import com.ixrotix.hungrysd17.account.AccountJobs.cartDish
import com.ixrotix.hungrysd17.account.AccountJobs.start
import com.ixrotix.hungrysd17.account.AccountJobs.startServer
import com.ixrotix.hungrysd17.account.AccountJobs.storedAccount
import com.ixrotix.hungrysd17.account.AccountJobs.waitUntil
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.main.profile.ProfileFragment
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.stubserver.ParseServerStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J36 (log out) and J06 (reset password from settings): the app forgets the account and the cart. */
@RunWith(RobolectricTestRunner::class)
class LogoutJobTest {

    /**
     * Set in setUp and stopped in tearDown, so each test has its own server.
     */
    private lateinit var server: ParseServerStub

    @Before
    fun setUp() {
        server = startServer()
        JobServer.logIn()
        // The cart starts with one dish, so a zero count in assertLoggedOut shows that the cart
        // was cleared.
        ShoppingDishDao(app).saveDish(cartDish("d1"))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Selects the profile item of the bottom navigation and drains the main looper so the fragment
     * switch has run before the caller reads views; it returns the same activity so calls can be
     * chained.
     */
    private fun profileOf(main: MainActivity): MainActivity {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_profile
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return main
    }

    /** Opens settings from the profile, taps a row and confirms its dialog. */
    private fun confirmSettingsRow(row: Int) {
        val main = profileOf(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        main.findViewById<View>(R.id.ll_profile_settings).performClick()
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        // The settings fragment is added through the profile's child manager and may have no view
        // right after the click, so the wait covers both the tag lookup and its view.
        waitUntil { profile.childFragmentManager.findFragmentByTag("/app/fragment/settings")?.view != null }
        profile.childFragmentManager.findFragmentByTag("/app/fragment/settings")!!.requireView().findViewById<View>(row).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Draining the main looper after the positive button lets the work posted by the dialog
        // run before any assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun assertLoggedOut() {
        // Three places must be empty: the in-memory account, the persisted account and the cart
        // table.
        assertNull(HungryAccountUtils.getAccount())
        assertNull(storedAccount())
        assertEquals(0, ShoppingDishDao(app).totalCount)
        // A newly started MainActivity must show the sign-in row and hide the user row.
        val after = profileOf(start(MainActivity::class.java))
        assertEquals(View.VISIBLE, after.findViewById<View>(R.id.ll_profile_sign_in).visibility)
        assertEquals(View.GONE, after.findViewById<View>(R.id.ll_profile_user).visibility)
    }

    @Test
    fun logsOutFromSettings() {
        confirmSettingsRow(R.id.ll_setting_logout)
        assertLoggedOut()
    }

    @Test
    fun resetsThePasswordFromSettingsAndLogsOut() {
        confirmSettingsRow(R.id.ll_setting_password)
        // The reset email is waited for before it is checked, and single() requires exactly one
        // email, sent to the demo user.
        waitUntil { server.sentEmails().isNotEmpty() }
        assertEquals("demo@example.com", server.sentEmails().single()["to"].asString)
        assertLoggedOut()
    }
}
