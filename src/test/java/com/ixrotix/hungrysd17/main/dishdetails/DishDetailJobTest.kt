/*
 * Opens dish detail screens by route, the way a dish list does, and checks the details, the
 * recommended dishes and the sold-out seal. The dish JSON handed to each screen comes from the
 * repository's own lunch search for the area, so the screen gets the same Dish data the backend
 * serves. The local open navigates by ARouter with meal_mode and the Gson-encoded dish, and follow
 * then builds the DishDetailActivity that was started. Tapping a recommended row must start
 * another detail screen for that dish. The server is stopped in finally whatever the outcome.
 */
package com.ixrotix.hungrysd17.main.dishdetails

import com.ixrotix.hungrysd17.JobServer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.CatalogJobs
import com.ixrotix.hungrysd17.main.CatalogJobs.follow
import com.ixrotix.hungrysd17.main.CatalogJobs.settle
import com.ixrotix.hungrysd17.main.CatalogJobs.tapRow
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.repo.home.model.Dish
import com.ixrotix.repo.home.model.GlobalSearchRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J14: a dish opened from a dish list shows its details and the backend's recommended dishes of
 * the same meal mode (in stock, the dish itself left out); a recommended dish opens its own
 * detail, and a sold-out dish carries the sold-out seal.
 */
@RunWith(RobolectricTestRunner::class)
class DishDetailJobTest {

    @Test
    fun dishShowsItsDetailsAndRecommendedDishes() {
        val server = CatalogJobs.startServer()
        try {
            CatalogJobs.openMainLoggedIn()
            val module = RepoModule()
            // blockingGet runs the search to its end on the test thread or throws if it fails, and
            // noGrouponDishes!! fails the test if the answer has no such list.
            val lunch = module.provideHomeDataRepository(CatalogJobs.app, module.provideMemberRepository(CatalogJobs.app))
                    .fetchGlobalSearchDishes(GlobalSearchRequest("LUNCH", lunchAreaId = "area_sd_dt")).blockingGet().noGrouponDishes!!
            fun open(id: String): DishDetailActivity {
                ARouter.getInstance().build("/app/dish_detail").withString("meal_mode", "LUNCH")
                        .withString("dish", Gson().toJson(lunch.single { it.id == id })).navigation()
                return follow(DishDetailActivity::class.java)
            }

            val detail = open("d_kungpao")
            assertEquals("Kung Pao Chicken Box", detail.findViewById<TextView>(R.id.iv_dish_detail_name).text.toString())
            assertEquals("Golden Wok", detail.findViewById<TextView>(R.id.iv_dish_detail_restaurant_name).text.toString())
            assertEquals(View.GONE, detail.findViewById<View>(R.id.fl_seal_sold_out).visibility)
            val liked = detail.findViewById<RecyclerView>(R.id.rlv_dish_detail_might_like)
            // This reads the adapter's data, not the rows on screen, so it counts every
            // recommended dish, laid out or not.
            fun recommended() = (liked.adapter as BaseQuickAdapter<*, *>).data.map { it as Dish }
            settle { recommended().isNotEmpty() }
            assertTrue(recommended().size >= 2)
            // The list must leave out the dish on screen, the sold-out fried rice and any dish of
            // another meal mode.
            assertTrue(recommended().none { it.id == "d_kungpao" || it.id == "d_friedrice" || it.mealMode != "LUNCH" })
            // The count label is the n_items_text format filled with the list size, so it must
            // match the adapter's item count.
            assertEquals(detail.getString(R.string.n_items_text, recommended().size),
                    detail.findViewById<TextView>(R.id.tv_dish_detail_more_item_count).text.toString())

            // The started intent must open another DishDetailActivity whose "dish" JSON decodes to
            // the first recommended dish.
            liked.tapRow(0)
            val next = JobServer.nextStarted()
            assertEquals(DishDetailActivity::class.java.name, next.component!!.className)
            assertEquals(recommended()[0].id, Gson().fromJson(next.getStringExtra("dish"), Dish::class.java).id)

            // The sold-out dish shows the seal that stays GONE for the dish opened first.
            assertEquals(View.VISIBLE, open("d_friedrice").findViewById<View>(R.id.fl_seal_sold_out).visibility)
        } finally {
            server.stop()
        }
    }
}
