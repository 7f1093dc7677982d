/*
 * Builds the time strings shown for pickup, delivery and billboard banners from a meal mode code.
 * Pickup and delivery return the weekend window when the area is open on weekends and the user's
 * order day, from HungryAccountUtils, is Saturday or Sunday; otherwise they return the workday
 * window. Billboard texts use fixed windows, or the cut-off and open times of HungryAccountUtils'
 * lunch, dinner and night-snack areas, converted with DateUtils.formatTo12Hour.
 */
package com.ixrotix.hungrysd17.utils

import android.content.Context
import android.text.TextUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.address.model.DtdRegion
import com.ixrotix.repo.address.model.ServiceLocation
import java.util.Calendar
import java.util.Date

object DateTimeFormatUtil {

    @JvmStatic
    fun getPickupTime(context: Context, location: ServiceLocation?, mealMode: String): String {
        if (mealMode != "NIGHTSNACK") {
            val user = HungryAccountUtils.getUserOrderDayDetail(context, location?.newArea?.id
                    ?: "", mealMode)
            val newArea = location?.newArea
            if (newArea != null && newArea.openWeekend && (user?.week == "Saturday" ||
                            user?.week == "Sunday")) {
                return location?.pickupTime?.weekend ?: ""
            }
            return location?.pickupTime?.workday ?: ""
        }
        return "10:15 PM - 12:00 AM"
    }

    fun getCurrentWeekday(): String? {
        val myDate = DateUtils.now()
        return getWeekdayName(myDate)
    }

    fun getDeliveryTime(context: Context, region: DtdRegion?, mealMode: String): String {
        val user = HungryAccountUtils.getUserOrderDayDetail(context, region?.area?.id ?: "", mealMode)
        val area = region?.area
        // With openWeekend true and an order day of "Sunday", the weekend window is returned; with
        // openWeekend false the workday window is used even on weekends, and a null region gives
        // "".
        if (region != null && area != null && area.openWeekend && (user?.week == "Saturday" || user?.week == "Sunday")) {
            return region.deliveryTime.weekend
        }
        return region?.deliveryTime?.workday ?: ""
    }

    fun getBillboardPickTimeText(context: Context, mealMode: String): String {
        val meal = MealModeUtils.getMealModeDisplayName(mealMode)
        // Unmatched codes, including "GROUPON", get the lunch window, though the name shown still
        // comes from getMealModeDisplayName.
        val time = when (mealMode) {
            "LUNCH" -> "11:45 AM - 1:15 PM"
            "DINNER" -> "5:45 PM - 7:15 PM"
            "NIGHTSNACK" -> "10:15 PM - 12:00 AM"
            else -> "11:45 AM - 1:15 PM"
        }
        return context.getString(R.string.billboard_pick_time_text, meal, time)
    }

    fun getBillboardCutOffText(context: Context, mealMode: String, currentDay: String): String? {
        if (mealMode != "NIGHTSNACK") {
            // Keeps the first three letters, e.g. "Wednesday" gives "Wed"; input shorter than
            // three letters gives "".
            val wd = if (currentDay.length >= 3) (currentDay.substring(0, 3)) else ""
            val mode = MealModeUtils.getMealModeSlug(mealMode)
            // Every mode here other than "LUNCH", "GROUPON" included, reads the dinner area's
            // close start time.
            var time = if (mealMode == "LUNCH") {
                HungryAccountUtils.lunchArea.lunch.closeStartTime
            } else {
                HungryAccountUtils.dinnerArea.dinner.closeStartTime
            }
            if (!TextUtils.isEmpty(time)) time = DateUtils.formatTo12Hour(time)
            // A null result means no close start time is set.
            return if (!TextUtils.isEmpty(time)) {
                context.getString(R.string.billboard_cut_off_text, wd, mode, time)
            } else null
        } else {
            val meal = MealModeUtils.getMealModeDisplayName(mealMode)
            var startTime = HungryAccountUtils.nightSnackArea.nightSnack.openTime
            var endTime = HungryAccountUtils.nightSnackArea.nightSnack.closeTime
            if (!TextUtils.isEmpty(startTime)) {
                startTime = DateUtils.formatTo12Hour(startTime)
            }
            if (!TextUtils.isEmpty(endTime)) {
                endTime = DateUtils.formatTo12Hour(endTime)
            }
            // Text is built when either time is set; the other then appears as it is, possibly
            // empty.
            return if (!TextUtils.isEmpty(startTime) || !TextUtils.isEmpty(endTime)) {
                "$meal ordering period: $startTime - $endTime"
            } else null
        }
    }

    private fun getWeekdayName(date: Date): String? {
        val weekDays = mapOf(0 to "Sunday", 1 to "Monday", 2 to "Tuesday", 3 to "Wednesday",
                4 to "Thursday", 5 to "Friday", 6 to "Saturday")
        val cal = Calendar.getInstance()
        // Calendar.getInstance uses the default time zone, so the name follows the device's local
        // date; e.g. a Friday gives DAY_OF_WEEK 6, key 5, "Friday".
        cal.timeInMillis = date.time
        // Because Sunday is the first day of week, need to substract one day in our mapping
        return weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1]
    }

}
