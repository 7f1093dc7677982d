/*
 * Drives MainActivity inside withServer. It taps the first banner page, builds WebViewActivity
 * from the intent that tap started, and checks the URL its WebView loaded. It then switches to the
 * Discover tab and waits for two tutorial titles. Finally it taps the second title's row and
 * checks the new screen's toolbar title and URL.
 */
package com.ixrotix.hungrysd17.utils

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.main.main.MainScreens.nextStarted
import com.ixrotix.hungrysd17.main.main.MainScreens.waitFor
import com.ixrotix.hungrysd17.main.main.MainScreens.withServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J45: a home banner ad and a Discover article open in the web page screen, the article under its title. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    /**
     * Searches depth-first, in child order, for a TextView whose whole text equals the argument;
     * visibility is not checked.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Robolectric only records starts, so each web screen is built from the captured intent.
     */
    private fun open(intent: android.content.Intent) = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

    @Test
    fun anAdOpensItsPageAndAnArticleItsPageUnderItsTitle() = withServer {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val banner = main.findViewById<ViewGroup>(R.id.vp_banner_ad)
        // The tap goes to the first child of the first banner page.
        waitFor { (banner.getChildAt(0) as ViewGroup).getChildAt(0) }.performClick()
        val ad = open(nextStarted(WebViewActivity::class.java.name))
        assertEquals("https://share.example.com/promo/members", shadowOf(ad.findViewById<WebView>(R.id.webView)).lastLoadedUrl) // the members' roast duck banner

        main.getBottomNavigation().selectedItemId = R.id.menu_discover
        val tutorials = listOf("How to order", "Finding your pickup spot").map { title -> waitFor { main.window.decorView.withText(title) } }
        (tutorials[1].parent as View).performClick()
        val article = open(nextStarted(WebViewActivity::class.java.name))
        assertEquals("Finding your pickup spot", article.findViewById<Toolbar>(R.id.toolbar).title.toString())
        assertEquals("https://share.example.com/help/pickup", shadowOf(article.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
