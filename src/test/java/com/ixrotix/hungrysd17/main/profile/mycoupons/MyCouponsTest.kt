/*
 * Signs up a new user, which grants coupons, then checks the new-coupon badge on the Profile tab,
 * the coupon lists and the badge's clearing. badges counts QBadgeView views in a view tree: one is
 * expected before My Coupons is opened and none after. The first pager page must list the sign-up
 * coupons' prices, and the second must be empty. The backend's coupon alert flag must then turn
 * false.
 */
package com.ixrotix.hungrysd17.main.profile.mycoupons

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.profile.ProfileJobTest
import com.ixrotix.hungrysd17.main.profile.mycoupons.adapter.MyCouponsPageAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import q.rorbin.badgeview.QBadgeView

/** J33: the Profile tab's coupons, with the new-coupon badge cleared once they are seen. */
@RunWith(RobolectricTestRunner::class)
class MyCouponsTest : ProfileJobTest() {

    /**
     * Walks the view tree depth first; each QBadgeView counts once and its children are not
     * searched.
     */
    private fun View.badges(): Int = when (this) {
        is QBadgeView -> 1
        is ViewGroup -> (0 until childCount).sumOf { getChildAt(it).badges() }
        else -> 0
    }

    @Test
    fun signUpCouponsAreListedAsAvailableAndTheBadgeIsCleared() {
        signUp()
        openProfile()
        waitFor { profile.requireView().badges() == 1 }
        assertEquals(1, profile.requireView().badges())

        val coupons = tap<MyCouponsFragment>(R.id.ll_profile_my_coupons, "/app/fragment/my_coupons")
        val pager = coupons.requireView().findViewById<ViewPager>(R.id.vp_my_coupons)
        val tabs = (pager.adapter as MyCouponsPageAdapter)
        // getItem gives the pager's page fragment, whose view must already exist; the waitFor
        // below allows time for that.
        fun list(tab: Int) = tabs.getItem(tab).requireView().findViewById<RecyclerView>(R.id.rlv_coupons)
        waitFor { (list(0).adapter?.itemCount ?: 0) > 0 && list(1).adapter != null }
        // Laid out so that rows exist to read prices from.
        list(0).measure(0, 0); list(0).layout(0, 0, 1080, 4000)
        val prices = (0 until list(0).childCount).map { list(0).getChildAt(it).findViewById<TextView>(R.id.item_coupons_price).text.toString() }
        // containsAll is used because row order is not checked.
        assertTrue(prices.toString(), prices.containsAll(listOf("3.0", "2.99")))
        assertEquals(0, list(1).adapter!!.itemCount)

        assertEquals(0, profile.requireView().badges())
        // The backend flag is cleared asynchronously, so the test waits for it before asserting.
        waitFor { server.findUserByEmail("ann@example.com")!!.getAsJsonObject("alert")["coupon"].asBoolean.not() }
        assertFalse(server.findUserByEmail("ann@example.com")!!.getAsJsonObject("alert")["coupon"].asBoolean)
    }
}
