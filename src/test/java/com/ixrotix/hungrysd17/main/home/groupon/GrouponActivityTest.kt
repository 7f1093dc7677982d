package com.ixrotix.hungrysd17.main.home.groupon

import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.ixrotix.basic.view.LoadingIosDialog
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.main.home.groupon.GrouponScreens.list
import com.ixrotix.hungrysd17.main.home.groupon.GrouponScreens.open
import com.ixrotix.hungrysd17.main.home.groupon.GrouponScreens.row
import com.ixrotix.hungrysd17.main.home.groupon.GrouponScreens.texts
import com.ixrotix.hungrysd17.main.order.OrderJobs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J18: the group buys of the user's city by delivery date, from the Home tile; a vendor's goods
 * from its row; no loading dialog left over either list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class GrouponActivityTest {

    private val jobs = OrderJobs()

    @After
    fun stop() = jobs.stop()

    private fun GrouponActivity.tabs(): List<String> = findViewById<TabLayout>(R.id.tl_groupon_tablayout).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /** Loading dialogs still shown over this screen. */
    private fun loadingOn(screen: GrouponActivity) =
            ShadowDialog.getShownDialogs().count { it is LoadingIosDialog && it.isShowing && (it.context as ContextWrapper).baseContext === screen }

    @Test
    fun vendorsByDateAndAVendorsGoods() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        jobs.idle()
        main.findViewById<View>(R.id.rl_home_groupon).performClick()
        val groupon = open(GrouponActivity::class.java, main)
        jobs.idle { groupon.list(0)?.adapter?.itemCount == 2 }
        // Thursday's and Saturday's group buys in San Diego, Thursday's two vendors first
        assertEquals(listOf("12/17", "12/19"), groupon.tabs())
        assertEquals(listOf("Dumpling Day", "Hotpot Weekend"), groupon.list(0)!!.texts(R.id.item_group_shop_name))
        assertEquals(0, loadingOn(groupon))

        // a vendor's row opens its goods with the group buy's billboard
        groupon.list(0)!!.row(0).performClick()
        val vendor = open(GrouponActivity::class.java, groupon)
        jobs.idle { vendor.list(0)?.adapter?.itemCount == 3 }
        assertEquals("Dumpling Day", vendor.findViewById<TextView>(R.id.header_title).text.toString())
        assertEquals(listOf("Pork & Chive Dumplings (50 pcs)", "Vegetable Dumplings (50 pcs)"), vendor.list(0)!!.texts(R.id.item_dish_title))
        assertEquals(0, loadingOn(vendor))
    }
}
