/*
 * Runs the home search path against the server from CatalogJobs. It opens the logged-in main
 * screen, taps the home search bar and finds the SearchFragment added to the home fragment's child
 * manager under its route tag. It then opens the group-buy tab and taps its first vendor. The
 * try/finally stops the server even when an assertion fails.
 */
package com.ixrotix.hungrysd17.main.search

import com.ixrotix.hungrysd17.JobServer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.CatalogJobs
import com.ixrotix.hungrysd17.main.CatalogJobs.settle
import com.ixrotix.hungrysd17.main.CatalogJobs.tapRow
import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity
import com.ixrotix.repo.groupon.model.VendorSchedule
import com.ixrotix.repo.home.model.Dish
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J10: Home's search bar opens the dish search over the backend's results for the user's areas;
 * the group-buy tab lists the city's group-buy vendors, and a vendor opens its group buy.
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
            // The cast fails the test if nothing was added under this tag.
            val search = home.childFragmentManager.findFragmentByTag("/app/fragment/search_dish") as SearchFragment
            val view = search.requireView()
            val rows = view.findViewById<RecyclerView>(R.id.rlv_search)
            // Re-reads the adapter on every call, because its data is replaced when the answers
            // arrive.
            fun shown() = (rows.adapter as BaseQuickAdapter<*, *>).data.map { it as Dish }
            settle { shown().isNotEmpty() }
            assertTrue(shown().all { it.mealMode == "LUNCH" } && shown().size >= 3)

            view.findViewById<View>(R.id.ll_tab_groupon).performClick()
            // The same list now holds vendor schedules; filterIsInstance skips any row of another
            // type.
            fun vendors() = (rows.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<VendorSchedule>()
            settle { vendors().isNotEmpty() }
            // The ids are sorted before comparing, so the vendors' order is not checked.
            assertEquals(listOf("v_dumpling", "v_hotpot"), vendors().mapNotNull { it.vendor?.id }.sorted())
            rows.tapRow(0)
            // The tapped row's start is read back as an intent and checked for the vendor and city
            // extras.
            val groupBuy = JobServer.nextStarted()
            assertEquals(GrouponActivity::class.java.name, groupBuy.component!!.className)
            assertEquals(vendors()[0].vendor!!.id, groupBuy.getStringExtra("vendor_id"))
            assertEquals("city_sd", groupBuy.getStringExtra("groupon_city_id"))
        } finally {
            server.stop()
        }
    }
}
