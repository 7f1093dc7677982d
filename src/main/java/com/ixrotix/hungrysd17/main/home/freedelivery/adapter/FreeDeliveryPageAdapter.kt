/*
 * Pages a fixed list of free-delivery list fragments and titles each page from titles at the same
 * index, so titles needs at least as many entries as fragments.
 */
package com.ixrotix.hungrysd17.main.home.freedelivery.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ixrotix.hungrysd17.main.home.freedelivery.fragment.FreeDeliveryListFragment

class FreeDeliveryPageAdapter(fm: FragmentManager, private val titles: ArrayList<String>, private val fragments: ArrayList<FreeDeliveryListFragment>)
    : FragmentPagerAdapter(fm) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? = titles[position]
}
