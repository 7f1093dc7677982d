/*
 * Checks that tapping an ad on the Discover banner opens that restaurant's info card, and that the
 * card's phone and address rows start a dial intent and a map intent. The test starts CatalogJobs'
 * server and opens the main screen with a logged-in user. It then switches the bottom navigation
 * to Discover and calls settle, which lets the app run until each awaited state holds. The card is
 * found through the Discover fragment's child fragment manager, and its rows are read and clicked
 * directly. The try/finally stops the server even when an assertion fails.
 */
package com.ixrotix.hungrysd17.main.discover.restaurant

import com.ixrotix.hungrysd17.JobServer
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bigkoo.convenientbanner.ConvenientBanner
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.CatalogJobs
import com.ixrotix.hungrysd17.main.CatalogJobs.settle
import com.ixrotix.hungrysd17.main.discover.discover.DiscoverFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J13: a restaurant ad's app link (hungryus://…?restaurantId=) on the Discover banner opens that
 * restaurant's info card, whose phone row opens the dialer and whose address row the map.
 */
@RunWith(RobolectricTestRunner::class)
class RestaurantInfoJobTest {

    @Test
    fun bannerLinkOpensTheRestaurantCardThatDialsAndOpensTheMap() {
        val server = CatalogJobs.startServer()
        try {
            val main = CatalogJobs.openMainLoggedIn()
            // Setting selectedItemId goes through the same selection listener as a tap on the menu
            // item.
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_discover
            settle()
            val discover = main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()
            val banner = discover.requireView().findViewById<ConvenientBanner<*>>(R.id.ad_container)
            val pages = banner.getChildAt(0) as ViewPager
            // Both ads must be in the adapter before a page can be chosen.
            settle { (pages.adapter?.count ?: 0) == 2 }
            // the second ad, Sichuan House's
            pages.setCurrentItem(1, false)
            // A fixed measure and layout of 1080 by 360 gives the pager's children real positions,
            // so the page shown can be found by comparing each child's left edge with the pager's
            // scrollX.
            banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY))
            banner.layout(0, 0, 1080, 360)
            (0 until pages.childCount).map { pages.getChildAt(it) }.single { it.left == pages.scrollX }.performClick()

            // The card is added under its route path as the tag. The wait is first for the
            // fragment itself and then for its title text, since the title is filled in only after
            // the fragment is there.
            settle { discover.childFragmentManager.findFragmentByTag("/app/fragment/restaurant_info") != null }
            val card = discover.childFragmentManager.findFragmentByTag("/app/fragment/restaurant_info") as RestaurantFragment
            fun text(id: Int) = card.requireView().findViewById<TextView>(id).text.toString()
            settle { text(R.id.tv_restaurant_title).isNotEmpty() }
            assertEquals("Sichuan House", text(R.id.header_title))
            assertEquals(listOf("$14", "11:00-22:00", "619-555-0178", "610 Island Ave, San Diego, CA"),
                    listOf(text(R.id.tv_restaurant_price), text(R.id.tv_restaurant_time), text(R.id.tv_restaurant_phone), text(R.id.tv_restaurant_location)))

            // The phone row must start ACTION_DIAL with a tel: URI of the shown number.
            card.requireView().findViewById<View>(R.id.ll_restaurant_phone).performClick()
            val dial = JobServer.nextStarted()
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals(Uri.parse("tel:619-555-0178"), dial.data)
            // The address row starts ACTION_VIEW with a geo: URI of the restaurant's coordinates,
            // not of the address text.
            card.requireView().findViewById<View>(R.id.ll_restaurant_location).performClick()
            val map = JobServer.nextStarted()
            assertEquals(Intent.ACTION_VIEW, map.action)
            assertEquals(Uri.parse("geo:32.7142,-117.159"), map.data)
        } finally {
            server.stop()
        }
    }
}
