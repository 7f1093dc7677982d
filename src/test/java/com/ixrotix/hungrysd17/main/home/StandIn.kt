package com.ixrotix.hungrysd17.main.home

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrotix.hungrysd17.JobServer
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.stubserver.ParseServerStub
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Clock
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

/** The backend stand-in for the home, catalogue, member-menu and discover job tests. */
object StandIn {

    /** Starts the stand-in on the app's port, its clock on a Wednesday at 8:00 in San Diego. */
    fun start(app: Context): ParseServerStub = JobServer.start().also { it.setClock(wednesdayAt(8)) }

    /** Next Wednesday at this hour in San Diego. */
    fun wednesdayAt(hour: Int): Clock {
        val zone = ZoneId.of("America/Los_Angeles")
        val wednesday = LocalDate.now(zone).with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY))
        return Clock.fixed(wednesday.atTime(hour, 0).atZone(zone).toInstant(), zone)
    }

    /** Logs the user out again, so later tests in the same run start with no account. */
    fun logOut(app: Context) {
        RepoModule().provideMemberRepository(app).clearAllAccountInfo()
        HungryAccountUtils.setAccount(null)
    }

    /** Runs the main looper while the stand-in answers on io threads, until [done] holds. */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("waited for $what", done())
    }
}

/** A test of these jobs: the stand-in up around each test, nobody logged in after it. */
abstract class StandInTest {

    protected val app = RuntimeEnvironment.getApplication()
    protected lateinit var server: ParseServerStub

    @Before
    fun startServer() {
        server = StandIn.start(app)
    }

    @After
    fun stopServer() {
        StandIn.logOut(app)
        server.stop()
    }

    /** The texts that [view] shows, only those of the views with this [id] when one is given. */
    protected fun texts(view: View, id: Int? = null): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> if (id == null || view.id == id) listOf(view.text.toString()) else emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
        else -> emptyList()
    }
}
