package com.ixrotix.hungrysd17.main.order.list

import com.ixrotix.hungrysd17.JobServer
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.order.OrderJobs
import com.ixrotix.hungrysd17.main.order.list.adapter.OrderAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * J24: the Order tab lists the user's orders by status tab, ten a page with the next page on
 * scrolling down, and an empty state; a driver is called only while the order is in delivery; a
 * group-buy order is shared through the share sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class OrderFragmentTest {

    private val jobs = OrderJobs()

    @After
    fun stop() = jobs.stop()

    @Test
    fun listsOrdersByStatusPagesCallsTheDriverAndSharesAGroupBuy() {
        val first = jobs.order("LUNCH", "d_beefnoodle" to 2, "d_mapo" to 1)
        repeat(10) { jobs.order("LUNCH", "d_kungpao" to 1) }
        val delivering = jobs.order("LUNCH", "d_kungpao" to 3)
        jobs.server.setOrderStatus(delivering, "in delivery")
        jobs.server.setOrderStatus(jobs.grouponOrder(), "processing")

        val main = jobs.orderTab()
        val list = main.findViewById<RecyclerView>(R.id.rlv_order)
        jobs.idle { list.adapter!!.itemCount > 10 }
        // newest first: the group buy, then ten of the eleven lunch orders; the oldest comes on scrolling
        assertEquals(11, list.adapter!!.itemCount)
        list.smoothScrollBy(0, 100000)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        jobs.idle { list.adapter!!.itemCount == 13 }
        assertEquals(13, list.adapter!!.itemCount)
        assertEquals("3 items", jobs.rowView<TextView>(list, 11, R.id.item_order_dish_count).text.toString())
        assertEquals(first, ((list.adapter as OrderAdapter).data[11]).orderId)

        // a mistake: calling the driver of an order still being prepared
        jobs.rowView<View>(list, 1, R.id.item_order_call_driver_btn).performClick()
        assertEquals("You can call the driver once the order is in delivery.", jobs.dialogMessage())

        // the group buy is shared with its schedule's message
        jobs.rowView<View>(list, 0, R.id.item_order_share_btn).performClick()
        jobs.idle { shadowOf(jobs.app).peekNextStartedActivity() != null }
        val share = JobServer.nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Dumpling"))

        // the in-delivery tab holds the order on its way; its driver is dialled
        main.findViewById<View>(R.id.ll_tab_in_delivery).performClick()
        jobs.idle { list.adapter!!.itemCount == 2 }
        assertEquals("3 items", jobs.rowView<TextView>(list, 0, R.id.item_order_dish_count).text.toString())
        jobs.rowView<View>(list, 0, R.id.item_order_call_driver_btn).performClick()
        val dial = JobServer.nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:619-555-0111", dial.data.toString())

        // the confirming tab has none: the empty state
        main.findViewById<View>(R.id.ll_tab_confirm).performClick()
        jobs.idle { "No orders yet" in jobs.texts(list) }
        assertEquals(listOf("No orders yet"), jobs.texts(list))
    }
}
