/*
 * Fills one list row per Bean with its title, formatted date and localized beans count, and shows
 * the subtitle row only when the bean has a non-empty subtitle.
 */
package com.ixrotix.hungrysd17.main.profile.mybeans.adapter

import android.content.Context
import android.text.TextUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.DateUtils
import com.ixrotix.repo.profile.model.Bean
import java.util.ArrayList

class MyBeansAdapter(context: Context, layoutResId: Int, data: ArrayList<Bean>) : MyBaseAdapter<Bean>(context, layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Bean) {
        helper.setText(R.id.item_beans_title, item.beansTypeTitle)
        helper.setText(R.id.item_beans_date, DateUtils.formatDate(item.date))
        helper.setText(R.id.item_beans_number, mContext.getString(R.string.beans_number_text, item.beansNumber))
        val subTitle = item.subTitle
        // Rows are recycled, so both branches set visibility: the flag passed to setGone means
        // visible, so false hides an empty subtitle and true restores the row.
        if (TextUtils.isEmpty(subTitle))
            helper.setGone(R.id.item_beans_sub_title, false)
        else {
            helper.setGone(R.id.item_beans_sub_title, true)
            helper.setText(R.id.item_beans_sub_title, subTitle)
        }
    }

}
