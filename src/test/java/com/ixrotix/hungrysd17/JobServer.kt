package com.ixrotix.hungrysd17

import android.content.Intent
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.guide.FullScreenAdActivity
import com.ixrotix.hungrysd17.common.Constants
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.stubserver.ParseServerStub
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URI

/**
 * The backend stand-in for the job tests, started on the app's port as a fresh start of the app
 * finds things: a test run keeps the app's objects (Config, Constants, the account) from the tests
 * before, where a device starts a new process.
 */
object JobServer {

    fun start(): ParseServerStub {
        freshAppState()
        val port = URI(RuntimeEnvironment.getApplication().getString(R.string.parse_server_url)).port
        // the port may be held a while by another test run on this machine
        repeat(600) {
            try {
                return ParseServerStub.start(port)
            } catch (busy: IllegalStateException) {
                Thread.sleep(500)
            }
        }
        return ParseServerStub.start(port)
    }

    fun freshAppState() {
        Config.lunchAreaId = ""; Config.dinnerAreaId = ""; Config.nightSnackAreaId = ""
        Config.tokenValid = false; Config.initialized = false; Config.initData = null
        Config.loggedIn = false; Config.holiday = null; Config.syncing = false
        Constants.INSTANCE.isEnabled = false
        RepoModule().provideMemberRepository(RuntimeEnvironment.getApplication()).clearAllAccountInfo()
        HungryAccountUtils.setAccount(null)
    }

    /** Logs a user in as the login screen does: the account kept on disk and in the app. */
    fun logIn(email: String = "demo@example.com", password: String = "demo1234"): HungryAccount =
        RepoModule().provideMemberRepository(RuntimeEnvironment.getApplication()).parseLogin(email, password, "install-1")
            .blockingGet().also { HungryAccountUtils.setAccount(it) }

    /**
     * The next screen that the app started, passing over the full-screen ad: the home screen opens
     * it on a part of its loads, at random, and its answer may come in at any time.
     */
    fun nextStarted(): Intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .first { it.component?.className != FullScreenAdActivity::class.java.name }
}
