/*
 * Binds one shopping dish to a checkout row: cover image, hot, sale and new tags, a membership
 * badge, name, count and price text formatted with the dish's currency unit.
 */
package com.ixrotix.hungrysd17.main.checkout.adapter

import android.content.Context
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.repo.memberVip.model.MembershipType

class CheckoutDishAdapter(private val context: Context, layoutId: Int, data: ArrayList<ShoppingDishEntity>) :
  MyBaseAdapter<ShoppingDishEntity>(context, layoutId, data) {

  override fun convert(helper: BaseViewHolder, shopGoods: ShoppingDishEntity) {

    // 展示商品图片
    ImageUtils.loadWithResources(helper.getView<ImageView>(R.id.item_dish_image), shopGoods.cover)


    helper.setVisible(R.id.item_dish_tag_hot, shopGoods.isHot)
    helper.setVisible(R.id.item_dish_tag_sale, shopGoods.isSale)
    // The new tag follows isNew unless the dish is both hot and on sale; for example hot=true,
    // sale=false shows it when isNew is true, while hot=true, sale=true always hides it.
    if (!shopGoods.isHot || !shopGoods.isSale) {
      // 不同时为爆款和折扣时，才设置新品标签
      helper.setVisible(R.id.item_dish_tag_new, shopGoods.isNew)
    } else {
      helper.setVisible(R.id.item_dish_tag_new, false)
    }

    val membershipType = shopGoods.membershipType
    // The membership type string is compared to the toString() of DiscountDish and HiddenDish; the
    // first gets the blue badge, the second the gold one, and anything else, null included, hides
    // the badge.
    if (membershipType == MembershipType.DiscountDish.toString()) {
      helper.setVisible(R.id.item_dish_vip_flag, true)
      helper.setImageResource(R.id.item_dish_vip_flag, R.drawable.ic_vip_flag_blue)
    } else if (membershipType == MembershipType.HiddenDish.toString()) {
      helper.setVisible(R.id.item_dish_vip_flag, true)
      helper.setImageResource(R.id.item_dish_vip_flag, R.drawable.ic_vip_flag_gold)
    } else {
      helper.setVisible(R.id.item_dish_vip_flag, false)
    }


    helper.setText(R.id.item_dish_title, shopGoods.name)
    helper.setText(R.id.item_dish_count, context.getString(R.string.count_text, shopGoods.count))

    // 有折扣
    if (shopGoods.isSale) {
      helper.setVisible(R.id.item_dish_discount_price, true)
      helper.setText(R.id.item_dish_origin_price, ShareStatusUtils.formatPrice(mContext, shopGoods.currencyUnit, shopGoods.discountPrice))
      helper.setText(R.id.item_dish_discount_price, ShareStatusUtils.formatPrice(mContext, shopGoods.currencyUnit, shopGoods.price))
      val discountPrice = helper.getView<TextView>(R.id.item_dish_discount_price)
      // Adds the strike-through flag and keeps the other paint flags on that view.
      discountPrice.paint.flags = discountPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
      // 没有折扣
      helper.setVisible(R.id.item_dish_discount_price, false)
      helper.setText(R.id.item_dish_origin_price, ShareStatusUtils.formatPrice(mContext, shopGoods.currencyUnit, shopGoods.price))
    }
  }
}
