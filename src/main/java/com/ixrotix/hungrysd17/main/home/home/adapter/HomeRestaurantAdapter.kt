/*
 * Fills a restaurant row from a Restaurant: logo with a placeholder, name, cost, dish types,
 * street and phone. Each convert call sets every one of these views, so a recycled row keeps
 * nothing from its previous item.
 */
package com.ixrotix.hungrysd17.main.home.home.adapter

import android.content.Context
import android.text.TextUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.restaurant.model.Restaurant

class HomeRestaurantAdapter(context: Context, layoutResId: Int, data: ArrayList<Restaurant>):
    MyBaseAdapter<Restaurant>(context, layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Restaurant) {
        ImageUtils.loadRoundedWithPlaceholder(
            helper.getView(R.id.item_restaurant_logo),
            item.info?.logoSquare?.url,
            R.drawable.img_empty_list
        )

        helper.setText(R.id.item_restaurant_title, item.info?.name)
        helper.setText(R.id.item_restaurant_grade, item.info?.cost)

        // Empty or null dish types hide the message line instead of showing blank text;
        // getDishTypes is called a second time for the text itself.
        if (TextUtils.isEmpty(item.info?.getDishTypes())) {
            helper.setGone(R.id.item_restaurant_message, false)
        } else {
            helper.setGone(R.id.item_restaurant_message, true)
            helper.setText(R.id.item_restaurant_message, item.info?.getDishTypes())
        }

        helper.setText(R.id.item_restaurant_address, item.address?.street)
        helper.setText(R.id.item_restaurant_phone, item.info?.phone)
    }
}
