/*
 * Walks from the lunch restaurant list into one restaurant's menu and checks how the dishes are
 * grouped. The list is opened through its ARouter route with meal_mode LUNCH, and the row whose
 * restaurant id is r_golden is tapped. The test then reads the detail screen's TabLayout, whose
 * tab tags name dish types, and the dish list's adapter data. Switching meal modes rebuilds the
 * type tabs, and a mode with no menu shows the empty view. Tapping a dinner dish starts
 * DishDetailActivity with the dish as JSON and the mode.
 */
package com.ixrotix.hungrysd17.main.restaurant

import com.ixrotix.hungrysd17.JobServer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.CatalogJobs
import com.ixrotix.hungrysd17.main.CatalogJobs.follow
import com.ixrotix.hungrysd17.main.CatalogJobs.settle
import com.ixrotix.hungrysd17.main.CatalogJobs.tapRow
import com.ixrotix.hungrysd17.main.dishdetails.DishDetailActivity
import com.ixrotix.repo.home.model.Dish
import com.ixrotix.repo.restaurant.model.Restaurant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J12: a restaurant from the restaurant list shows its menu for the meal mode, one tab per dish
 * type; a mode it does not serve shows the empty page; a dish opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
class RestaurantDetailsJobTest {

    @Test
    fun menuIsShownByDishTypeForEachMealMode() {
        val server = CatalogJobs.startServer()
        try {
            CatalogJobs.openMainLoggedIn()
            ARouter.getInstance().build("/app/restaurant_list").withString("meal_mode", "LUNCH").navigation()
            val list = follow(RestaurantListActivity::class.java)
            val restaurants = list.findViewById<RecyclerView>(R.id.rlv_restaurant)
            settle { (restaurants.adapter?.itemCount ?: 0) > 0 }
            // The row index is looked up in the adapter data by restaurant id, so the tap does not
            // rely on the list's order.
            restaurants.tapRow((restaurants.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as Restaurant).id == "r_golden" })

            val menu = follow(RestaurantDetailsActivity::class.java)
            assertEquals("Golden Wok", menu.findViewById<TextView>(R.id.iv_restaurant_name).text.toString())
            val types = menu.findViewById<TabLayout>(R.id.tab_restaurant_dish_type)
            val dishes = menu.findViewById<RecyclerView>(R.id.tab_restaurant_dish_list)
            // Tab tags, not titles, are compared, so the checks rest on dish-type keys.
            fun tabs() = (0 until types.tabCount).map { types.getTabAt(it)!!.tag.toString() }
            fun shown() = (dishes.adapter as BaseQuickAdapter<*, *>).data.map { (it as Dish).id }
            settle { types.tabCount > 0 }
            // containsAll allows further lunch types, and the message prints the actual tags if
            // the check fails.
            assertTrue(tabs().toString(), tabs().containsAll(listOf("MealBox", "Rice")))
            types.getTabAt(tabs().indexOf("MealBox"))!!.select()
            // Selecting a type tab narrows the list to that type, here one dish each.
            assertEquals(listOf("d_kungpao"), shown())
            types.getTabAt(tabs().indexOf("Rice"))!!.select()
            assertEquals(listOf("d_friedrice"), shown())

            menu.findViewById<View>(R.id.ll_tab_dinner).performClick()
            // For dinner the tabs must match exactly, in this order.
            assertEquals(listOf("Plate", "Sweet"), tabs())
            assertEquals(listOf("d_orange"), shown())
            menu.findViewById<View>(R.id.ll_tab_night).performClick()
            assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.ll_empty_list).visibility)
            // With no night menu, the dish list is hidden, not just emptied.
            assertEquals(View.GONE, dishes.visibility)

            menu.findViewById<View>(R.id.ll_tab_dinner).performClick()
            // Back in dinner mode, row 1 is tapped and must open d_orange.
            dishes.tapRow(1)
            val detail = JobServer.nextStarted()
            assertEquals(DishDetailActivity::class.java.name, detail.component!!.className)
            // The dish travels as a JSON string extra and is decoded here with Gson to compare
            // ids.
            assertEquals("d_orange", Gson().fromJson(detail.getStringExtra("dish"), Dish::class.java).id)
            assertEquals("DINNER", detail.getStringExtra("meal_mode"))
        } finally {
            server.stop()
        }
    }
}
