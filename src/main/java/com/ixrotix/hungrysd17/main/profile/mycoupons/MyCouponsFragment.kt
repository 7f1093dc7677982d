/*
 * Hosts the coupon lists in a dialog-style fragment made of three CouponListFragment pages for
 * available, used and expired coupons, switched by a ViewPager with tabs. The child fragments are
 * created first and then handed to the pager adapter. The adapter runs on the child fragment
 * manager, so the pages live inside this dialog. The header's back button closes the whole dialog.
 */
package com.ixrotix.hungrysd17.main.profile.mycoupons

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.profile.mycoupons.adapter.MyCouponsPageAdapter
import kotlinx.android.synthetic.main.fragment_my_coupons.*

@Route(path = "/app/fragment/my_coupons")
class MyCouponsFragment : BaseDialogFragment() {

    override fun isFragmentDialogStyle(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.fragment_my_coupons

    private var pagerAdapter: MyCouponsPageAdapter? = null

    private val fragments: ArrayList<CouponListFragment> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragments()
        initViewPager()
        initListeners()
    }

    private fun initFragments() {
        requireView().findViewById<TextView>(R.id.header_title).text = getString(R.string.my_coupons)

        // These type strings must match the values CouponListFragment checks, such as "available"
        // for adding the first-order coupon.
        val fragmentAvailable = CouponListFragment.newInstance(getString(R.string.coupon_type_available), "available")
        val fragmentUsed = CouponListFragment.newInstance(getString(R.string.coupon_type_used), "used")
        val fragmentExpired = CouponListFragment.newInstance(getString(R.string.coupon_type_expired), "expired")
        // The order in which fragments are added sets the order of the pages and tabs.
        fragments.add(fragmentAvailable)
        fragments.add(fragmentUsed)
        fragments.add(fragmentExpired)
    }

    private fun initViewPager() {
        pagerAdapter = MyCouponsPageAdapter(
                childFragmentManager,
                fragments
        )
        requireView().findViewById<ViewPager>(R.id.vp_my_coupons).adapter = pagerAdapter
        // The tabs follow the pager configured on the line above; vp_my_coupons is the same view
        // found there by id.
        requireView().findViewById<TabLayout>(R.id.tb_my_coupons).setupWithViewPager(vp_my_coupons)
    }

    private fun initListeners() {
        requireView().findViewById<ImageView>(R.id.header_back).setOnClickListener {
            // Dismisses the whole dialog, not just the current tab.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
