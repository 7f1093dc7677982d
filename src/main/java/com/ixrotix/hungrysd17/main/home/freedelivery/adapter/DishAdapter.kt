/*
 * Binds one Dish into a list row: picture, badges, names, restaurant, rating, diet tags, sold
 * count, price, cart quantity and sold-out state. The quantity is looked up in ShoppingDishDao on
 * every bind. The quantity control gets the adapter's meal mode when set, otherwise the dish's.
 * setMealMode rebinds every row, while setTransparent only affects rows bound after it.
 */
package com.ixrotix.hungrysd17.main.home.freedelivery.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.hungrysd17.view.DishNumberView
import com.ixrotix.hungrysd17.view.HungryPriceTextView
import com.ixrotix.repo.home.model.Dish

class DishAdapter(context: Context, layoutId: Int, data: List<Dish>, private var mealMode: String? = MealModeUtils.getMealMode(context), private var fullWidth: Boolean = false)
    : MyBaseAdapter<Dish>(context, layoutId, data) {

    private var transparent = false
    private var dao: ShoppingDishDao? = ShoppingDishDao(context)

    override fun convert(helper: BaseViewHolder, dish: Dish) {
        // Unless the adapter is full width, each row is forced to 164 dp, converted to pixels for
        // the screen density.
        if (!fullWidth) {
            val view = helper.getView<View>(R.id.rl_dish_layout) as RelativeLayout
            val layoutParams = view.layoutParams
            layoutParams.width = Utils.dp2px(mContext, 164f)
            view.layoutParams = layoutParams
        }

        helper.setBackgroundRes(R.id.rl_dish_layout, if (transparent) R.color.transparent else R.color.white)

        ImageUtils.loadRoundedWithPlaceholder(helper.getView<View>(R.id.item_dish_img) as ImageView, dish.image?.url, R.drawable.img_picture_placeholder_4_3)

        // In these setGone calls true shows the view and false hides it, as used throughout this
        // method.
        helper.setGone(R.id.item_dish_tag_hot, dish.isHot)
        helper.setGone(R.id.item_dish_tag_sale, dish.onSale)
        // The new tag is only shown when the dish is not both hot and on sale.
        if (!dish.isHot || !dish.onSale) { helper.setGone(R.id.item_dish_tag_new, dish.isNew) } else { helper.setGone(R.id.item_dish_tag_new, false) }
        // 菜品标题
        helper.setText(R.id.item_dish_title, dish.name)
        helper.setText(R.id.item_dish_chinese, dish.chineseName)
        if (TextUtils.isEmpty(dish.restaurant?.info?.name)) {
            helper.setGone(R.id.item_dish_restaurant, false)
        } else {
            helper.setGone(R.id.item_dish_restaurant, true)
            helper.setText(R.id.item_dish_restaurant, dish.restaurant?.info?.name)
        }
        //vip
        if(dish.isMembershipSale){
            helper.setGone(R.id.item_dish_vip_flag,true)
            helper.setImageResource(R.id.item_dish_vip_flag, R.drawable.ic_vip_flag_blue)
        }else{
            if(!dish.isMembershipShow){
                helper.setGone(R.id.item_dish_vip_flag,false)
            }else{
                helper.setGone(R.id.item_dish_vip_flag,true)
                helper.setImageResource(R.id.item_dish_vip_flag, R.drawable.ic_vip_flag_gold)
            }
        }

        // A rating of exactly 0 counts as unrated and hides both star and number; otherwise, for
        // example, 4.0 shows as "4.0" beside its star drawable.
        if (dish.rating == 0f) {
            helper.setGone(R.id.item_dish_score_number, false)
            helper.setGone(R.id.item_dish_score_star, false)
        } else {
            helper.setGone(R.id.item_dish_score_number, true)
            helper.setGone(R.id.item_dish_score_star, true)
            helper.setImageResource(R.id.item_dish_score_star, HungryUiUtil.starRatingDrawable(dish.rating))
            helper.setText(R.id.item_dish_score_number, String.format("%.1f", dish.rating))
        }
        // 菜品标签
        helper.setGone(R.id.item_dish_halal, dish.flavor?.diets?.contains("Halal") == true)
        helper.setGone(R.id.item_dish_veggie, dish.flavor?.isVeggie == true)
        helper.setText(R.id.item_dish_sold, mContext.getString(R.string.dish_sold_text, dish.sold.toString()))
        // 菜品价格
        val priceView = helper.getView<View>(R.id.item_dish_price) as HungryPriceTextView
        priceView.setPrice(dish.onSale, dish.price?.origin, dish.price?.discount, dish.price?.currencyUnit.toString())

        // 数量
        val count = dao?.findDish(dish.id, dish.restaurant?.id ?: "", dish.deliveryTime, dish.grouponScheduleId)?.count ?: 0
        (helper.getView<View>(R.id.item_dish_number_select) as DishNumberView).bind(mealMode ?: dish.mealMode, dish, count)

        // A missing inventory counts as 0, so it shows the sold-out marker just like a current
        // stock of 0 or below.
        if (dish.inventory?.current ?: 0 <= 0) {
            helper.setGone(R.id.item_dish_soldout, true)
        }else{
            helper.setGone(R.id.item_dish_soldout, false)
        }
    }

    /**
     * Refreshes all rows so each quantity control is rebound with the new mode.
     */
    fun setMealMode(mode: String) {
        mealMode = mode
        notifyDataSetChanged()
    }

    fun setTransparent(alpha: Boolean) {
        transparent = alpha
    }
}
