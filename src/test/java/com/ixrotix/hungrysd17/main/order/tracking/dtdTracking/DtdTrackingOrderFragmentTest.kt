package com.ixrotix.hungrysd17.main.order.tracking.dtdTracking

import com.ixrotix.hungrysd17.JobServer
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.order.OrderJobs
import com.ixrotix.hungrysd17.main.order.details.OrderDetailsFragment
import com.ixrotix.hungrysd17.main.order.list.OrderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J26: a door-to-door dinner order on its way is tracked from its details after the cut-off: the
 * driver and the user's door on the map, the camera on the driver, the driver called.
 */
@RunWith(RobolectricTestRunner::class)
class DtdTrackingOrderFragmentTest {

    private val jobs = OrderJobs(hour = 17)

    @After
    fun stop() = jobs.stop()

    @Test
    fun showsTheDriverAndTheDoorOnTheMapAndCallsTheDriver() {
        val number = jobs.order("DINNER", "d_orange" to 2)
        val main = jobs.orderTab()
        val list = main.findViewById<RecyclerView>(R.id.rlv_order)
        // Two list items must exist before position 1 can be clicked.
        jobs.idle { list.adapter!!.itemCount == 2 }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        jobs.idle()
        val orders = main.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().single()
        val details = orders.childFragmentManager.findFragmentByTag("/app/fragment/order_details") as OrderDetailsFragment
        val tracking = details.requireView().findViewById<View>(R.id.btn_order_detail_tracking)
        // The tracking button becomes visible only after the details have loaded.
        jobs.idle { tracking.visibility == View.VISIBLE }

        // a mistake: tracking an order still being prepared
        tracking.performClick()
        // The refusal is the dialog's message; no tracking screen opens.
        assertEquals("Tracking opens once the order is in delivery.", jobs.dialogMessage())

        jobs.server.setOrderStatus(number, "in delivery")
        details.dismiss()
        // Waits for the list to drop to one item before switching tabs.
        jobs.idle { list.adapter!!.itemCount == 1 }
        main.findViewById<View>(R.id.ll_tab_in_delivery).performClick()
        jobs.idle { list.adapter!!.itemCount == 2 }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        jobs.idle()
        val again = orders.childFragmentManager.findFragmentByTag("/app/fragment/order_details") as OrderDetailsFragment
        val button = again.requireView().findViewById<View>(R.id.btn_order_detail_tracking)
        jobs.idle { button.visibility == View.VISIBLE }
        button.performClick()
        jobs.idle()
        val screen = again.childFragmentManager.findFragmentByTag("/app/fragment/dtd_order_tracking") as DtdTrackingOrderFragment
        // The map lives in a child fragment of the tracking screen, and exactly one is expected.
        val mapFragment = screen.childFragmentManager.fragments.filterIsInstance<DtdGoogleMapFragment>().single()
        var map: GoogleMap? = null
        // getMapAsync hands the map over on the main looper, so map stays null until a later idle.
        mapFragment.getMapAsync { map = it }
        // Two markers means both the driver and the door have been placed.
        jobs.idle { map!!.markers.size == 2 }

        // the driver three quarters of the way from the kitchen to the door, the camera on the driver
        val (driver, door) = map!!.markers.map { it.position }
        // The 1e-6 tolerance absorbs rounding in double coordinates.
        assertEquals(32.717025, driver.latitude, 1e-6)
        assertEquals(-117.16025, driver.longitude, 1e-6)
        assertEquals(32.716, door.latitude, 1e-6)
        assertEquals(-117.162, door.longitude, 1e-6)
        // The camera must be centred exactly on the driver marker's position.
        assertEquals(driver, map!!.cameraPosition.target)

        screen.requireView().findViewById<View>(R.id.call_driver).performClick()
        // JobServer.nextStarted gives the intent the app started; ACTION_DIAL opens the dialer
        // with the number filled in and does not place a call.
        val dial = JobServer.nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:619-555-0111", dial.data.toString())
    }
}
