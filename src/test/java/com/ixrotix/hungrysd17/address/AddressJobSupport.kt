/*
 * Puts the app in the state a real login and the home screen's first load would leave it, and
 * gives the address tests helpers to drive screens. startSignedIn reuses one stub server across
 * tests, resets it, clears the app's static state, logs in, loads init data and order days
 * synchronously, and grants location permissions; stop ends all of this. The other helpers run the
 * main looper until a check holds, start an activity from a captured intent, lay out a
 * RecyclerView so its rows exist, and reach the map and its markers.
 */
package com.ixrotix.hungrysd17.address

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.ixrotix.hungrysd17.JobServer
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.address.model.ServiceLocation
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.stubserver.ParseServerStub
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What the address job tests share: the backend stand-in, the demo user signed in as the app
 * leaves them after login and the home screen's first load (account, areas, order days), and a
 * few taps on lists, dialogs and map markers.
 */
object AddressJobSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Kept between tests so the port is bound once. It is null until the first startSignedIn and
     * again after stop.
     */
    private var server: ParseServerStub? = null

    fun startSignedIn(): ParseServerStub {
        val s = server ?: JobServer.start().also { server = it }
        // Clears whatever the previous test left on the server before the login below.
        s.reset()
        JobServer.freshAppState()
        val module = RepoModule()
        val accounts = module.provideMemberRepository(app)
        JobServer.logIn()
        val init = module.provideInitDataRepository(app, accounts)
        // The blocking gets finish before any screen opens. initData goes into Config, where
        // screens read it.
        Config.initData = init.fetchInitData("LUNCH", null).blockingGet()
        init.fetchUserOrderDayBaseOnArea().blockingGet()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return s
    }

    fun stop() {
        HungryAccountUtils.setAccount(null)
        server?.stop()
        server = null
    }

    /** Lets the stand-in's answers (on io threads) reach the main thread until the check holds. */
    fun waitFor(check: () -> Boolean) {
        // Up to 100 rounds of 20 ms each. Unlike AccountJobs.waitUntil it does not throw when time
        // runs out, so the caller's own assertion reports the failure.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        // Kotlin's assert runs only when JVM assertions are enabled, so the class check may be
        // skipped.
        assert(intent.component!!.className == type.name) { "opened ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun RecyclerView.row(position: Int): View {
        // A RecyclerView outside a window has no rows until it is measured and laid out. 1080
        // pixels wide and at most 5000 high binds the rows that fit in that height.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    fun map(fragment: SupportMapFragment): GoogleMap {
        var map: GoogleMap? = null
        // The callback must run before getMapAsync returns, because map!! needs the map to be set
        // by then.
        fragment.getMapAsync { map = it }
        return map!!
    }

    /**
     * Markers are matched by the ServiceLocation in their tag. The first with that id is returned,
     * and if none matches, first throws NoSuchElementException.
     */
    fun GoogleMap.markerOf(spotId: String): Marker = markers.first { (it.tag as? ServiceLocation)?.id == spotId }
}
