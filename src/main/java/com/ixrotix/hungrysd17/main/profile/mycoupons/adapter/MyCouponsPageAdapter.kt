/*
 * Serves a fixed list of coupon-list fragments to a pager, one page per fragment in list order.
 * Each tab title is read from the fragment's "title" argument and is null when no arguments are
 * set.
 */
package com.ixrotix.hungrysd17.main.profile.mycoupons.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ixrotix.hungrysd17.main.profile.mycoupons.CouponListFragment

class MyCouponsPageAdapter(fm: FragmentManager, couponsFragmentList: ArrayList<CouponListFragment>) : FragmentPagerAdapter(fm) {

    private var fragments = couponsFragmentList

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? {
        val it = fragments[position]
        return (it.arguments?.getString("title"))
    }
}
