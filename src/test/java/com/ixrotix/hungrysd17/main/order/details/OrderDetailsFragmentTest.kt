/*
 * Places a two-dish lunch order, marks it complete on the backend, and taps its row in the Order
 * tab's complete tab. OrderDetailsFragment is found by tag in OrderFragment's child fragment
 * manager. The test waits until the order number is filled in, because the details load after the
 * fragment appears. It then checks the number, pickup address, dish names, subtotal and status
 * image. Finally it taps buy-again and expects ShoppingCartActivity to start with the order's
 * dishes and quantities stored in ShoppingDishDao's lunch cart.
 */
package com.ixrotix.hungrysd17.main.order.details

import com.ixrotix.hungrysd17.JobServer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.order.OrderJobs
import com.ixrotix.hungrysd17.main.order.list.OrderFragment
import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J25: a tap on an order opens its details: the dishes, prices, pickup spot and status; a completed
 * order is bought again from there into the cart.
 */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsFragmentTest {

    private val jobs = OrderJobs()

    @After
    fun stop() = jobs.stop()

    @Test
    fun showsTheOrderAndBuysItAgain() {
        val number = jobs.order("LUNCH", "d_kungpao" to 2, "d_mapo" to 1)
        jobs.server.setOrderStatus(number, "complete")
        val main = jobs.orderTab()
        // The order is listed here only because setOrderStatus marked it complete above.
        main.findViewById<View>(R.id.ll_tab_complete).performClick()
        val list = main.findViewById<RecyclerView>(R.id.rlv_order)
        // Two items: the header plus this one order.
        jobs.idle { list.adapter!!.itemCount == 2 }
        // Called for its side effect alone: it scrolls row 0 into sight and idles, so the holder
        // at adapter position 1 exists for the click below.
        jobs.rowView<View>(list, 0, R.id.item_order_dish_count)
        // Adapter position 1 is order row 0, because the header takes position 0.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        jobs.idle()
        val orders = main.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().single()
        val details = orders.childFragmentManager.findFragmentByTag("/app/fragment/order_details") as OrderDetailsFragment
        val view = details.requireView()
        // The details fill in asynchronously; a non-empty order number shows the answer has been
        // bound.
        jobs.idle { view.findViewById<TextView>(R.id.tv_order_detail_order_number).text.isNotEmpty() }

        assertEquals(number, view.findViewById<TextView>(R.id.tv_order_detail_order_number).text.toString())
        assertEquals("Civic Center Plaza\n1200 3rd Ave, San Diego, CA 92101", view.findViewById<TextView>(R.id.tv_order_detail_address).text.toString())
        // The detail list is measured and laid out by hand at 480 by 2000 pixels, so its
        // RecyclerView binds rows whose texts can be collected.
        val dishes = jobs.texts(view.findViewById<RecyclerView>(R.id.rlv_order_details).also { it.measure(0, 0); it.layout(0, 0, 480, 2000) })
        assertTrue(dishes.toString(), dishes.containsAll(listOf("Kung Pao Chicken Box", "Mapo Tofu Rice")))
        assertEquals("$36.48", view.findViewById<TextView>(R.id.tv_order_detail_subtotal).text.toString())
        // createdFromResId tells which drawable resource the status image came from: the lunch
        // image for the completed stage.
        assertEquals(R.drawable.img_order_status_lunch_4_complete,
                shadowOf(view.findViewById<ImageView>(R.id.iv_order_detail_status).drawable).createdFromResId)

        view.findViewById<View>(R.id.btn_order_detail_buy_again).performClick()
        // Peeking leaves the started intent queued for the read on the next line.
        jobs.idle { shadowOf(jobs.app).peekNextStartedActivity() != null }
        assertEquals(ShoppingCartActivity::class.java.name, JobServer.nextStarted().component!!.className)
        // Keyed by dish id with counts as values, so the map shows each of the order's quantities
        // carried into the lunch cart.
        assertEquals(mapOf("d_kungpao" to 2, "d_mapo" to 1), ShoppingDishDao(jobs.app).lunchDishes!!.associate { it.id to it.count })
    }
}
