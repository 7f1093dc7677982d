/*
 * Binds one cart dish row: a checkbox in selection mode, a sold-out image, the cover, the sale,
 * hot and new tags, a membership flag, a divider, the title, the price and a quantity picker. The
 * picker changes the bound entity's count, sends a one-unit change to ShoppingDishDao and posts a
 * DishNumberChangeEvent carrying the change and the dish id. One selectable flag covers every row,
 * and setSelectable redraws them all.
 */
package com.ixrotix.hungrysd17.main.shopping.adapter

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.hungrysd17.view.DishNumberView
import com.ixrotix.hungrysd17.view.HungryPriceTextView
import com.ixrotix.repo.memberVip.model.MembershipType

import org.greenrobot.eventbus.EventBus

class ShoppingDishAdapter(context: Context, layoutId: Int, data: List<ShoppingDishEntity>, private val dao: ShoppingDishDao, private val mealMode: String)
    : MyBaseAdapter<ShoppingDishEntity>(context, layoutId, data) {

    /**
     * This is read in convert, so it only takes effect on rows bound after it changes.
     */
    private var selectable = false

    override fun convert(helper: BaseViewHolder, dish: ShoppingDishEntity) {

        //显示选择按钮
        if (selectable) {
            // The boolean passed to setGone means visible: true shows the view and false hides it.
            helper.setGone(R.id.item_dish_checkbox, true)
            helper.setChecked(R.id.item_dish_checkbox, dish.isSelect)
        } else {
            helper.setGone(R.id.item_dish_checkbox, false)
        }

        //显示售完图片
        if (dish.inventoryCount <= 0) {
            helper.setGone(R.id.item_dish_img_sale_out, true)
        } else {
            helper.setGone(R.id.item_dish_img_sale_out, false)
        }

        //菜品图片
        ImageUtils.loadRounded(helper.getView<ImageView>(R.id.item_dish_img), dish.cover)

        //销售标签tag
        helper.setGone(R.id.item_dish_tag_sale, dish.isSale)
        helper.setGone(R.id.item_dish_tag_hot, dish.isHot)
        // The new tag is only shown when the dish is not both hot and on sale.
        if (!dish.isHot || !dish.isSale) {
            // For example, when isHot is true, isSale is false and isNew is true, the new tag
            // shows; when both isHot and isSale are true, it stays hidden.
            helper.setGone(R.id.item_dish_tag_new, dish.isNew)
        } else {
            helper.setGone(R.id.item_dish_tag_new, false)
        }

        //会员专供标识
        val membershipType = dish.membershipType
        // The string is matched against the enum names, so null or any other value hides the flag.
        when (membershipType) {
            MembershipType.DiscountDish.toString() -> {
                helper.setGone(R.id.item_dish_vip_flag, true)
                helper.setImageResource(R.id.item_dish_vip_flag, R.drawable.ic_vip_flag_blue)
            }
            MembershipType.HiddenDish.toString() -> {
                //金卡隐藏菜品
                helper.setGone(R.id.item_dish_vip_flag, true)
                helper.setImageResource(R.id.item_dish_vip_flag, R.drawable.ic_vip_flag_gold)
            }
            else -> {
                helper.setGone(R.id.item_dish_vip_flag, false)
            }
        }

        //分割线
        helper.setGone(R.id.item_dish_line, helper.layoutPosition != data.size - 1)

        //菜品标题
        helper.setText(R.id.item_dish_title, dish.name)

        //菜品原价和特价
        val priceView = helper.getView<HungryPriceTextView>(R.id.item_dish_price)
        // The price view is given both prices and the sale flag, and it decides how to show them
        // from those.
        priceView.setPrice(dish.isSale, dish.price, dish.discountPrice, dish.currencyUnit)

        //添加按钮
        val dishNumberView = helper.getView<DishNumberView>(R.id.item_dish_number_select)
        // The mealMode passed in by the constructor styles the picker, so every row in one adapter
        // shares a theme.
        dishNumberView.setThemeModel(mealMode)
        dishNumberView.setNumber(dish.count)
        // The listener is replaced on each bind and captures this row's dish, so a reused view
        // acts on the dish it was last bound to.
        dishNumberView.setOnSelectDishNumberListener(object : DishNumberView.OnSelectDishNumberListener {
            override fun onIncrease() {
                // The count on the entity in the adapter's list changes in place, so a later
                // rebind shows the new number.
                dish.count += 1
                dishNumberView.setNumber(dish.count)
                //加入购物车
                val dishNum = dish.clone()
                dishNum.count = 1
                dao.saveDish(dishNum)

                //统一更新
                EventBus.getDefault().post(DishNumberChangeEvent(1, dish.id))
            }

            // The decrement mirrors onIncrease: the displayed count drops by one and a single unit
            // is handed to the DAO.
            override fun onDecrease() {
                dish.count -= 1
                dishNumberView.setNumber(dish.count)
                //从购物车删除
                val dishNum = dish.clone()
                dishNum.count = 1
                // The copy with count 1 makes the DAO reduce by one unit, not by the row's count.
                dao.reduceDishCount(dishNum)

                //统一更新
                EventBus.getDefault().post(DishNumberChangeEvent(-1, dish.id))
            }
        })
    }

    fun setSelectable(selectable: Boolean) {
        // The checkboxes appear or disappear on every row at the next redraw, which the following
        // line triggers.
        this.selectable = selectable
        notifyDataSetChanged()
    }

    fun isSelectable(): Boolean {
        return selectable
    }

}
