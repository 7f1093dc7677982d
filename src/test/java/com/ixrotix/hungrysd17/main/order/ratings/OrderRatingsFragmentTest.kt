package com.ixrotix.hungrysd17.main.order.ratings

import android.view.View
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.order.OrderJobs
import com.ixrotix.hungrysd17.main.order.list.OrderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * J28: a completed order is rated dish by dish; the stars go to the backend, and the order then
 * shows its ratings read-only.
 */
@RunWith(RobolectricTestRunner::class)
class OrderRatingsFragmentTest {

    private val jobs = OrderJobs()

    @After
    fun stop() = jobs.stop()

    @Test
    fun ratesEachDishAndShowsTheOrderAsRated() {
        val number = jobs.order("LUNCH", "d_kungpao" to 1, "d_mapo" to 2)
        jobs.server.setOrderStatus(number, "complete")
        val main = jobs.orderTab()
        val list = main.findViewById<RecyclerView>(R.id.rlv_order)
        val completeTab = main.findViewById<View>(R.id.ll_tab_complete)
        completeTab.performClick()
        // The list fills from the backend on other threads; idle keeps pumping the main looper
        // until the condition holds.
        jobs.idle { list.adapter!!.itemCount == 2 }
        val orders = main.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().single()
        fun openRatings(): Pair<View, List<RatingBar>> {
            jobs.rowView<View>(list, 0, R.id.item_order_rating_btn).performClick()
            jobs.idle()
            // requireView only succeeds once the ratings fragment is added and its view created,
            // which the idle call above lets happen.
            val view = (orders.childFragmentManager.findFragmentByTag("/app/fragment/order_ratings") as OrderRatingsFragment).requireView()
            // Measured and laid out in a fixed 480 by 2000 box so the RecyclerView creates its
            // rows; without this, childCount stays zero and no star bars are found.
            val stars = view.findViewById<RecyclerView>(R.id.rlv_order_ratings).let { rows ->
                rows.measure(0, 0); rows.layout(0, 0, 480, 2000)
                (0 until rows.childCount).map { rows.getChildAt(it).findViewById<RatingBar>(R.id.item_order_rating_star) }
            }
            return view to stars
        }

        val (view, stars) = openRatings()
        assertEquals(2, stars.size)
        // a mistake: Done with one dish left unrated
        stars[0].rating = 4f
        view.findViewById<View>(R.id.header_right_text).performClick()
        // The refusal arrives as a toast, so the test waits for it before checking its text.
        jobs.idle { ShadowToast.getLatestToast() != null }
        assertTrue(jobs.texts(ShadowToast.getLatestToast().view!!).contains("Ratings go from 1 to 5."))
        stars[1].rating = 5f
        view.findViewById<View>(R.id.header_right_text).performClick()
        // Removal of the ratings fragment shows that both ratings were accepted and the screen
        // closed.
        jobs.idle { orders.childFragmentManager.findFragmentByTag("/app/fragment/order_ratings") == null }
        assertEquals(null, orders.childFragmentManager.findFragmentByTag("/app/fragment/order_ratings"))
        // Ratings come back from the backend in dish order, so 4 and 5 match the first and second
        // star bars.
        assertEquals(listOf(4.0, 5.0), jobs.orders.fetchOrderDetail(number).blockingGet().detail!!.map { it.rating.toDouble() })

        // reloaded, the order shows its stars read-only and no Done
        completeTab.performClick()
        jobs.idle { list.adapter!!.itemCount == 2 }
        val (again, shown) = openRatings()
        assertEquals(listOf(4f, 5f), shown.map { it.rating })
        // isIndicator marks a RatingBar that touch can't change.
        assertTrue(shown.all { it.isIndicator })
        assertEquals(View.GONE, again.findViewById<View>(R.id.header_right_text).visibility)
    }
}
