package com.ixrotix.hungrysd17.main.main

import android.view.ViewGroup
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.main.discover.discover.DiscoverFragment
import com.ixrotix.hungrysd17.main.home.home.HomeFragment
import com.ixrotix.hungrysd17.main.main.MainScreens.logIn
import com.ixrotix.hungrysd17.main.main.MainScreens.nextStarted
import com.ixrotix.hungrysd17.main.main.MainScreens.shownTab
import com.ixrotix.hungrysd17.main.main.MainScreens.waitFor
import com.ixrotix.hungrysd17.main.main.MainScreens.withServer
import com.ixrotix.hungrysd17.main.order.list.OrderFragment
import com.ixrotix.hungrysd17.main.profile.ProfileFragment
import com.ixrotix.hungrysd17.utils.MealModeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import q.rorbin.badgeview.QBadgeView

/**
 * The main screen: four tabs, each fragment made once and reused; the "New" badges on the Order tab
 * (after an order) and the Profile tab (new coupons); a meal mode changed elsewhere restarts it.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun badge(tabs: ViewGroup, index: Int): String? {
        val item = tabs.getChildAt(index) as? ViewGroup ?: return null
        return (0 until item.childCount).map { item.getChildAt(it) }.filterIsInstance<QBadgeView>().firstOrNull()?.badgeText
    }

    @Test
    fun tabsSwitchOnceMadeFragmentsBadgesShowAndClearAndAModeChangeRestarts() = withServer {
        logIn()
        Config.initialized = true // as checkout leaves it once an order is placed
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val nav = main.getBottomNavigation()
        val tabs = nav.getChildAt(0) as ViewGroup
        assertEquals("New", badge(tabs, 2))
        assertEquals("New", waitFor { badge(tabs, 3) }) // the demo user's sign-up coupons are new
        val home = shownTab(main) as HomeFragment

        val shown = listOf(R.id.menu_discover, R.id.menu_order, R.id.menu_profile, R.id.menu_home, R.id.menu_order).map {
            nav.selectedItemId = it
            waitFor { shownTab(main) }
        }
        assertTrue(shown[0] is DiscoverFragment && shown[1] is OrderFragment && shown[2] is ProfileFragment)
        assertSame(home, shown[3])
        assertSame(shown[1], shown[4])
        assertEquals(4, main.supportFragmentManager.fragments.count { it.id == R.id.content_frame_layout })
        assertNull(badge(tabs, 2)) // opening the orders cleared it
        assertFalse(Config.initialized)

        MealModeUtils.instance.setMealMode(main, "DINNER") // as another screen's switch does
        controller.pause().resume()
        assertTrue(main.isFinishing)
        nextStarted(MainActivity::class.java.name)
    }
}
