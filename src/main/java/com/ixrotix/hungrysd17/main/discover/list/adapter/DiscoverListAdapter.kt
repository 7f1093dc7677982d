/*
 * Binds each DiscoverData to a row by setting its title, a rounded image with a placeholder, and
 * an optional tag badge. It registers the row's container as a clickable child so the owner's
 * child-click listener receives taps.
 */
package com.ixrotix.hungrysd17.main.discover.list.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.discover.model.DiscoverData

class DiscoverListAdapter(context: Context,
                          layoutResId: Int,
                          data: List<DiscoverData>,
                          private var showTags: Boolean) : MyBaseAdapter<DiscoverData>(context, layoutResId, data) {

    override fun convert(helper: BaseViewHolder, discoverData: DiscoverData) {
        helper.setText(R.id.discover_title, discoverData.title)
        ImageUtils.loadRoundedWithPlaceholder(helper.getView(R.id.discover_image), discoverData.image?.url, R.drawable.ic_discover_placeholder)
        // Every branch sets the badge's visibility explicitly, so a reused row never keeps the
        // badge of a previous item.
        if (showTags) {
            // Top takes priority over hot, so an item that is both shows only the top tag.
            if (discoverData.isTop) {
                helper.setVisible(R.id.discover_tag, true)
                helper.setImageResource(R.id.discover_tag, R.drawable.ic_top_tag)
            } else if (discoverData.isHot) {
                helper.setVisible(R.id.discover_tag, true)
                helper.setImageResource(R.id.discover_tag, R.drawable.ic_hot_tag)
            } else {
                helper.setVisible(R.id.discover_tag, false)
            }
        } else {
            helper.setVisible(R.id.discover_tag, false)
        }
        helper.addOnClickListener(R.id.container)
    }
}
