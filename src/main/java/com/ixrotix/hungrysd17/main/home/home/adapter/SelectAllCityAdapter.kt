/*
 * Shows cities as buttons whose style follows each City's isSelect flag. selectCity and
 * clearSelection change those flags and then redraw the whole list.
 */
package com.ixrotix.hungrysd17.main.home.home.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.address.model.City

class SelectAllCityAdapter(context: Context, layoutResId: Int, data: ArrayList<City>):
    MyBaseAdapter<City>(context, layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: City) {
        if (item.isSelect) {
            helper.setBackgroundRes(R.id.item_select_city, R.drawable.bg_primary_button_lunch)
            helper.setTextColor(R.id.item_select_city, mContext.getColor(R.color.white))
        } else {
            helper.setBackgroundRes(R.id.item_select_city, R.drawable.bg_primary_button_transparent_gray)
            helper.setTextColor(R.id.item_select_city, mContext.getColor(R.color.text_gray))
        }
        helper.setText(R.id.item_select_city, item.name)
    }
    /**
     * Keeps at most one city selected: every flag is cleared first, then the one at position is
     * set. Passing false leaves none selected, and a position outside the data throws.
     */
    fun selectCity(position: Int, isSelect: Boolean) {
        for (city in getData()) {
            city.isSelect = false
        }
        getData()[position].isSelect = isSelect
        notifyDataSetChanged()
    }
    fun clearSelection() {
        for (city in getData()) {
            city.isSelect = false
        }
        notifyDataSetChanged()
    }
}
