/*
 * Tests the Home tab as a new user sees it, with the JobServer lifecycle inherited from
 * StandInTest. cityDialog builds the main screen with no account and waits until the Home fragment
 * shows its city dialog. Each test then taps a city row and confirms. The first test checks the
 * city list, that confirming with no choice keeps the dialog open, and the first-order offer. It
 * goes on to the feed lists, countdown, news popup and city name, and ends with the switch to
 * dinner. The second test picks the third city and checks the header ad and the restaurants.
 */
package com.ixrotix.hungrysd17.main.home.home

import com.ixrotix.hungrysd17.JobServer
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.home.StandIn
import com.ixrotix.hungrysd17.main.home.StandInTest
import com.ixrotix.hungrysd17.main.home.home.dialog.SelectAllCityDialogFragment
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.utils.MealModeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Home tab of the main screen, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest : StandInTest() {

    /** The main screen as a new user first opens it, the city dialog up. */
    private fun cityDialog(): Pair<MainActivity, SelectAllCityDialogFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // HomeFragment sits in content_frame_layout, and its dialogs go to its child fragment
        // manager under tags.
        val home = main.supportFragmentManager.findFragmentById(R.id.content_frame_layout) as HomeFragment
        // The dialog is looked up by its class name as the tag, in each try, until it is added.
        StandIn.waitFor("the city dialog") { home.childFragmentManager.findFragmentByTag("SelectAllCityDialogFragment") != null }
        return main to home.childFragmentManager.findFragmentByTag("SelectAllCityDialogFragment") as SelectAllCityDialogFragment
    }

    @Test
    fun aNewUserPicksACityAndSeesTheFeedThenSwitchesToDinner() {
        // The flag is set before cityDialog, which is where the screen is built.
        Config.tokenValid = true // as the splash leaves it when the app is launched
        val (main, dialog) = cityDialog()
        val home = main.supportFragmentManager.findFragmentById(R.id.content_frame_layout) as HomeFragment
        val cities = dialog.requireView().findViewById<RecyclerView>(R.id.rlv_us_city)
        // texts flattens every visible TextView in row order, so this holds only if each row shows
        // exactly one text.
        assertEquals(listOf("San Diego", "Los Angeles", "New York"), texts(cities))
        // confirming before choosing a city keeps the dialog open
        dialog.requireView().findViewById<View>(R.id.btn_select_location).performClick()
        // isAdded stays true because confirming with no city picked does not dismiss the dialog.
        assertTrue(dialog.isAdded)
        // Row 0 is the first city in the order just checked.
        cities.getChildAt(0).performClick()
        dialog.requireView().findViewById<View>(R.id.btn_select_location).performClick()
        // the area's first-order offer: 20% off (its rate, 0.8, is the part paid)
        val offer = { home.childFragmentManager.findFragmentByTag("/app/fragment/first_order_coupon") as DialogFragment? }
        // The offer is looked up again in each try, since it is added only after the city is
        // confirmed.
        StandIn.waitFor("the first-order offer") { offer()?.view != null }
        assertEquals(listOf("20%"), texts(offer()!!.requireView(), R.id.tv_popu_first_order))

        val hot = main.findViewById<RecyclerView>(R.id.rlv_home_hot)
        // childCount counts rows laid out on screen, so this waits until the adapter's data has
        // been bound.
        StandIn.waitFor("the hot dishes") { hot.childCount > 0 }
        StandIn.waitFor("the restaurants") { main.findViewById<RecyclerView>(R.id.rlv_home_restaurant).childCount > 0 }
        assertTrue(texts(hot).containsAll(listOf("Kung Pao Chicken Box", "Brown Sugar Milk Tea")))
        assertTrue(texts(main.findViewById(R.id.rlv_home_new_dish)).contains("Beef Noodle Soup"))
        assertTrue(texts(main.findViewById(R.id.rlv_home_restaurant)).containsAll(listOf("Golden Wok", "Sichuan House")))
        assertTrue(texts(main.findViewById(R.id.rlv_home_dish_night)).contains("Lamb Skewers (6)"))
        // Only the suffix is checked, since the time left depends on the server's fixed clock and
        // the area's cut-off.
        assertTrue(main.findViewById<TextView>(R.id.tv_countdown_time).text.endsWith("hrs left to order "))
        // The news popup is a fragment under its route path as the tag.
        assertTrue(home.childFragmentManager.findFragmentByTag("/app/fragment/popu_news") != null)
        assertEquals("San Diego", main.findViewById<TextView>(R.id.city_name).text.toString())

        // The switch saves DINNER as the meal mode and starts the main screen anew.
        main.findViewById<View>(R.id.iv_home_switch).performClick()
        assertEquals("DINNER", MealModeUtils.instance.getMealMode(app))
        assertEquals(MainActivity::class.java.name, JobServer.nextStarted().component!!.className)
    }

    @Test
    fun aNewYorkUserSeesTheFeed() {
        val (main, dialog) = cityDialog()
        // Row 2 is the third city in the order the first test checks.
        dialog.requireView().findViewById<RecyclerView>(R.id.rlv_us_city).getChildAt(2).performClick()
        dialog.requireView().findViewById<View>(R.id.btn_select_location).performClick()
        // the area's header ad loads as the header's background
        StandIn.waitFor("the header ad") { main.findViewById<View>(R.id.iv_home_header_background).getTag(R.id.glide_custom_view_target_tag) != null }
        // The restaurants are checked only after the header ad is set, with each check waiting
        // until it holds.
        StandIn.waitFor("the restaurants") { texts(main.findViewById(R.id.rlv_home_restaurant)).contains("Sichuan House") }
        assertEquals("New York", main.findViewById<TextView>(R.id.city_name).text.toString())
    }
}
