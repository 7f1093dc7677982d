/*
 * Turns each Order into one list row showing the creation date, the total price, the summed dish
 * quantity, a nested list of dishes, meal-mode colours and a set of action buttons chosen by the
 * order status. convert first hides every action button and the pickup block. The status branch
 * then shows a subset of them and registers child click listeners, so the host's item-child click
 * handler receives those taps. Tapping any nested dish opens the details fragment through the
 * router, using the FragmentManager given at construction. Every button is styled through
 * setButtonStyle, which pairs the meal-mode text colour with a matching bordered background.
 */
package com.ixrotix.hungrysd17.main.order.list.adapter

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.order.details.OrderDetailsFragment
import com.ixrotix.hungrysd17.utils.DateUtils
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.repo.address.model.UserPickupMethod
import com.ixrotix.repo.order.model.Order

class OrderAdapter(context: Context, layoutResId: Int, data: List<Order>?,
                   private var manager: FragmentManager) :
        MyBaseAdapter<Order>(context, layoutResId, data) {

    override fun convert(helper: BaseViewHolder, order: Order) {
        // The currency unit is read from the first detail line only, and it is used to format the
        // order's total.
        val currencyUnit = order.detail?.get(0)?.currencyUnit.toString()
        helper.setText(R.id.item_order_date,
                DateUtils.formatDateWithPattern(order.date?.createdAt, "yyyy-MM-dd HH:mm:ss"))
        // A missing price object or total is formatted as 0.00 rather than left blank.
        helper.setText(R.id.item_order_price, ShareStatusUtils.formatPrice(mContext, currencyUnit, order.price?.total ?: 0.00))
        // Adds up dishQty over every detail line, so lines with quantities 2 and 3 pass 5 into
        // n_items_text; a null detail list leaves 0.
        var i = 0
        order.detail?.forEach { i += it.dishQty }
        helper.setText(R.id.item_order_dish_count, mContext.getString(R.string.n_items_text, i))

        val rlv = helper.getView<RecyclerView>(R.id.item_order_rlv)
        // A new nested adapter is built on every bind, over this order's own detail list.
        val orderDishAdapter = OrderDishAdapter(mContext, R.layout.item_order_dish, order.detail)
        rlv?.layoutManager = LinearLayoutManager(mContext)
        rlv?.adapter = orderDishAdapter
        // A tap on any dish row opens the details of the whole order, not of that dish.
        orderDishAdapter.setOnItemClickListener { _, _, _ ->
            // jump to single order page.
            showOrderDetails(order)
        }

        helper.setText(R.id.item_meal_mode, MealModeUtils.getMealModeDisplayName(order.mealMode))
        helper.setTextColor(R.id.item_meal_mode, getMealModeColor(order.mealMode))
        setButtonStyle(helper, R.id.item_order_tracking_btn, order.mealMode)
        setButtonStyle(helper, R.id.item_order_share_btn, order.mealMode)
        setButtonStyle(helper, R.id.item_order_qr_btn, order.mealMode)
        setButtonStyle(helper, R.id.item_order_call_driver_btn, order.mealMode)
        setButtonStyle(helper, R.id.item_order_buy_again_btn, order.mealMode)
        setButtonStyle(helper, R.id.item_order_rating_btn, order.mealMode)

        // Rows are recycled, so every optional view is hidden first; without this, buttons shown
        // for a previous order's status would stay visible.
        helper.setGone(R.id.item_order_tracking_btn, false)
        helper.setGone(R.id.item_order_share_btn, false)
        helper.setGone(R.id.item_order_qr_btn, false)
        helper.setGone(R.id.item_order_call_driver_btn, false)
        helper.setGone(R.id.item_order_buy_again_btn, false)
        helper.setGone(R.id.item_order_rating_btn, false)
        helper.setGone(R.id.item_ll_order_pickup, false)
        // Any status not listed here leaves all action buttons and the pickup block hidden.
        when (order.status) {
            "picking", "processing", "in delivery" -> {
                helper.setGone(R.id.item_order_tracking_btn, true)
                // share button only when the order has a groupon schedule
                helper.setGone(R.id.item_order_share_btn, !TextUtils.isEmpty(order.grouponScheduleId))
                helper.setGone(R.id.item_order_qr_btn, true)
                helper.setGone(R.id.item_order_call_driver_btn, true)
                helper.addOnClickListener(R.id.item_order_tracking_btn)
                helper.addOnClickListener(R.id.item_order_share_btn)
                helper.addOnClickListener(R.id.item_order_qr_btn)
                helper.addOnClickListener(R.id.item_order_call_driver_btn)
                // The pickup block is shown only for these active delivery statuses.
                bindPickupInfo(helper, order)
            }
            "confirming", "grouponConfirming", "groupon preparing" -> {
                helper.setGone(R.id.item_order_qr_btn, true)
                helper.addOnClickListener(R.id.item_order_qr_btn)
            }
            "complete" -> {
                // For the GROUPON meal mode, buy-again stays hidden on completed orders while
                // rating is still shown.
                if ("GROUPON" != order.mealMode) {
                    helper.setGone(R.id.item_order_buy_again_btn, true)
                }
                helper.setGone(R.id.item_order_rating_btn, true)
                helper.addOnClickListener(R.id.item_order_buy_again_btn)
                helper.addOnClickListener(R.id.item_order_rating_btn)
            }
            "refund" -> {
                helper.setGone(R.id.item_order_buy_again_btn, true)
                helper.addOnClickListener(R.id.item_order_buy_again_btn)
            }
        }
    }

    private fun showOrderDetails(order: Order){
        // The router result is cast to OrderDetailsFragment, and the route path is reused as the
        // fragment tag.
        val orderDetails = ARouter.getInstance().build("/app/fragment/order_details")
                .withString("meal_mode", order.mealMode)
                .withString("order_id", order.orderId).navigation() as OrderDetailsFragment
        orderDetails.show(manager, "/app/fragment/order_details")
    }

    /**
     * The pickup time line gets a suffix only for the door-to-door pickup method. If the meal mode
     * is closed now and the delivery date is not before now, the suffix is
     * in_delivery_update_time. Otherwise it is delivery_update_cutoff_time.
     */
    private fun bindPickupInfo(helper: BaseViewHolder, order: Order) {
        helper.setGone(R.id.item_ll_order_pickup, true)
        // A missing owner gives an empty address inside pickup_at_text.
        helper.setText(R.id.item_order_pickup_address, mContext.getString(R.string.pickup_at_text, order.owner?.address ?: ""))
        // 更新提示
        val updateText = if (UserPickupMethod.MealBusDoorToDoor != order.customerPickupMethod) {
            ""
        } else if (ShareStatusUtils.isMealModeClosedNow(mContext, order.mealMode) &&
                DateUtils.isNotBeforeNow(order.date?.deliveryDate)) {
            mContext.getString(R.string.in_delivery_update_time)
        } else {
            mContext.getString(R.string.delivery_update_cutoff_time)
        }
        // The chosen update text is appended directly after the formatted pickup time, with no
        // separator added.
        helper.setText(R.id.item_order_pickup_time, mContext.getString(R.string.pickup_time_text, order.owner?.deliveryTime ?: "") + updateText)
    }

    // -----------------------------button style start------------------------

    // 返回每个模式周期对应的颜色
    private fun getMealModeColor(mealMode: String): Int {
        // The same colour drives both the meal-mode label and the text of every action button.
        return HungryUiUtil.mealPrimaryColor(mContext, mealMode)
    }

    // 返回按钮框颜色
    private fun getMealModeDrawable(mealMode: String): Int {
        // Any unrecognised meal mode falls back to the lunch border drawable.
        return when (mealMode) {
            "LUNCH" -> R.drawable.bg_primary_button_lunch_line
            "DINNER" -> R.drawable.bg_primary_button_dinner_line
            "NIGHTSNACK" -> R.drawable.bg_primary_button_night_line
            "GROUPON" -> R.drawable.bg_primary_button_groupon_line
            else -> R.drawable.bg_primary_button_lunch_line
        }
    }

    // 公共方法 设置按钮颜色、边框颜色
    private fun setButtonStyle(helper: BaseViewHolder, int: Int, mealMode: String) {
        // The parameter named int is the view id of the button being styled.
        helper.setTextColor(int, getMealModeColor(mealMode))
        helper.setBackgroundRes(int, getMealModeDrawable(mealMode))
    }
    // ------------------------button style end------------------------------

}
