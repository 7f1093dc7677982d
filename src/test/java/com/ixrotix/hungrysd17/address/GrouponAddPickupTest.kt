/*
 * Drives the group-buy address journey from MainActivity through GrouponActivity,
 * GrouponAddPickupActivity and SetDtdRegionActivity, then through the cart and checkout. OrderJobs
 * supplies the app, the order repository and idling, and idling waits on a condition where one is
 * given. keepToDoorAddress does the shared setup and must come first: it keeps the to-door address
 * in HungryAccountUtils and returns the vendor page. The J20 test then adds the goods, pays, and
 * compares the order on the server with the checkout screen. Activities started for a result are
 * built from the captured intent, and their result is passed back by hand with receiveResult.
 */
package com.ixrotix.hungrysd17.address

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.address.setPickup.dtdregion.SetDtdRegionActivity
import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity
import com.ixrotix.hungrysd17.main.checkout.CheckoutMultipleActivity
import com.ixrotix.hungrysd17.main.checkout.PayPalPaid
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.main.home.groupon.GrouponScreens.list
import com.ixrotix.hungrysd17.main.home.groupon.GrouponScreens.open
import com.ixrotix.hungrysd17.main.home.groupon.GrouponScreens.row
import com.ixrotix.hungrysd17.main.home.groupon.GrouponScreens.start
import com.ixrotix.hungrysd17.main.order.OrderJobs
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.address.model.UserPickupMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J19 and J20: from a vendor's group-buy page, its delivery address with contact is chosen (to the door,
 * within the group buy's region) and kept for the checkout; the page then shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp", shadows = [PayPalPaid::class])
class GrouponAddPickupTest {

    /**
     * Shared by every step of a test and stopped after each test.
     */
    private val jobs = OrderJobs()

    @After
    fun stop() = jobs.stop()

    /** J20: the vendor's goods with the kept address are checked out from the cart and paid with PayPal. */
    @Test
    fun groupBuyGoodsAreCheckedOutAndPaid() {
        val vendor = keepToDoorAddress()
        // Tab 0 of the vendor page lists the goods; the list holds three rows (see
        // keepToDoorAddress).
        val goods = vendor.list(0)!!
        // both of its goods, one each
        for (row in (0 until goods.adapter!!.itemCount).filter { goods.row(it).findViewById<View>(R.id.item_dish_number_select) != null }) {
            goods.row(row).findViewById<View>(R.id.item_dish_number_select).findViewById<View>(R.id.layout_dish_add_order).performClick()
            // Idled after each click, so each add is stored before the next row is clicked.
            jobs.idle()
        }
        // The dao reads what the cart stored locally; both dishes must come from restaurant
        // v_dumpling.
        val dao = ShoppingDishDao(jobs.app)
        assertEquals(listOf("v_dumpling", "v_dumpling"), dao.grouponDishes!!.map { it.restaurantId })

        vendor.findViewById<View>(R.id.float_shopping_cart).performClick()
        val cart = open(ShoppingCartActivity::class.java, vendor)
        // Checkout is clicked only once the cart's groupon list shows its single row.
        jobs.idle { cart.findViewById<RecyclerView>(R.id.rlv_shopping_groupon).adapter?.itemCount == 1 }
        cart.findViewById<View>(R.id.btn_shopping_checkout).performClick()
        val checkout = open(CheckoutMultipleActivity::class.java, cart)
        jobs.idle()
        // The text is read before paying and must match the order's total string exactly, so both
        // sides need the same formatting.
        val total = checkout.findViewById<TextView>(R.id.tv_checkout_total).text.toString()
        checkout.findViewById<View>(R.id.btn_checkout_pay).performClick()
        // The success fragment's tag marks the end of payment; only then is page 0 of "confirming"
        // orders fetched from the server.
        jobs.idle { checkout.supportFragmentManager.findFragmentByTag("PaySuccessFragment") != null }
        val paid = jobs.orders.fetchOrderList(0, "confirming").blockingGet()
        // the order charges what the checkout showed, card fee included
        assertEquals(total, paid.single().price!!.total.toString())
        assertEquals(2, paid.single().detail!!.size)
        // Paying must clear the stored group-buy dishes; either null or an empty list passes.
        assertTrue(dao.grouponDishes.isNullOrEmpty())
    }

