/*
 * Checks the restaurant list opened from Home's all-restaurants icon, against the stub catalog
 * backend. names() maps the adapter data to restaurant names, so the assertions read the list's
 * data rather than drawn rows. The first test covers the lunch and night tabs, a keyword filter
 * and a no-results message. It ends with a tap that must start RestaurantDetailsActivity with the
 * restaurant and the mode. The second test moves the user's lunch area to Flushing and expects a
 * night-mode keyword search to show the empty view.
 */
package com.ixrotix.hungrysd17.main.restaurant

import com.ixrotix.hungrysd17.JobServer
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.CatalogJobs
import com.ixrotix.hungrysd17.main.CatalogJobs.follow
import com.ixrotix.hungrysd17.main.CatalogJobs.settle
import com.ixrotix.hungrysd17.main.CatalogJobs.tapRow
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.repo.restaurant.model.Restaurant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J11: Home's "all restaurants" opens the list of the restaurants serving the user's areas, per
 * meal mode, narrowed by a keyword; a restaurant opens its menu.
 */
@RunWith(RobolectricTestRunner::class)
class RestaurantListJobTest {

    @Test
    fun homeOpensTheRestaurantsOfEachMealModeAndAKeywordNarrowsThem() {
        val server = CatalogJobs.startServer()
        try {
            val main = CatalogJobs.openMainLoggedIn()
            // Home is the fragment in the content frame, and its all-restaurants icon opens the
            // list.
            main.supportFragmentManager.findFragmentById(R.id.content_frame_layout)!!.requireView()
                    .findViewById<View>(R.id.iv_home_restaurant_all).performClick()
            val list = follow(RestaurantListActivity::class.java)
            val rows = list.findViewById<RecyclerView>(R.id.rlv_restaurant)
            fun names() = (rows.adapter as BaseQuickAdapter<*, *>).data.map { (it as Restaurant).info!!.name }
            // The wait lasts until the first load has filled the adapter data.
            settle { names().isNotEmpty() }
            // containsAll allows more lunch restaurants, and the message prints the actual names
            // if the check fails.
            assertTrue(names().toString(), names().containsAll(listOf("Golden Wok", "Sichuan House")))

            list.findViewById<View>(R.id.ll_tab_night).performClick()
            // Night mode must list Midnight Grill alone.
            assertEquals(listOf("Midnight Grill"), names())
            // The list goes back to lunch before the search, so the keywords filter the lunch
            // restaurants.
            list.findViewById<View>(R.id.ll_tab_lunch).performClick()

            val keyword = list.findViewById<EditText>(R.id.edt_search_input)
            // Setting the text alone narrows the list, and the upper-case NOODLE must still match
            // Sichuan House.
            keyword.setText("NOODLE")
            assertEquals(listOf("Sichuan House"), names())
            keyword.setText("pizza")
            assertEquals(View.VISIBLE, list.findViewById<View>(R.id.ll_empty_list).visibility)
            // A keyword with no match shows the empty view with the no-results string resource.
            assertEquals(list.getString(R.string.search_restaurant_no_results),
                    list.findViewById<TextView>(R.id.tv_empty_restaurant_list).text.toString())

            // Clearing the keyword brings back the full lunch list, so Golden Wok's index can be
            // found through names().
            keyword.setText("")
            rows.tapRow(names().indexOf("Golden Wok"))
            val menu = JobServer.nextStarted()
            assertEquals(RestaurantDetailsActivity::class.java.name, menu.component!!.className)
            // The restaurant arrives as a Parcelable extra and the mode as a string extra.
            assertEquals("r_golden", menu.getParcelableExtra<Restaurant>("restaurant")!!.id)
            assertEquals("LUNCH", menu.getStringExtra("meal_mode"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aKeywordInAModeWithNoRestaurantsShowsNoneOfAnotherMode() {
        val server = CatalogJobs.startServer()
        try {
            val main = CatalogJobs.openMainLoggedIn()
            // a lunch spot in Flushing, whose city has no night snack service
            HungryAccountUtils.getAccount()!!.currentLunchManage!!.location!!.newArea =
                    Config.initData!!.newAreas!!.first { it.id == "area_ny_fl" }
            // The area is changed on the in-memory account before the list is opened, so the list
            // is built for the Flushing area.
            main.supportFragmentManager.findFragmentById(R.id.content_frame_layout)!!.requireView()
                    .findViewById<View>(R.id.iv_home_restaurant_all).performClick()
            val list = follow(RestaurantListActivity::class.java)
            val rows = list.findViewById<RecyclerView>(R.id.rlv_restaurant)
            settle { (rows.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
            // In night mode, which this city does not serve, a keyword must not bring back a
            // restaurant from another mode.
            list.findViewById<View>(R.id.ll_tab_night).performClick()
            list.findViewById<EditText>(R.id.edt_search_input).setText("sichuan")
            // The empty state both hides the list and shows the empty view.
            assertEquals(View.GONE, rows.visibility)
            assertEquals(View.VISIBLE, list.findViewById<View>(R.id.ll_empty_list).visibility)
        } finally {
            server.stop()
        }
    }
}
