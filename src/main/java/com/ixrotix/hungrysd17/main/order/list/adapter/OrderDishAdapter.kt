/*
 * Fills one dish row inside an order card with its image, name, provider, quantity and a single
 * price. The sale, hot and new tags and the discount price view are always hidden here, so only
 * the original price is displayed. That price is dishUnitPrice unless it is exactly 0.0, in which
 * case restaurantPrice is used.
 */
package com.ixrotix.hungrysd17.main.order.list.adapter

import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.repo.order.model.OrderDetail

class OrderDishAdapter(context: Context?, layoutResId: Int, data: List<OrderDetail>?):
        MyBaseAdapter<OrderDetail>(context, layoutResId, data) {

    override fun convert(helper: BaseViewHolder, orderDish: OrderDetail) {
        ImageUtils.loadWithResources(helper.getView(R.id.item_dish_image), orderDish.dishImage?.url)
        helper.setGone(R.id.item_dish_tag_sale, false)
        helper.setGone(R.id.item_dish_tag_hot, false)
        helper.setGone(R.id.item_dish_tag_new, false)
        helper.setText(R.id.item_dish_title, orderDish.dishName)
        helper.setText(R.id.item_dish_provided_by, orderDish.providedBy)
        helper.setText(R.id.item_dish_count, mContext.getString(R.string.count_text, orderDish.dishQty))

        // Each dish is formatted with its own currency unit, not the order's first one.
        val currencyUnit: String = orderDish.currencyUnit.toString()
        
        helper.setGone(R.id.item_dish_discount_price, false)
        // The flags property is assigned, not combined, so this paint keeps only the
        // strike-through flag.
        helper.getView<TextView>(R.id.item_dish_discount_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // For example, a unit price of 0.0 with a restaurant price of 12.5 displays 12.5 in the
        // dish's currency.
        helper.setText(R.id.item_dish_origin_price, ShareStatusUtils.formatPrice(mContext, currencyUnit, if (orderDish.dishUnitPrice != 0.0) orderDish.dishUnitPrice else orderDish.restaurantPrice))
    }
}