    /** From the Home tile to a vendor's page, whose to-door address with contact is chosen and kept. */
    private fun keepToDoorAddress(): GrouponActivity {
        // setup() runs the full create, start and resume sequence.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        jobs.idle()
        main.findViewById<View>(R.id.rl_home_groupon).performClick()
        val groupon = open(GrouponActivity::class.java, main)
        // Waits for the two vendors on the first list before the first one is opened.
        jobs.idle { groupon.list(0)?.adapter?.itemCount == 2 }
        groupon.list(0)!!.row(0).performClick()
        // The controller is kept, and not only its activity, so that the page can be paused and
        // resumed after the address is saved.
        val page = start(GrouponActivity::class.java, groupon)
        val vendor = page.get()
        jobs.idle { vendor.list(0)?.adapter?.itemCount == 3 }
        // Before any address is kept, the label shows the set_your_delivery_location prompt.
        val address = vendor.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<TextView>(R.id.iv_groupon_address)
        assertEquals(vendor.getString(R.string.set_your_delivery_location), address.text.toString())

        (address.parent as View).performClick()
        val add = open(GrouponAddPickupActivity::class.java, vendor)
        assertEquals("San Diego", add.findViewById<TextView>(R.id.city_name).text.toString())
        // the location is asked for first; once granted, the choice of pickup goes on
        add.findViewById<View>(R.id.select_a_pickup_spot).performClick()
        // The location request must be answered before the pickup-type dialog opens. Permissions
        // are granted on the app's shadow, and the result is fed back with an all-zero IntArray; 0
        // is PackageManager.PERMISSION_GRANTED, so each permission reads as granted.
        val asked = shadowOf(add).lastRequestedPermission
        shadowOf(jobs.app).grantPermissions(*asked.requestedPermissions)
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        jobs.idle()
        // The bottom dialog is found by its route tag; the to-door choice starts
        // SetDtdRegionActivity for a result.
        val types = add.supportFragmentManager.findFragmentByTag("/app/fragment/select_add_pickup_type_bottom_dialog")!!.requireView()
        types.findViewById<View>(R.id.ll_bottom_to_door).performClick()
        val toRegion = shadowOf(add).nextStartedActivityForResult
        val region = Robolectric.buildActivity(SetDtdRegionActivity::class.java, toRegion.intent).setup().get()
        // The search is typed only once the map fragment exists.
        jobs.idle { region.supportFragmentManager.findFragmentById(R.id.map_container) != null }
        region.findViewById<EditText>(R.id.edt_search).setText("Seaport")
        val suggestions = region.findViewById<RecyclerView>(R.id.rlv_list)
        // "Seaport" gives one suggestion; picking it fills the list of nearby addresses, whose
        // first row sets the result.
        jobs.idle { suggestions.adapter?.itemCount == 1 }
        suggestions.row(0).performClick()
        val nearby = region.findViewById<RecyclerView>(R.id.rlv_current_location)
        jobs.idle { (nearby.adapter?.itemCount ?: 0) > 0 }
        nearby.row(0).performClick()
        // The region screen's result is passed back by hand, and the form then shows "Seaport
        // Village".
        shadowOf(add).receiveResult(toRegion.intent, shadowOf(region).resultCode, shadowOf(region).resultIntent)
        assertEquals("Seaport Village", add.findViewById<TextView>(R.id.location_name).text.toString())

        // a mistake: the phone left empty
        add.findViewById<EditText>(R.id.phone).setText("")
        add.findViewById<View>(R.id.header_right_text).performClick()
        assertEquals(add.getString(R.string.error_phone_number), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        add.findViewById<EditText>(R.id.phone).setText("6195550142")
        add.findViewById<EditText>(R.id.edt_apt).setText("3")
        add.findViewById<View>(R.id.header_right_text).performClick()
        // Finishing marks the end of the save.
        jobs.idle { add.isFinishing }

        // !! fails the test if nothing was kept for the group buy.
        val kept = HungryAccountUtils.getGrouponLocation(jobs.app)!!
        assertEquals(UserPickupMethod.MealBusDoorToDoor, kept.customerPickupMethod)
        // Region, schedule and apartment are compared as one list, so a mismatch shows all three
        // at once.
        assertEquals(listOf("dtd_sd_groupon", "gs_dumpling_1", "3"), listOf(kept.region?.id, kept.grouponScheduleId, kept.detailAddress?.apt))
        // back on the vendor's page, the address is shown
        page.pause().resume()
        jobs.idle { address.text.startsWith("Pick up at") }
        assertEquals("Pick up at - " + kept.getDisplayAddress(), address.text.toString())
        return vendor
    }
}
