/*
 * Binds each Restaurant in the list to one row of the layout passed as layoutResId, through the
 * convert hook of MyBaseAdapter.
 */
package com.ixrotix.hungrysd17.main.restaurant.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.restaurant.model.Restaurant
import java.util.ArrayList

/**
 * 联营店列表Adapter
 */
class RestaurantListAdapter(context: Context, layoutResId: Int, data: ArrayList<Restaurant>) : MyBaseAdapter<Restaurant>(context, layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Restaurant) {
        // The view with id iv_restaurant_logo must be an ImageView in that layout, or the cast
        // throws ClassCastException.
        ImageUtils.loadRoundedWithPlaceholder(helper.getView(R.id.iv_restaurant_logo) as ImageView, item.info?.logoSquare?.url, placeHolder = R.drawable.img_empty_list)
        // When info or address is null, the safe calls pass null to setText instead of skipping
        // the field.
        helper.setText(R.id.textView_restaurant_name, item.info?.name)
        helper.setText(R.id.textView_restaurant_introduction, item.info?.getDishTypes())
        helper.setText(R.id.textView_restaurant_price, item.info?.cost)
        helper.setText(R.id.textView_restaurant_site, item.address?.street)
        helper.setText(R.id.textView_restaurant_phone, item.info?.phone)
        helper.setText(R.id.textView_restaurant_time, item.info?.businessHours)
    }
}
