package com.ixrotix.hungrysd17.main.profile

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixrotix.hungrysd17.JobServer
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.stubserver.ParseServerStub
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.widget.TextView

/** The backend stand-in, a signed-up user and the main screen on its Profile tab, for the profile jobs' tests. */
abstract class ProfileJobTest {

    protected val app = RuntimeEnvironment.getApplication()
    protected lateinit var server: ParseServerStub
    protected lateinit var profile: ProfileFragment

    @Before
    fun startServer() {
        server = JobServer.start()
    }

    @After
    fun stopServer() {
        RepoModule().provideMemberRepository(app).clearAllAccountInfo()
        HungryAccountUtils.setAccount(null)
        server.stop()
    }

    /** Signs a new user up (sign-up coupons, beans and a welcome notice) as the app's account. */
    protected fun signUp(email: String = "ann@example.com"): HungryAccount =
        RepoModule().provideMemberRepository(app).parseSignUp("area_sd_dt", email, "pw123456", null, "install-1")
            .blockingGet().also { HungryAccountUtils.setAccount(it) }

    protected fun logIn(email: String = "demo@example.com", password: String = "demo1234"): HungryAccount = JobServer.logIn(email, password)

    /** The text of the latest toast, the app's own (HungryToast) or a plain one. */
    protected fun toastText(): String? = ShadowToast.getLatestToast()?.let { toast ->
        toast.view?.findViewById<TextView>(R.id.toast_msg)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    protected fun openProfile(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_profile
        idle()
        profile = main.supportFragmentManager.fragments.first { it is ProfileFragment } as ProfileFragment
        return main
    }

    /** Taps a row of the Profile tab and gives the screen it opened (shown under [tag]). */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Fragment> tap(row: Int, tag: String): T {
        profile.requireView().findViewById<View>(row).performClick()
        idle()
        return profile.childFragmentManager.findFragmentByTag(tag) as T
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the stand-in's answers (on io threads) reach the main thread until [done]. */
    protected fun waitFor(done: () -> Boolean) {
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        idle()
    }
}
