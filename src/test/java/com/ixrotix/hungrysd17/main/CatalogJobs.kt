package com.ixrotix.hungrysd17.main

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.hungrysd17.JobServer
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.utils.InstallUtil
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.stubserver.ParseServerStub
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Shared by the catalogue job tests (search, restaurants, dish detail): the backend stand-in, the
 * seeded user logged in (Downtown San Diego), the main screen, and following the screens it opens.
 */
internal object CatalogJobs {

    val app get() = RuntimeEnvironment.getApplication()

    fun startServer(): ParseServerStub = JobServer.start()

    fun openMainLoggedIn(): MainActivity {
        InstallUtil.setFirstTimeInstall(app)
        RepoModule().provideMemberRepository(app).parseLogin("demo@example.com", "demo1234", "install-1").blockingGet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        shadowOf(app).clearNextStartedActivities()
        return main
    }

    /** Runs the main looper while the stand-in answers on io threads, until [done] or ~4 s. */
    fun settle(done: () -> Boolean = { false }) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The next screen the app started, which must be a [type], opened as the system would. */
    fun <T : Activity> follow(type: Class<T>): T {
        val intent = JobServer.nextStarted()
        assertEquals(type.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return screen
    }

    /** Taps the list row at [position] as a user would. */
    fun RecyclerView.tapRow(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
