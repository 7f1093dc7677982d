/*
 * Binds each saved pickup entry into a list row for one meal mode. convert fills the
 * method-specific fields and records the matching area id. It uses that id to look up the user's
 * order day and decide whether the row is greyed with a status tag. Finally it fills the shared
 * contact fields and registers edit and delete as child-click targets.
 */
package com.ixrotix.hungrysd17.address.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.DateTimeFormatUtil
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.repo.address.model.UserLocationManage
import com.ixrotix.repo.address.model.UserPickupMethod

/**
 * mealMode is fixed for each adapter and feeds every color, time and service lookup.
 */
class AddressPickupAdapter : MyBaseAdapter<UserLocationManage> {
    private val context: Context
    private var mealMode = ""

    constructor(context: Context, layoutResId: Int, data: List<UserLocationManage>, mealMode: String) : super(context, layoutResId, data) {
        this.context = context
        this.mealMode = mealMode
    }

    override fun convert(helper: BaseViewHolder, item: UserLocationManage) {
        // The train flag is cleared first because rows are recycled; only the meal bus branch can
        // show it again.
        helper.setGone(R.id.default_spot, item.isDefault).setTextColor(R.id.default_spot, HungryUiUtil.mealPrimaryColor(mContext, mealMode))
            .setGone(R.id.iv_train_flag, false)
        var areaId = ""
        // Any other method sets none of the method views and leaves areaId empty.
        when (item.customerPickupMethod) {
            UserPickupMethod.MealBusPickup -> {
                helper.setGone(R.id.tag_pickup_method_mealbus, true)
                    .setGone(R.id.tag_pickup_method_dtd, false)
                val pickupLocation = item.location
                helper.setText(R.id.description, pickupLocation?.description)
                    .setText(R.id.pickup_address, pickupLocation?.address)
                // Lunch and dinner show the train flag when the area has trainEnable true; other
                // modes keep it hidden.
                when (mealMode) {
                    "LUNCH" -> {
                        helper.setGone(R.id.iv_train_flag, item.getArea()?.trainEnable == true)
                    }
                    "DINNER" -> {
                        helper.setGone(R.id.iv_train_flag, item.getArea()?.trainEnable == true)
                    }
                    else -> {

                    }
                }
                areaId = pickupLocation?.newArea?.id ?: ""
                val tempWeek = DateTimeFormatUtil.getPickupTime(mContext, pickupLocation, mealMode)
                helper.setText(R.id.pickup_time, "Pick up time: $tempWeek")
            }
            UserPickupMethod.MealBusDoorToDoor -> {
                helper.setGone(R.id.tag_pickup_method_mealbus, false)
                    .setGone(R.id.tag_pickup_method_dtd, true)
                val dtdDetailAddress = item.dtdDetailAddress
                helper.setText(R.id.description, dtdDetailAddress?.name)
                    .setText(R.id.pickup_address, item.getDtdAddressFull())

                // Door-to-door takes its area from the delivery region rather than from a pickup
                // location.
                areaId = item.dtdRegion?.area?.id ?: ""
                val tempWeek = DateTimeFormatUtil.getDeliveryTime(mContext, item.dtdRegion, mealMode)
                val cutOffHint = mContext.getString(R.string.delivery_update_cutoff_time)
                helper.setText(R.id.pickup_time, "Delivery time: $tempWeek $cutOffHint")
            }
            else -> {

            }
        }
        // 判断是否可以 mealbus
        val pickupCity = item.city
        // A missing city counts as not serviced.
        val isServiceCity = pickupCity?.isCityServiceEnable(item.customerPickupMethod, mealMode)
            ?: false
        val tempDetail = HungryAccountUtils.getUserOrderDayDetail(mContext, areaId, mealMode)
        val tempWeek = tempDetail?.week ?: ""

        // No service for the order week, or an unserviced city, greys the row and labels it with
        // the week's first three characters, e.g. "Monday" gives "Mon".
        if (item.isNoService(tempWeek, mealMode) || !isServiceCity) {
            helper.setGone(R.id.tv_pickup_spot_status_tag, true)
                .setText(R.id.tv_pickup_spot_status_tag, context.getString(R.string.pickup_spot_status_no_service, tempDetail?.week?.substring(0, 3)))
                .setBackgroundRes(R.id.fl_item_pickup_spot, R.color.bg_text)
        } else {
            // Removed entries are greyed too, with a fixed label instead of a week.
            if (!item.isRemoved()) {
                helper.setGone(R.id.tv_pickup_spot_status_tag, false)
                    .setBackgroundRes(R.id.fl_item_pickup_spot, R.color.white)
            } else {
                helper.setGone(R.id.tv_pickup_spot_status_tag, true)
                    .setText(R.id.tv_pickup_spot_status_tag, "Out of service")
                    .setBackgroundRes(R.id.fl_item_pickup_spot, R.color.bg_text)
            }


        }

        // The set-default button shows only for non-default entries; edit and delete taps go to
        // the adapter's child-click listener.
        helper.setText(R.id.name, item.name)
            .setText(R.id.phone_number, item.phone)
            .setText(R.id.email, item.email)
            .setVisible(R.id.set_default_button, !item.isDefault)
            .addOnClickListener(R.id.edit_button)
            .addOnClickListener(R.id.delete_button)
    }
}
