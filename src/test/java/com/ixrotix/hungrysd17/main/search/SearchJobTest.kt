package com.ixrotix.hungrysd17.main.search

import com.ixrotix.hungrysd17.JobServer
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.CatalogJobs
import com.ixrotix.hungrysd17.main.CatalogJobs.settle
import com.ixrotix.hungrysd17.main.CatalogJobs.tapRow
import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity
import com.ixrotix.hungrysd17.main.search.adapter.FilterRestaurantAdapter
import com.ixrotix.repo.groupon.model.VendorSchedule
import com.ixrotix.repo.home.model.Dish
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J10: Home's search bar opens the dish search over the backend's results for the user's areas:
 * sorted by price or sales, narrowed to a restaurant and by keyword; the group-buy tab lists the
 * city's group-buy vendors, and a vendor opens its group buy.
 */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    @Test
    fun homeSearchFindsDishesAndGroupBuyVendors() {
        val server = CatalogJobs.startServer()
        try {
            val main = CatalogJobs.openMainLoggedIn()
            val home = main.supportFragmentManager.findFragmentById(R.id.content_frame_layout)!!
            home.requireView().findViewById<View>(R.id.ll_home_header_search).performClick()
            settle()
            val search = home.childFragmentManager.findFragmentByTag("/app/fragment/search_dish") as SearchFragment
            val view = search.requireView()
            val rows = view.findViewById<RecyclerView>(R.id.rlv_search)
            fun shown() = (rows.adapter as BaseQuickAdapter<*, *>).data.map { it as Dish }
            settle { shown().isNotEmpty() }
            assertTrue(shown().all { it.mealMode == "LUNCH" } && shown().size >= 3)

            view.findViewById<View>(R.id.tv_search_by_price).performClick()
            assertEquals(shown().map { it.showPrice }.sortedDescending(), shown().map { it.showPrice })
            view.findViewById<View>(R.id.tv_search_by_sales).performClick()
            assertEquals(shown().map { it.sold }.sortedDescending(), shown().map { it.sold })

            // the filter panel: only Sichuan House's dishes
            view.findViewById<View>(R.id.ll_search_filter).performClick()
            val grid = view.findViewById<GridView>(R.id.gv_filter_restaurant)
            settle { grid.adapter.count >= 2 }
            grid.performItemClick(null, (grid.adapter as FilterRestaurantAdapter).getRestaurants().indexOfFirst { it.id == "r_sichuan" }, 0)
            view.findViewById<View>(R.id.btn_filter_apply).performClick()
            assertTrue(shown().isNotEmpty() && shown().all { it.restaurant?.id == "r_sichuan" })

            // a keyword nothing matches shows the empty page
            val keyword = view.findViewById<EditText>(R.id.edt_search)
            keyword.setText("pizza")
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ll_empty_list).visibility)
            keyword.setText("")

            view.findViewById<View>(R.id.ll_tab_groupon).performClick()
            fun vendors() = (rows.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<VendorSchedule>()
            settle { vendors().isNotEmpty() }
            assertEquals(listOf("v_dumpling", "v_hotpot"), vendors().mapNotNull { it.vendor?.id }.sorted())
            rows.tapRow(0)
            val groupBuy = JobServer.nextStarted()
            assertEquals(GrouponActivity::class.java.name, groupBuy.component!!.className)
            assertEquals(vendors()[0].vendor!!.id, groupBuy.getStringExtra("vendor_id"))
            assertEquals("city_sd", groupBuy.getStringExtra("groupon_city_id"))
        } finally {
            server.stop()
        }
    }
}
