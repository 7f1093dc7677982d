/*
 * Checks the launch path against the local server, which is started before each test and stopped
 * after it. launch builds the splash from the launcher intent and returns the intent the splash
 * starts. assertMainWithHomeTab builds that main screen and checks its selected tab and shown
 * fragment. The first-run test puts the onboarding screen between the two; the later-run test
 * marks the install first, so the splash goes straight to the main screen.
 */
package com.ixrotix.hungrysd17.guide

import android.content.Intent
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixrotix.hungrysd17.HungryApp
import com.ixrotix.hungrysd17.JobServer
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.home.home.HomeFragment
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.onboarding.OnBoardingActivity
import com.ixrotix.hungrysd17.utils.InstallUtil
import com.ixrotix.stubserver.ParseServerStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app from its launcher: the splash, onboarding on a first run, then the main screen with its
 * Home tab.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set in startServer before each test and stopped in stopServer after it.
     */
    private lateinit var server: ParseServerStub

    @Before
    fun startServer() {
        server = JobServer.start()
    }

    @After
    fun stopServer() = server.stop()

    private fun launch(): Intent {
        // Fails unless the application Robolectric created is a HungryApp.
        assertTrue(app is HungryApp)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Built directly as SplashActivity rather than resolved from the launcher intent, so this
        // also takes the launcher target to be the splash.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        assertEquals("Version 1.0", splash.findViewById<android.widget.TextView>(R.id.tv_app_version).text.toString())
        // One second of looper time lets the splash start its next screen. If it starts none, the
        // null returned here makes the callers' component!! throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(app).nextStartedActivity
    }

    private fun assertMainWithHomeTab(intent: Intent) {
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Runs pending main-looper work, so the fragment transaction that shows the first tab is
        // committed before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.menu_home, main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        val shown = main.supportFragmentManager.findFragmentById(R.id.content_frame_layout)
        // The Home fragment must sit in content_frame_layout and also be visible, not just added.
        assertTrue(shown is HomeFragment && shown.isVisible)
    }

    @Test
    fun firstRunGoesThroughOnboardingToTheHomeTab() {
        val onboarding = launch()
        assertEquals(OnBoardingActivity::class.java.name, onboarding.component!!.className)
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, onboarding).setup().get()
        // five pages, the start button only on the last; the location permission asked
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)
        assertEquals(5, pager.adapter!!.count)
        // Setting the last page directly (index 4 of 5) is enough to show the start button; no
        // swipe is simulated.
        pager.currentItem = 4
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.started_button).visibility)
        // Checks only that some permission was requested on creation, not which one.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.isNotEmpty())
        activity.findViewById<android.view.View>(R.id.started_button).performClick()
        // The start tap is what clears the first-run flag, which later launches depend on.
        assertTrue(!InstallUtil.isFirstTimeInstall(app))
        assertMainWithHomeTab(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun laterRunsOpenTheHomeTab() {
        // Called before launch, so the splash skips onboarding and starts the main screen.
        InstallUtil.setFirstTimeInstall(app)
        assertMainWithHomeTab(launch())
    }
}
