/*
 * One end-to-end run through the cart that shares a single DAO and its stored dishes from step to
 * step, so each assertion depends on the edits before it. Dishes are seeded after Shop.open,
 * because open clears the cart. Screens are built from the intents the app would have started,
 * since Robolectric only records activity starts. close in @After stops the server and resets the
 * clock and account even when the test fails.
 */
package com.ixrotix.hungrysd17.main.shopping

import com.ixrotix.hungrysd17.JobServer
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.address.AddressActivity
import com.ixrotix.hungrysd17.main.checkout.CheckoutActivity
import com.ixrotix.hungrysd17.main.shopping.Shop.app
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.hungrysd17.view.HungryDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The cart as a user finds it from the home screen: checked against the backend's stock and
 * prices, edited, emptied, its pickup changed, and on to checkout.
 */
@RunWith(RobolectricTestRunner::class)
class CartTest {

    @After
    fun close() = Shop.close()

    /** A dish as the cart kept it from an earlier visit, at the price of that day. */
    private fun kept(id: String, mealMode: String, price: Double, count: Int, market: Boolean = false) = ShoppingDishEntity().apply {
        this.id = id; name = id; this.mealMode = mealMode; this.price = price; this.count = count; isSale = false
        discountPrice = 0.0; isMarket = market; inventoryCount = 10; restaurantId = "r_golden"; restaurantName = "Golden Wok"
        vendorDeliveryTime = ""; vendorGrouponScheduleId = ""; dishCutOffDate = "2999-01-01 10:00"; currencyUnit = "USD"
        isHot = false; isNew = false; membershipType = ""; taxRate = 0.0775
    }

    /**
     * Throws if the row at that position has not been laid out yet.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun cartFollowsTheServersStockAndPricesIsEditedAndGoesToCheckout() {
        val main = Shop.open()
        val dao = ShoppingDishDao(app)
        dao.saveDishes(listOf(kept("d_kungpao", "LUNCH", 11.0, 2), kept("d_friedrice", "LUNCH", 9.99, 1),
                kept("d_milktea", "LUNCH", 4.5, 1, market = true), kept("d_orange", "DINNER", 13.5, 1)))
        main.findViewById<View>(R.id.float_shopping_cart).performClick()
        val opened = JobServer.nextStarted()
        // The cart is built from the captured intent so it gets the extras the home button set.
        val cart = Robolectric.buildActivity(ShoppingCartActivity::class.java, opened).setup().get()
        val meals = cart.findViewById<RecyclerView>(R.id.rlv_shopping)
        // the backend now sells Kung Pao at 12.99 and has no fried rice left
        assertTrue(Shop.waitFor { meals.row(1).findViewById<View>(R.id.item_dish_img_sale_out).visibility == View.VISIBLE })
        assertTrue(cart.findViewById<TextView>(R.id.tv_shopping_address).text.contains("1200 3rd Ave"))
        meals.row(0).findViewById<View>(R.id.layout_dish_add_order).performClick()
        Shop.idle()
        // 3 × 12.99 for Kung Pao plus 4.50 for the milk tea gives 43.47. The sold-out rice adds
        // nothing, and the kept price of 11.0 is not used.
        assertEquals("$43.47", cart.findViewById<TextView>(R.id.tv_shopping_subtotal_price).text.toString())
        // The added dish is written back to the store.
        assertEquals(3, dao.lunchDishes!!.first { it.id == "d_kungpao" }.count)

        // edit: the sold-out fried rice is deleted
        cart.findViewById<View>(R.id.header_right_text).performClick()
        Shop.idle()
        meals.row(1).performClick()
        cart.findViewById<View>(R.id.btn_shopping_checkout).performClick()
        (ShadowDialog.getLatestDialog() as HungryDialog).findViewById<View>(R.id.dialog_confirm).performClick()
        Shop.idle()
        assertEquals(listOf("d_kungpao", "d_milktea"), dao.lunchDishes!!.map { it.id })

        // the pickup is chosen on the address screen
        cart.findViewById<View>(R.id.ll_shopping_change_pickup).performClick()
        assertEquals(AddressActivity::class.java.name, JobServer.nextStarted().component!!.className)

        cart.findViewById<View>(R.id.btn_shopping_checkout).performClick()
        val checkout = JobServer.nextStarted()
        assertEquals(CheckoutActivity::class.java.name, checkout.component!!.className)
        // The market milk tea goes to checkout with the meal dishes.
        assertEquals(listOf("d_kungpao" to 3, "d_milktea" to 1),
                checkout.getParcelableArrayListExtra<ShoppingDishEntity>("dish_db_list")!!.map { it.id to it.count })

        // the dinner cart emptied
        val dinner = Robolectric.buildActivity(ShoppingCartActivity::class.java,
                Intent(app, ShoppingCartActivity::class.java).putExtra("meal_mode", "DINNER")).setup().get()
        Shop.waitFor { dinner.findViewById<RecyclerView>(R.id.rlv_shopping).findViewHolderForAdapterPosition(0) != null }
        // Select-all, then delete in edit mode, empties the dinner cart.
        dinner.findViewById<View>(R.id.header_right_text).performClick()
        dinner.findViewById<View>(R.id.ll_shopping_checkbox_all).performClick()
        dinner.findViewById<View>(R.id.btn_shopping_checkout).performClick()
        (ShadowDialog.getLatestDialog() as HungryDialog).findViewById<View>(R.id.dialog_confirm).performClick()
        Shop.idle()
        assertTrue(dao.dinnerDishes!!.isEmpty())
        assertEquals(View.VISIBLE, dinner.findViewById<View>(R.id.ll_empty_list).visibility)
        shadowOf(app).clearNextStartedActivities()  // the home screen's full-screen ad
        dinner.findViewById<View>(R.id.btn_shopping_checkout).performClick()
        // With an empty cart, checkout starts nothing and shows an error dialog instead.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertTrue(Shop.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Checkout Error"))
    }
}
