/*
 * Follows the member menu from its route. After login, ARouter navigation to /app/vip_menu records
 * a started intent, and JobServer.nextStarted hands it back to build VipMenuActivity with the
 * LUNCH meal mode. The test waits for both menu types and their dishes to load and reads titles
 * through the texts helper. It then switches to the second menu and checks that the membership
 * button opens VipActivity with the hidden-dish type preselected.
 */
package com.ixrotix.hungrysd17.main.home.vip

import com.ixrotix.hungrysd17.JobServer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.home.StandIn
import com.ixrotix.hungrysd17.main.home.StandInTest
import com.ixrotix.hungrysd17.main.profile.vip.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The member menu as the Home tile opens it, for the seeded user who is not a member. */
@RunWith(RobolectricTestRunner::class)
class VipMenuTest : StandInTest() {

    @Test
    fun eachMemberMenuShowsItsDishesByTypeAndANonMemberIsOfferedMembership() {
        // The seeded user must be signed in before the screen asks for member data.
        JobServer.logIn()
        ARouter.getInstance().build("/app/vip_menu").withString("meal_mode", "LUNCH").navigation()
        // Built from the intent the router started rather than a bare one, so the meal_mode extra
        // reaches the activity.
        val screen = Robolectric.buildActivity(VipMenuActivity::class.java, JobServer.nextStarted()).setup().get()
        val menus = screen.findViewById<RecyclerView>(R.id.rlv_vip_menu_type)
        val dishes = screen.findViewById<RecyclerView>(R.id.recycler_view)
        val tabs = screen.findViewById<TabLayout>(R.id.tl_vip_menu)
        // Data arrives asynchronously, so the wait holds until two menu rows and at least one dish
        // row are laid out.
        StandIn.waitFor("the member menus") { menus.childCount == 2 && dishes.childCount > 0 }
        assertEquals(listOf("Discount menu", "Member menu"), texts(menus, R.id.tv_vip_menu_title))
        assertEquals(listOf("Rice"), texts(tabs, R.id.tab_title)) // the dish type's key, named by the screen
        assertEquals(listOf("Mapo Tofu Rice"), texts(dishes, R.id.item_home_hot_title))

        // Taps the second menu row, the Member menu; the wait below polls for that menu's dish
        // list rather than for any change.
        menus.getChildAt(1).performClick()
        StandIn.waitFor("the hidden menu") { texts(dishes, R.id.item_home_hot_title) == listOf("Chef's Roast Duck Plate") }
        assertEquals(listOf("Plate"), texts(tabs, R.id.tab_title))

        screen.findViewById<View>(R.id.btn_manage_membership).performClick()
        val offer = JobServer.nextStarted()
        assertEquals(VipActivity::class.java.name, offer.component!!.className)
        // The extra names the hidden-dish type just viewed, so VipActivity opens on it.
        assertEquals("HiddenDish", offer.getStringExtra("DEFAULT_SELECT_TYPE"))
    }
}
