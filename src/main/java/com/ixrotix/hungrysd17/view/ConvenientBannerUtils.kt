/*
 * Wires a ConvenientBanner of AdMob pages. The holder creator inflates item_localimage for each
 * page and passes the large flag to LocalImageHolderView. The chained calls then set the two
 * indicator drawables, attach the click listener and start auto-turning.
 */
package com.ixrotix.hungrysd17.view

import android.view.View
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.listener.OnItemClickListener
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.home.model.AdMob

class ConvenientBannerUtils(private var mBanner: ConvenientBanner<AdMob>) {

    /**
     * Auto-turn delay in milliseconds passed to startTurning, so each page shows for five seconds.
     */
    private val intervalMillis = 5000L

    fun init(datas: List<AdMob>, large: Boolean, onItemClickListener: OnItemClickListener) {
        mBanner.setPages(object : CBViewHolderCreator {
            override fun createHolder(itemView: View): LocalImageHolderView {
                return LocalImageHolderView(itemView, large)
            }

            override fun getLayoutId(): Int {
                return R.layout.item_localimage
            }
        }, datas)
                .setPageIndicator(intArrayOf(R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused))
                .setOnItemClickListener(onItemClickListener)
                .startTurning(intervalMillis)
    }
}
