/*
 * Gives the discover view pager its prebuilt pages and titles by position, with the count taken
 * from the page list.
 */
package com.ixrotix.hungrysd17.main.discover.discover.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ixrotix.hungrysd17.main.discover.list.DiscoverListFragment

class DiscoverPageAdapter(fm: FragmentManager, titles: List<String>, fragmentList: ArrayList<DiscoverListFragment>)
    : FragmentStatePagerAdapter(fm) {
    private val titles = titles
    private val fragmentList: List<DiscoverListFragment> = fragmentList

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The titles list must have at least as many entries as the page list, or this lookup
        // fails.
        return titles[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
}
