/*
 * Each test places a lunch order through OrderJobs at its default 9:00 clock, marks it complete,
 * opens the complete tab of the Order tab and taps buy-again on the first row. The first test
 * briefly changes the description of the saved lunch pickup spot to get the refusal dialog,
 * restores it, and then expects the cart to open with the order's dishes. The second test moves
 * the Joda clock into the lunch cut-off and expects the close-shop popup and an empty lunch cart.
 * stop in the @After method clears the account, the server and the fixed clock.
 */
package com.ixrotix.hungrysd17.main.order.list

import com.ixrotix.hungrysd17.JobServer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.order.OrderJobs
import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import org.junit.After
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * J29: buy again on a completed order puts its dishes, with their quantities, back into the cart
 * and opens the cart; an order for another pickup spot is refused with an explanation; during
 * lunch's cut-off the close-shop popup tells when ordering opens.
 */
@RunWith(RobolectricTestRunner::class)
class BuyAgainTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own backend, login
     * and 9:00 clock.
     */
    private val jobs = OrderJobs()

    @After
    fun stop() = jobs.stop()

    @Test
    fun putsTheDishesBackIntoTheCartAndOpensIt() {
        val number = jobs.order("LUNCH", "d_kungpao" to 2, "d_beefnoodle" to 1)
        jobs.server.setOrderStatus(number, "complete")
        val main = jobs.orderTab()
        val list = main.findViewById<RecyclerView>(R.id.rlv_order)
        main.findViewById<View>(R.id.ll_tab_complete).performClick()
        jobs.idle { list.adapter!!.itemCount == 2 }

        // a mistake: the user has since moved to another lunch spot
        val spot = HungryAccountUtils.getManageByMealMode("LUNCH")!!.location!!
        // Only the description changes, and that alone brings the refusal below; the saved value
        // lets the spot be put back before the second tap.
        val description = spot.description
        spot.description = "Horton Plaza Park"
        jobs.rowView<View>(list, 0, R.id.item_order_buy_again_btn).performClick()
        assertEquals("This order was for another pickup location. Switch to that location to buy it again.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // Restored so the second tap matches the saved spot and goes through to the cart.
        spot.description = description

        jobs.rowView<View>(list, 0, R.id.item_order_buy_again_btn).performClick()
        jobs.idle { shadowOf(jobs.app).peekNextStartedActivity() != null }
        val cart = JobServer.nextStarted()
        assertEquals(ShoppingCartActivity::class.java.name, cart.component!!.className)
        // The cart is told which meal's cart to open, the same meal as the order.
        assertEquals("LUNCH", cart.getStringExtra("meal_mode"))
        assertEquals(mapOf("d_kungpao" to 2, "d_beefnoodle" to 1), ShoppingDishDao(jobs.app).lunchDishes!!.associate { it.id to it.count })
    }

    @Test
    fun duringTheCutOffThePopupTellsWhenOrderingOpensAndNothingIsAdded() {
        // Placed and completed at 9:00, before the cut-off begins.
        jobs.server.setOrderStatus(jobs.order("LUNCH", "d_kungpao" to 2), "complete")
        // two hours later, 11:00: lunch orders closed from 10:30 to 13:00
        DateTimeUtils.setCurrentMillisFixed(DateTimeUtils.currentTimeMillis() + 2 * 3600_000)
        // The tab is built after the clock moves, so the buy-again check sees 11:00.
        val main = jobs.orderTab()
        val list = main.findViewById<RecyclerView>(R.id.rlv_order)
        main.findViewById<View>(R.id.ll_tab_complete).performClick()
        jobs.idle { list.adapter!!.itemCount == 2 }
        jobs.rowView<View>(list, 0, R.id.item_order_buy_again_btn).performClick()
        jobs.idle()
        val orders = main.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().single()
        val popup = orders.childFragmentManager.findFragmentByTag("/app/fragment/popu_close_shop")!!
        // The popup names 13:00, the end of the cut-off, as the time ordering opens again.
        assertEquals("ordering start at 13:00PM", popup.requireView().findViewById<TextView>(R.id.tv_popu_close_msg2).text.toString())
        // Null or empty both mean nothing was put into the lunch cart.
        assertTrue(ShoppingDishDao(jobs.app).lunchDishes.isNullOrEmpty())
    }
}
