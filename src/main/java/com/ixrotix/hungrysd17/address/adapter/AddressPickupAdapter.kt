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
 * Binds one saved address row, either a meal bus pickup spot or a door-to-door address; mealMode
 * drives the accent colour, the time text and the service checks.
 */
class AddressPickupAdapter : MyBaseAdapter<UserLocationManage> {
    private val context: Context
    private var mealMode = ""

    constructor(context: Context, layoutResId: Int, data: List<UserLocationManage>, mealMode: String) : super(context, layoutResId, data) {
        this.context = context
        this.mealMode = mealMode
    }

    override fun convert(helper: BaseViewHolder, item: UserLocationManage) {
        helper.b(R.id.default_spot, item.isDefault).d(R.id.default_spot, HungryUiUtil.mealPrimaryColor(mContext, mealMode))
            .b(R.id.iv_train_flag, false)
        // Filled by the branch for the row's pickup method and then used for the order-day lookup
        // below.
        var areaId = ""
        when (item.customerPickupMethod) {
            UserPickupMethod.MealBusPickup -> {
                helper.b(R.id.tag_pickup_method_mealbus, true)
                    .b(R.id.tag_pickup_method_dtd, false)
                val pickupLocation = item.location
                helper.a(R.id.description, pickupLocation?.description)
                    .a(R.id.pickup_address, pickupLocation?.address)
                // LUNCH and DINNER both take the area's trainEnable; any other mode keeps the
                // false value set before this when.
                when (mealMode) {
                    "LUNCH" -> {
                        helper.b(R.id.iv_train_flag, item.area?.trainEnable == true)
                    }
                    "DINNER" -> {
                        helper.b(R.id.iv_train_flag, item.area?.trainEnable == true)
                    }
                    else -> {

                    }
                }
                // Pickup spots take the area from the location's newArea, while door-to-door rows
                // take it from dtdRegion's area.
                areaId = pickupLocation?.newArea?.id ?: ""
                val tempWeek = DateTimeFormatUtil.getPickupTime(mContext, pickupLocation, mealMode)
                helper.a(R.id.pickup_time, "Pick up time: $tempWeek")
            }
            UserPickupMethod.MealBusDoorToDoor -> {
                helper.b(R.id.tag_pickup_method_mealbus, false)
                    .b(R.id.tag_pickup_method_dtd, true)
                val dtdDetailAddress = item.dtdDetailAddress
                helper.a(R.id.description, dtdDetailAddress?.name)
                    .a(R.id.pickup_address, item.dtdAddressFull)

                areaId = item.dtdRegion?.area?.id ?: ""
                val tempWeek = DateTimeFormatUtil.getDeliveryTime(mContext, item.dtdRegion, mealMode)
                val cutOffHint = mContext.getString(R.string.delivery_update_cutoff_time)
                helper.a(R.id.pickup_time, "Delivery time: $tempWeek $cutOffHint")
            }
            else -> {

            }
        }
        // 判断是否可以 mealbus
        val pickupCity = item.city
        // A row with no city counts as not served.
        val isServiceCity = pickupCity?.isCityServiceEnable(item.customerPickupMethod, mealMode)
            ?: false
        val tempDetail = HungryAccountUtils.getUserOrderDayDetail(mContext, areaId, mealMode)
        val tempWeek = tempDetail?.week ?: ""

        // The no-service state wins over the removed state, and its tag shows only the first three
        // characters of the order day's week.
        if (item.isNoService(tempWeek, mealMode) || !isServiceCity) {
            helper.b(R.id.tv_pickup_spot_status_tag, true)
                .a(R.id.tv_pickup_spot_status_tag, context.getString(R.string.pickup_spot_status_no_service, tempDetail?.week?.substring(0, 3)))
                .a(R.id.fl_item_pickup_spot, R.color.bg_text)
        } else {
            // A removed row that still has service gets the fixed "Out of service" tag instead.
            if (!item.isRemoved) {
                helper.b(R.id.tv_pickup_spot_status_tag, false)
                    .a(R.id.fl_item_pickup_spot, R.color.white)
            } else {
                helper.b(R.id.tv_pickup_spot_status_tag, true)
                    .a(R.id.tv_pickup_spot_status_tag, "Out of service")
                    .a(R.id.fl_item_pickup_spot, R.color.bg_text)
            }


        }

        helper.a(R.id.name, item.name)
            .a(R.id.phone_number, item.phone)
            .a(R.id.email, item.email)
            .c(R.id.set_default_button, !item.isDefault)
            .a(R.id.edit_button)
            .a(R.id.delete_button)
    }
}
