/*
 * Tests the Meal Bus catalogue against JobServer, with the server lifecycle and a clock set to
 * Wednesday 8:00 in San Diego inherited from StandInTest. The first test opens the catalogue by
 * ARouter route for lunch. It checks the dish-type tabs, a filled page, an empty page and its
 * button, and the switch to dinner. The second test taps the night-snack tile on the main screen
 * at two server clock times. It uses nightSnackTile, which logs in, builds the main screen and
 * waits for the area data and the header ad before returning the tile.
 */
package com.ixrotix.hungrysd17.main.home.freedelivery

import com.ixrotix.hungrysd17.JobServer
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.main.home.StandIn
import com.ixrotix.hungrysd17.main.home.StandInTest
import com.ixrotix.hungrysd17.utils.MealModeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The Meal Bus catalogue as the Home tile opens it, for the seeded user. */
@RunWith(RobolectricTestRunner::class)
class MealBusCatalogueTest : StandInTest() {

    @Test
    fun dishTypesAreTabsWithTheirDishesThenDinner() {
        JobServer.logIn()
        ARouter.getInstance().build("/app/free_delivery").withString("DishServiceType", "MealBusDish")
                .withString("meal_mode", "LUNCH").navigation()
        // The route only starts the screen, so the started intent is taken from JobServer and
        // built into the activity here.
        val screen = Robolectric.buildActivity(FreeDeliveryActivity::class.java, JobServer.nextStarted()).setup().get()
        val tabs = screen.findViewById<TabLayout>(R.id.tl_free_delivery_tablayout)
        // The five tab titles must come in exactly this order.
        assertEquals(listOf("MealBox", "Plate", "Rice", "Noodle", "Sweet"), (0 until 5).map { tabs.getTabAt(it)!!.text.toString() })
        // The fragments are indexed by tab position, with 0 for MealBox and 1 for Plate, so this
        // relies on the manager listing them in tab order.
        val pages = screen.supportFragmentManager.fragments
        val pager = screen.findViewById<ViewPager>(R.id.vp_free_delivery)
        StandIn.waitFor("the lunch boxes") { texts(pages[0].requireView(), R.id.item_dish_title).isNotEmpty() }
        assertEquals(listOf("Kung Pao Chicken Box"), texts(pages[0].requireView(), R.id.item_dish_title))
        // no plates for lunch here: the page says so and offers a page that has dishes
        val plates = pages[1].requireView()
        StandIn.waitFor("the empty plates page") { plates.findViewById<View>(R.id.ll_free_delivery_empty).visibility == View.VISIBLE }
        tabs.getTabAt(1)!!.select()
        assertEquals(1, pager.currentItem)
        // The empty page's button moves the pager back to page 0, which has dishes.
        plates.findViewById<View>(R.id.btn_empty_list).performClick()
        assertEquals(0, pager.currentItem)

        // The dinner tab saves DINNER as the meal mode, starts a new catalogue for dinner and
        // finishes this one.
        screen.findViewById<View>(R.id.tv_free_delivery_dinner_tab).performClick()
        assertEquals("DINNER", MealModeUtils.getMealMode(app))
        val next = JobServer.nextStarted()
        assertEquals(FreeDeliveryActivity::class.java.name, next.component!!.className)
        assertEquals("DINNER", next.getStringExtra("meal_mode"))
        assertTrue(screen.isFinishing)
    }

    /** The Home tile of the night-snack catalogue, the seeded user logged in. */
    private fun nightSnackTile(): View {
        JobServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Config.initData is set once the areas answer has arrived.
        StandIn.waitFor("the areas") { Config.initData != null }
        // the header ad's answer is let in here, not in the setup of a later test, where it fails
        StandIn.waitFor("the header ad") { main.findViewById<View>(R.id.iv_home_header_background).getTag(R.id.glide_custom_view_target_tag) != null }
        return main.findViewById(R.id.iv_home_nite_snack)
    }

    @Test
    fun theNightSnackTileOpensItsCatalogueOnlyInTheNightSnackHours() {
        // at 8:00 Downtown's night snack (20:00-23:30) is closed; at 21:00 it is open
        nightSnackTile().performClick()
        // The closed case shows only a toast with this text, and nothing is started.
        assertEquals(listOf("Night snack is closed now"), texts(ShadowToast.getLatestToast().view))
        // The clock moves to 21:00 only after freshAppState, and the tile comes from a newly built
        // main screen.
        JobServer.freshAppState()
        server.setClock(StandIn.wednesdayAt(21))
        nightSnackTile().performClick()
        val next = JobServer.nextStarted()
        assertEquals(FreeDeliveryActivity::class.java.name, next.component!!.className)
        // DishServiceType tells the night-snack catalogue apart from the Meal Bus one.
        assertEquals("NightSnackDish", next.getStringExtra("DishServiceType"))
    }
}
