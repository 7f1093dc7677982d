/*
 * Drives the Discover tab of the main screen against the JobServer backend, and inherits from
 * StandInTest the server start before each test and the logout and stop after it. The single test
 * logs in and opens the tab through its menu item. It then waits on the main looper for the ad
 * banner and both lists, and checks the tab selected by default and the titles of each list. Last,
 * it taps a news row and checks the intent of the web page screen that row starts. The helper list
 * digs a list fragment out of the Discover fragment's child fragments, and findViewWithText walks
 * the view tree for a label.
 */
package com.ixrotix.hungrysd17.main.discover

import com.ixrotix.hungrysd17.JobServer
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.discover.discover.DiscoverFragment
import com.ixrotix.hungrysd17.main.discover.list.DiscoverListFragment
import com.ixrotix.hungrysd17.main.home.StandIn
import com.ixrotix.hungrysd17.main.home.StandInTest
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.utils.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Discover tab: the restaurant ads banner and the Tutorial and What's new lists. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTabTest : StandInTest() {

    @Test
    fun theBannerShowsTheAreasAdsAndBothListsTheirItemsThatOpenTheirPages() {
        JobServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.findViewById<View>(R.id.menu_discover).performClick()
        // waitFor idles the main looper up to 150 times, sleeping 20 ms between tries, until the
        // condition holds, and fails the test with this label otherwise.
        StandIn.waitFor("the Discover tab") { main.findViewById<View>(R.id.ad_container) != null }
        val banner = main.findViewById<ViewGroup>(R.id.ad_container)
        // The banner's first child is taken as its ViewPager, and the adapter count of 2 is the
        // number of ads the backend serves for the area.
        val adPages = banner.getChildAt(0) as ViewPager
        StandIn.waitFor("the ads") { (adPages.adapter?.count ?: 0) == 2 }
        // the first visit opens on the Tutorial tab
        val tabs = main.findViewById<TabLayout>(R.id.discover_tab_layout)
        // Position 1 is the Tutorial tab and position 0 is What's new, which is why the news list
        // is reached below by selecting tab 0.
        assertEquals(1, tabs.selectedTabPosition)
        StandIn.waitFor("the tutorials") { texts(list(main, "Tutorial"), R.id.discover_title).size == 3 }
        assertEquals(listOf("How to order", "Paying with beans", "Finding your pickup spot"), texts(list(main, "Tutorial"), R.id.discover_title))

        // Each list type has its own DiscoverListFragment, so the news list is looked up after the
        // switch rather than reused.
        tabs.getTabAt(0)!!.select()
        val news = list(main, "What's new")
        StandIn.waitFor("the news") { texts(news, R.id.discover_title).size == 2 }
        assertEquals(listOf("Night snacks now Downtown", "Holiday hours"), texts(news, R.id.discover_title))
        (news.findViewWithText("Holiday hours")!!.parent as View).performClick()
        // The started intent must name WebViewActivity and carry the item's page address under
        // "URL" and its title under "BarTitle".
        val page = JobServer.nextStarted()
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://share.example.com/news/holiday", page.getStringExtra("URL"))
        assertEquals("Holiday hours", page.getStringExtra("BarTitle"))
    }

    /**
     * single() fails unless exactly one DiscoverFragment is attached, first{} throws if no list
     * fragment has this key_discover_type argument, and requireView throws if that fragment's view
     * does not exist yet.
     */
    private fun list(main: MainActivity, type: String): View = main.supportFragmentManager.fragments
            .filterIsInstance<DiscoverFragment>().single().childFragmentManager.fragments
            .filterIsInstance<DiscoverListFragment>().first { it.arguments?.getString("key_discover_type") == type }.requireView()

    /**
     * Depth-first search in child order: it returns the first TextView whose text equals the label
     * exactly, or null, which makes the caller's !! fail the test.
     */
    private fun View.findViewWithText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewWithText(text) }
        else -> null
    }
}
