/*
 * Feeds a ViewPager2 with one GrouponListFragment per entry in titles, each built from the shared
 * city plus that page's date entry, so the number of pages follows the size of titles.
 */
package com.ixrotix.hungrysd17.main.home.groupon.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ixrotix.hungrysd17.main.home.groupon.fragment.GrouponListFragment
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.groupon.remote.VendorDetailsDataDate

class GrouponPageAdapter(
    activity: FragmentActivity,
    private var titles: ArrayList<VendorDetailsDataDate>,
    private val city: City
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return GrouponListFragment.newInstance(city, titles[position])
    }

    override fun getItemCount(): Int = titles.size
}
