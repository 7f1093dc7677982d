package com.ixrotix.hungrysd17.main.main

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import com.ixrotix.hungrysd17.JobServer
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.common.Constants
import com.ixrotix.hungrysd17.main.home.home.HomeFragment
import com.ixrotix.hungrysd17.main.home.home.view.UpdateAppDialogFragment
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.stubserver.ParseServerStub
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared by the main-screen job tests: the backend stand-in, a saved area, waiting for answers. */
internal object MainScreens {

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Runs [test] with the stand-in up and Downtown San Diego chosen on an earlier run. */
    fun withServer(test: (ParseServerStub) -> Unit) {
        val server = JobServer.start()
        Config.lunchAreaId = "area_sd_dt"; Config.dinnerAreaId = "area_sd_dt"; Config.nightSnackAreaId = "area_sd_dt"
        try {
            test(server)
        } finally {
            server.stop()
            // process-wide state, back to a fresh start for the next test
            Config.lunchAreaId = ""; Config.dinnerAreaId = ""; Config.nightSnackAreaId = ""
            Config.tokenValid = false; Config.initialized = false; Constants.INSTANCE.isEnabled = false
            HungryAccountUtils.instance.setAccount(null)
        }
    }

    fun logIn() {
        RepoModule().provideMemberRepository(app).parseLogin("demo@example.com", "demo1234", "install-1").blockingGet()
    }

    /** Idles the main looper until [get] gives a value (the stand-in answers on io threads). */
    fun <T : Any> waitFor(get: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came")
    }

    fun nextStarted(className: String): Intent = waitFor {
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == className }
    }

    fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    fun shownTab(main: MainActivity): Fragment = main.supportFragmentManager.fragments
            .single { it.id == R.id.content_frame_layout && !it.isHidden }

    /** The update prompt that the home screen shows first: the app (1.0) is older than the backend's 3.2.0. */
    fun updateDialog(main: MainActivity): UpdateAppDialogFragment = waitFor {
        home(main).childFragmentManager.findFragmentByTag("/app/fragment/popu_update_app") as? UpdateAppDialogFragment
    }
}
