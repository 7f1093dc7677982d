/*
 * Binds each dish to a list row: image, names, membership flag, rating, diet icons, sold count,
 * price, tags, cart quantity and a sold-out overlay. The cart quantity is looked up in
 * ShoppingDishDao on every bind. It is then passed to DishNumberView together with the meal mode
 * the adapter holds, which setMealMode can replace.
 */
package com.ixrotix.hungrysd17.main.home.home.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.hungrysd17.view.DishNumberView
import com.ixrotix.hungrysd17.view.HungryPriceTextView
import com.ixrotix.repo.home.model.Dish

class HomeBodyAdapter(context: Context, layoutResId: Int, data: ArrayList<Dish>, private var mealMode: String, private var resizeImages: Boolean? = true):
    MyBaseAdapter<Dish>(context, layoutResId, data) {

    /**
     * One DAO instance is built from the adapter's context and reused for the cart lookup in every
     * convert call.
     */
    private var shoppingDishDao: ShoppingDishDao? = ShoppingDishDao(context)

    override fun convert(helper: BaseViewHolder, item: Dish) {

        // When resizeImages is false, the image and the sold-out overlay get a fixed 90 x 67.5 dp size
        if (resizeImages == false) {
            val imageView = helper.getView<ImageView>(R.id.item_home_hot_img)
            imageView.layoutParams = imageView.layoutParams.apply {
                width = Utils.dp2px(mContext, 90f)
                height = Utils.dp2px(mContext, 67.5f)
            }
            val soldOutLayout = helper.getView<FrameLayout>(R.id.item_home_hot_sold_out)
            soldOutLayout.layoutParams = soldOutLayout.layoutParams.apply {
                width = Utils.dp2px(mContext, 90f)
                height = Utils.dp2px(mContext, 67.5f)
            }
        }

        ImageUtils.loadRoundedWithPlaceholder(
            helper.getView(R.id.item_home_hot_img),
            item.image?.url,
            R.drawable.img_picture_placeholder_4_3
        )
        helper.setText(R.id.item_home_hot_title, item.name)
        helper.setText(R.id.item_home_hot_restaurant, item.restaurant?.info?.name)

        // With this BaseViewHolder, setGone(id, true) shows the view and false hides it. A dish
        // flagged for both membership sale and show gets the blue flag, because the sale case is
        // checked first.
        when {
            item.isMembershipSale -> {
                helper.setGone(R.id.item_home_hot_vip_flag, true)
                helper.setImageResource(R.id.item_home_hot_vip_flag, R.drawable.ic_vip_flag_blue)
            }
            item.isMembershipShow -> {
                helper.setGone(R.id.item_home_hot_vip_flag, true)
                helper.setImageResource(R.id.item_home_hot_vip_flag, R.drawable.ic_vip_flag_gold)
            }
            else -> helper.setGone(R.id.item_home_hot_vip_flag, false)
        }

        if (TextUtils.isEmpty(item.chineseName)) {
            helper.setGone(R.id.item_home_hot_dish_chinese, false)
        } else {
            helper.setGone(R.id.item_home_hot_dish_chinese, true)
            helper.setText(R.id.item_home_hot_dish_chinese, item.chineseName)
        }

        // A rating of exactly 0 counts as no rating and hides star and number; otherwise 3.96
        // shows as "4.0", formatted in the default locale.
        if (item.rating == 0.0f) {
            helper.setGone(R.id.item_home_hot_score_number, false)
            helper.setGone(R.id.item_home_hot_score_star, false)
        } else {
            helper.setGone(R.id.item_home_hot_score_number, true)
            helper.setGone(R.id.item_home_hot_score_star, true)
            helper.setImageResource(R.id.item_home_hot_score_star, HungryUiUtil.starRatingDrawable(item.rating))
            helper.setText(R.id.item_home_hot_score_number, String.format("%.1f", item.rating))
        }

        // Halal must appear as that exact string in the diet list; a missing flavor or diet list
        // hides both diet icons.
        val halal = item.flavor?.diets?.contains("Halal") == true
        helper.setGone(R.id.item_home_hot_halal, halal)
        helper.setGone(R.id.item_home_hot_veggie, item.flavor?.isVeggie == true)

        helper.setText(R.id.item_home_hot_sold, mContext.getString(R.string.dish_sold_text, item.sold.toString()))

        val priceAmount = helper.getView<HungryPriceTextView>(R.id.item_home_hot_price)
        priceAmount.setPrice(item.onSale, item.price?.origin, item.price?.discount, item.price?.currencyUnit.toString())

        helper.setGone(R.id.item_dish_tag_sale, item.onSale)
        helper.setGone(R.id.item_dish_tag_hot, item.isHot)
        // The new tag is suppressed when the dish is both hot and on sale, so with all three flags
        // true only the sale and hot tags show.
        if (item.isHot && item.onSale) helper.setGone(R.id.item_dish_tag_new, false)
        else helper.setGone(R.id.item_dish_tag_new, item.isNew)

        // When there is no stored cart record, the count falls back to 0.
        val count = shoppingDishDao?.findDish(item.id, item.restaurant?.id ?: "", item.deliveryTime, item.grouponScheduleId)?.count ?: 0

        val dishNumberView = helper.getView<DishNumberView>(R.id.item_home_hot_dish_select)
        dishNumberView.bind(mealMode, item, count)

        // A missing inventory counts as 0, so the overlay shows for null inventory and for current
        // stock of 0 or below.
        helper.setGone(R.id.item_home_hot_sold_out, (item.inventory?.current ?: 0) <= 0)
    }

    /**
     * Only stores the new mode; rows already bound keep the old one until they are bound again.
     */
    fun setMealMode(currentMealMode: String) {
        this.mealMode = currentMealMode
    }

    fun getMealMode(): String {
        return mealMode
    }
}
