/*
 * Checks which action buttons OrderAdapter shows for each order status, with no backend involved.
 * Seven hand-built orders, each with two detail lines, are bound one at a time into new view
 * holders created against a plain AppCompatActivity. For each position, the visible buttons are
 * mapped to short labels through actions. This gives one list per order, and the lists are
 * compared with the expected table. The first order also checks the summed dish count and the
 * pickup address text.
 */
package com.ixrotix.hungrysd17.main.order

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.order.list.adapter.OrderAdapter
import com.ixrotix.repo.initdata.model.CountryUnit
import com.ixrotix.repo.order.model.Order
import com.ixrotix.repo.order.model.OrderDetail
import com.ixrotix.repo.order.model.Owner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderRulesTest {

    /**
     * Pairs each button id with a label; this list's order fixes the label order in every expected
     * row, so a new button goes both here and into the table.
     */
    private val actions = listOf(R.id.item_order_tracking_btn to "tracking", R.id.item_order_share_btn to "share",
            R.id.item_order_qr_btn to "qr", R.id.item_order_call_driver_btn to "driver",
            R.id.item_order_buy_again_btn to "again", R.id.item_order_rating_btn to "rate")

    @Test
    fun eachOrderStatusOffersItsOwnActions() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The item layout is inflated with this activity as context, so it gets the app theme.
        activity.setTheme(R.style.AppTheme)
        // Defaults to LUNCH with an empty schedule; the two lines of 2 and 3 dishes give the "5
        // items" checked below.
        fun order(status: String, mealMode: String = "LUNCH", schedule: String = "") = Order(status = status, mealMode = mealMode,
                grouponScheduleId = schedule, owner = Owner(address = "Civic Center"),
                detail = arrayListOf(OrderDetail(dishQty = 2, currencyUnit = CountryUnit.USD), OrderDetail(dishQty = 3, currencyUnit = CountryUnit.USD)))
        // Index 1 is a group buy with a schedule and index 4 a group buy without one; their rows
        // in the expected table differ only by share and buy-again.
        val orders = listOf(order("processing"), order("in delivery", "GROUPON", "gs1"), order("confirming"),
                order("complete"), order("complete", "GROUPON"), order("refund"), order("unpaid"))
        val adapter = OrderAdapter(activity, R.layout.item_order, orders, activity.supportFragmentManager)
        val shown = orders.indices.map { position ->
            val holder: BaseViewHolder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            if (position == 0) {
                assertEquals("5 items", holder.getView<TextView>(R.id.item_order_dish_count).text.toString())
                assertEquals("Pick up at: Civic Center", holder.getView<TextView>(R.id.item_order_pickup_address).text.toString())
            }
            actions.filter { holder.getView<View>(it.first).visibility == View.VISIBLE }.map { it.second }
        }
        // Row by row: processing gives tracking, QR and driver; the in-delivery group buy adds
        // share; confirming only QR; a completed lunch order buy-again and rating; a completed
        // group buy only rating; refund only buy-again; unpaid nothing.
        assertEquals(listOf(
                listOf("tracking", "qr", "driver"),
                listOf("tracking", "share", "qr", "driver"),
                listOf("qr"),
                listOf("again", "rate"),
                listOf("rate"),
                listOf("again"),
                listOf<String>()), shown)
    }
}
