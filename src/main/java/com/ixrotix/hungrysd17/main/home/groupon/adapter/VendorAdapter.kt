/*
 * Binds one VendorSchedule per list row: progress toward the minimum order, vendor info and
 * labels, delivery-type styling, and a nested horizontal dish list. Values stored in hundredths
 * are cut to whole units for the text, while the progress bar uses the raw ratio. Dish taps open a
 * routed detail screen carrying the serialized Dish. The share button is only registered for child
 * clicks, so whoever owns the adapter's child-click listener handles it.
 */
package com.ixrotix.hungrysd17.main.home.groupon.adapter

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.home.freedelivery.adapter.DishAdapter
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.DateUtils
import com.ixrotix.hungrysd17.view.recyclerview.HorizontalSpacingItemDecoration
import com.ixrotix.repo.groupon.model.VendorDeliveryType
import com.ixrotix.repo.groupon.model.VendorSchedule
import com.ixrotix.repo.home.model.Dish

class VendorAdapter(context: Context, layoutId: Int, data: ArrayList<VendorSchedule>) :
    MyBaseAdapter<VendorSchedule>(context, layoutId, data) {

    private val dishDao = ShoppingDishDao(context)

    override fun convert(helper: BaseViewHolder, item: VendorSchedule) {
        // Totals are read as hundredths: toInt() and then integer division drops the remainder,
        // e.g. 2599 becomes 25.
        val curOrder = item.currentOrderTotal.toInt() / 100
        val minOrder = item.minimumOrderTotal.toInt() / 100

        val text = mContext.getString(R.string.preorder_group_text, curOrder.toString(), minOrder.toString())
        // Percentage uses float division before truncating, e.g. 1500 of 6000 gives 25; it exceeds
        // 100 once the current total passes the minimum, and a zero minimum yields Infinity, which
        // toInt() turns into Int.MAX_VALUE.
        val rate = (item.currentOrderTotal.toFloat() / item.minimumOrderTotal * 100).toInt()
        helper.setProgress(R.id.progress_bar, rate)
        helper.setText(R.id.item_group_shop_pre_order, text)
        helper.setText(R.id.item_group_shop_cut_off_time, item.cutOffDate)

        ImageUtils.loadRoundedWithPlaceholder(
            helper.getView(R.id.item_group_shop_icon),
            item.vendor?.info?.logoSquare?.url,
            R.drawable.img_picture_placeholder_1_1
        )
        helper.setVisible(R.id.item_groupon_hot_label, item.isHot)
        helper.setVisible(R.id.item_group_shop_no_delivery_fee, item.isNoDeliveryFee)
        helper.setVisible(R.id.item_group_shop_no_service_fee, item.isNoServiceFee)
        helper.setText(R.id.item_group_shop_name, item.name)
        helper.setText(R.id.item_group_shop_msg, item.vendor?.info?.introduction ?: "")
        helper.setText(R.id.item_group_shop_order_low, item.dateLocalization)
        helper.setText(R.id.item_group_shop_phone, item.vendor?.info?.phone ?: "")

        // The last-day label is shown only when the cut-off falls within 24 hours; if parsing
        // returns null, its visibility is left as it was.
        DateUtils.parseTime(item.cutOffDate, "HH:mm MM/dd/yyyy")?.let {
            helper.setVisible(R.id.item_groupon_last_day, DateUtils.isWithin24Hours(it))
        }

        // 配送方式
        var colorId = R.drawable.bg_oval_line_gray
        // HungryUS delivery gets the groupon colour and outline, and every other type falls back
        // to vendor text in gray.
        if (item.deliveryType == VendorDeliveryType.HungryUS) {
            helper.setText(R.id.item_group_shop_delivery, mContext.getString(R.string.delivery_type_hungryus))
            helper.setTextColor(
                R.id.item_group_shop_delivery,
                ContextCompat.getColor(mContext, R.color.colorGrouponPrimary)
            )
            colorId = R.drawable.bg_oval_line_groupon
        } else {
            helper.setText(R.id.item_group_shop_delivery, mContext.getString(R.string.delivery_type_vendor))
            helper.setTextColor(R.id.item_group_shop_delivery, ContextCompat.getColor(mContext, R.color.text_gray))
        }
        // Set after the branch so the default gray outline applies whenever the HungryUS branch
        // did not replace it.
        helper.setBackgroundRes(R.id.item_group_shop_delivery, colorId)

        // 菜单
        item.goods?.let {
            // A new DishAdapter is created on each bind, replacing whatever adapter the recycled
            // row held.
            val dishAdapter = DishAdapter(
                mContext, R.layout.item_dish,
                it, "GROUPON", false
            )
            val dishRecyclerView: RecyclerView = helper.getView(R.id.item_group_shop_commodity_list)
            dishRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // Recycled rows keep their decorations, so without this check the spacing would be
            // added again on every rebind.
            if (dishRecyclerView.itemDecorationCount <= 0) {
                dishRecyclerView.addItemDecoration(HorizontalSpacingItemDecoration(mContext))
            }
            dishRecyclerView.adapter = dishAdapter
            // The clicked item is cast to Dish, and a failed cast skips navigation; the route
            // receives the meal mode plus the whole dish as JSON.
            dishAdapter.setOnItemClickListener { adapter, view, position ->
                val dish = adapter?.getItem(position) as? Dish
                if (dish != null) {
                    ARouter.getInstance().build("/app/dish_detail")
                        .withString("meal_mode", dish.mealMode)
                        .withString("dish", Gson().toJson(dish))
                        .navigation()
                }
            }
        }
        // Lets the parent adapter's child-click listener receive share taps for this row.
        helper.addOnClickListener(R.id.item_groupon_share_btn)
    }
}
