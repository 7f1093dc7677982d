/*
 * Binds each OrderDetail of an order to a rating row: dish image, name and provider, with the hot,
 * sale and new tags hidden on every row. A row whose rating is 0 gets an editable star bar, and
 * each change is written straight back into that OrderDetail, so the backing list itself holds the
 * user's choices. A row with a nonzero rating shows it read-only.
 */
package com.ixrotix.hungrysd17.main.order.ratings.adapter

import android.content.Context
import android.widget.RatingBar

import androidx.appcompat.widget.AppCompatRatingBar

import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.order.model.OrderDetail

class OrderRatingsAdapter(ctx: Context,
                          layoutResId: Int,
                          list: MutableList<OrderDetail>?) : MyBaseAdapter<OrderDetail>(ctx, layoutResId, list) {

    override fun convert(helper: BaseViewHolder, orderDish: OrderDetail) {
        ImageUtils.loadWithResources(helper.getView(R.id.item_order_rating_image), orderDish.dishImage?.url)
        helper.setVisible(R.id.item_dish_tag_hot, false)
        helper.setVisible(R.id.item_dish_tag_sale, false)
        helper.setVisible(R.id.item_dish_tag_new, false)
        helper.setText(R.id.item_order_rating_title, orderDish.dishName)
        helper.setText(R.id.item_order_rating_provided_by, orderDish.providedBy)

        val bar: AppCompatRatingBar = helper.getView(R.id.item_order_rating_star)
        // Cleared first because the view holder may be recycled from another row; otherwise
        // setting the rating below would fire the old listener and overwrite that other dish's
        // rating.
        bar.onRatingBarChangeListener = null
        // Only dishes without a rating yet accept user input
        if (orderDish.rating == 0f) {
            bar.setIsIndicator(false)
            bar.rating = 0f
            // Registers the star bar as a child view, so taps on it also reach the adapter's
            // item-child click listener.
            helper.addOnClickListener(R.id.item_order_rating_star)
            bar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                orderDish.rating = rating
            }
        } else {
            bar.setIsIndicator(true)
            helper.setRating(R.id.item_order_rating_star, orderDish.rating)
        }
    }
}
