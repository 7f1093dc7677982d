/*
 * Binds one notification per row: subject, formatted creation date and content, with a new-tag and
 * text colours that switch on the isRead flag, so flipping that flag and redrawing restyles the
 * row.
 */
package com.ixrotix.hungrysd17.main.profile.notification.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.DateUtils
import com.ixrotix.repo.profile.model.Notification

class NotificationAdapter(context: Context,
                          resLayout: Int,
                          data: ArrayList<Notification>
) : MyBaseAdapter<Notification>(context, resLayout, data) {

    override fun convert(helper: BaseViewHolder, item: Notification) {
        helper.setText(R.id.item_notice_title, item.subject)
                .setText(R.id.item_notice_date, DateUtils.formatDate(item.createdAt))
                .setText(R.id.item_notice_content, item.content)
                .setGone(R.id.item_notice_new_tag, !item.isRead)

        // Read and unread titles use different colour resources; date and content share one
        // colour, picked below.
        if (item.isRead) {
            helper.setTextColor(R.id.item_notice_title, mContext.getColor(R.color.block))
        } else {
            helper.setTextColor(R.id.item_notice_title, mContext.getColor(R.color.text_gray))
        }

        // ctx holds a colour int, not a Context.
        val ctx = if (item.isRead) {
            mContext.getColor(R.color.text_block)
        } else {
            mContext.getColor(R.color.text_gray)
        }

        helper.setTextColor(R.id.item_notice_date, ctx)
                .setTextColor(R.id.item_notice_content, ctx)
    }
}
