/*
 * Gathers helpers that decide meal-mode availability, prices and prompts from locally held data:
 * area settings from Config and HungryAccountUtils, order days saved as JSON under
 * "user_order_day" in SPUtils, and the cart in ShoppingDishDao. getUserOrderDay feeds the
 * order-date, order-week and weekend-Monday lookups, and the weekend-Monday flag short-circuits
 * isInCloseWindow. The closed state and Config.holiday together choose the popup, with closed
 * taking precedence. The cart helpers drop dishes whose cut-off has passed.
 */
package com.ixrotix.hungrysd17.utils.hungry

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.util.SPUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.DateTimeFormatUtil
import com.ixrotix.hungrysd17.utils.DateUtils
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.view.HungryDialog
import com.ixrotix.repo.initdata.model.CountryUnit
import com.ixrotix.repo.initdata.model.Holiday
import com.ixrotix.repo.initdata.model.UserOrderDay

import java.util.Date

import org.greenrobot.eventbus.EventBus

object ShareStatusUtils {

    /** Callers written against a companion-style singleton reach the object through this. */
    @JvmField
    val instance = this

    //remove expired dishes in cart, skipping groupon dishes
    fun removeExpiredDishes(context : Context) {
        val dao = ShoppingDishDao(context)
        val entities = dao.allDishes
        entities?.forEach {
            if (it.mealMode == "GROUPON"){
                // Groupon dishes are left here; checking continues with the next dish.
                return@forEach
            }
            // The dish's cut-off and the current minute, both in "yyyy-MM-dd HH:mm", go to
            // DateUtils.isNotBeforeFormatted with the cut-off first; when it returns true the row
            // is deleted by its dbId.
            if (DateUtils.isNotBeforeFormatted(it.dishCutOffDate, DateUtils.formatDateWithPattern(DateUtils.now(), "yyyy-MM-dd HH:mm"),
                    "yyyy-MM-dd HH:mm")){
                dao.removeById(it.dbId)
            }
        }
    }

    /**
     * Reads the open flag of the area serving this mode and, only when closed, shows a dialog
     * themed and titled for the mode whose single button just dismisses it. It returns the same
     * flag, so callers can stop on false.
     */
    fun isMealModeOpenAndShowDialog(context : Context, mealMode: String) : Boolean{
        val open =  HungryAccountUtils.getAreaByMealMode(mealMode).isMealModeOpen(mealMode)

        if (!open){
            HungryDialog.Builder(context).apply {
                setTitle(context.getString(R.string.dialog_meal_mode_open_false_title, MealModeUtils.getMealModeDisplayName(mealMode)))
                setMessage(context.getString(R.string.dialog_meal_mode_open_false_message))
                setTheme(mealMode)
                setConfirmButton(context.getString(R.string.got_it)) { dialog, _ ->
                    dialog.dismiss()
                }
            }.build().show()
        }
        return open
    }

    fun getCloseTimeText(context : Context, mealMode: String) : String{
        val areaId = HungryAccountUtils.getAreaIdByMealMode(mealMode)
        // LUNCH and DINNER take closeStartTime, NIGHTSNACK takes closeTime, and other modes fall
        // back to lunch. The result is empty when initData or newAreas is null or no area matches,
        // and it starts with a space, as in " 14:00", when no order date is stored.
        val areas =  Config.initData?.newAreas?.filter{ it.id == areaId}
        areas?.let {
            if (it.isEmpty()){return ""}
            val date = getOrderDate(context, mealMode, it[0].id)
            val time = when(mealMode){
                "LUNCH" -> it[0].lunch.closeStartTime
                "DINNER" -> it[0].dinner.closeStartTime
                "NIGHTSNACK" -> it[0].nightSnack.closeTime
                else ->  it[0].lunch.closeStartTime
            }
            return "$date $time"
        }
        return ""
    }

    /**
     * True only for LUNCH, DINNER or NIGHTSNACK when the stored order day has this area's entry
     * with the flag set; a missing store, entry or other mode gives false.
     */
    private fun isOnWeekendOrderMonday(context : Context, mealMode: String) : Boolean {
        val area = HungryAccountUtils.getAreaByMealMode(mealMode)
        getUserOrderDay(context)?.let {
            if ("LUNCH" == mealMode){
                return it.lunch[area.id]?.isOnWeekendOrderMonday ?: false
            } else if ("DINNER" == mealMode){
                return it.dinner[area.id]?.isOnWeekendOrderMonday ?: false
            } else if ("NIGHTSNACK" == mealMode){
                return it.nightSnackInArea[area.id]?.isOnWeekendOrderMonday ?: false
            }
        }
        return false
    }


    fun formatPrice(context: Context, countryUnit: String, price : Double) : String {
        if (countryUnit == CountryUnit.JPY.toString()) {
            // toInt() drops the fraction, so 980.7 is shown as 980; other units pass the Double to
            // us_price_text.
            return context.getString(R.string.jp_price_text, price.toInt())
        } else {
            return context.getString(R.string.us_price_text, price)
        }
    }

    fun isJpy() : Boolean {
        return Config.currency == CountryUnit.JPY.toString()
    }

    fun setVisibilityByCountry(view: View) {
        view.visibility = if (Config.currency == CountryUnit.JPY.toString()) View.GONE else View.VISIBLE
    }



    fun getUserOrderDay(context: Context) : UserOrderDay?{
        // The safe cast turns a non-String value into null, and Gson returns null for a null or
        // empty string, so nothing saved yields null.
        val str = SPUtils.get(context, "user_order_day", "") as? String
        return Gson().fromJson(str, UserOrderDay::class.java)
    }

    fun getOrderDate(context: Context, mealMode: String, areaId: String) : String{
        getUserOrderDay(context)?.let {
            // Any mode but DINNER and NIGHTSNACK, GROUPON included, reads the lunch map; a missing
            // area entry gives "". getOrderWeek chooses maps the same way.
            return when(mealMode){
                "DINNER" -> it.dinner[areaId]?.date ?: ""
                "NIGHTSNACK" -> it.nightSnackInArea[areaId]?.date ?: ""
                else -> it.lunch[areaId]?.date ?: ""
            }
        }
        return ""
    }

    fun getOrderWeek(context: Context, mealMode: String, areaId: String) : String{
        getUserOrderDay(context)?.let {
            return when(mealMode){
                "DINNER" -> it.dinner[areaId]?.week ?: ""
                "NIGHTSNACK" -> it.nightSnackInArea[areaId]?.week ?: ""
                else -> it.lunch[areaId]?.week ?: ""
            }
        }
        return ""
    }

    fun isMealModeClosedNow(context: Context, mealMode: String) : Boolean{
        return isInCloseWindow(context, mealMode, DateUtils.now())
    }

    fun isInCloseWindow(context: Context, mealMode: String, nowTime: Date?) : Boolean {
        // A null time and the weekend-Monday flag both count as not closed, before any area data
        // is read.
        if (nowTime == null) {
            return false
        }

        if (isOnWeekendOrderMonday(context, mealMode)) {
            return false
        }

        if ("NIGHTSNACK" != mealMode) {
            val weekStr = DateTimeFormatUtil.getCurrentWeekday()
            // without a list of available days every day counts as available
            val isExistedDayList = HungryAccountUtils.getManageByMealMode("LUNCH")?.location?.availableDays?.contains(weekStr) ?: true

            //判断星期
            if (!isExistedDayList) {
                // A weekday missing from the availability list counts as closed for the whole day.
                return true
            }
            val areaBean = HungryAccountUtils.getAreaByMealMode(mealMode)
            // Only LUNCH uses the lunch hours; other non-NIGHTSNACK modes, GROUPON included, use
            // the dinner hours.
            val operationTime = if (mealMode == "LUNCH") areaBean.lunch else areaBean.dinner

            val beginTimeStr = operationTime.closeStartTime //关闭开始时间
            val endTimeStr = operationTime.closeEndTime //关闭结束时间
            val beginDate = DateUtils.parseTime(beginTimeStr, "HH:mm")
            val endDate = DateUtils.parseTime(endTimeStr, "HH:mm")

            // If either time fails to parse as "HH:mm", the mode is treated as open.
            if (beginDate == null || endDate == null) {
                return false
            }

            // This compares the clock only, not the date. With a close window of 14:30 to 16:00,
            // 15:10 is closed by the first test and 14:45 by the second, while 16:00 stays open
            // because the third test needs minutes below 0.
            return (nowTime.hours > beginDate.hours && nowTime.hours < endDate.hours
                    || nowTime.hours == beginDate.hours && nowTime.minutes >= beginDate.minutes
                    || nowTime.hours == endDate.hours && nowTime.minutes < endDate.minutes)
        } else {
            val nightSnack = HungryAccountUtils.getAreaByMealMode("NIGHTSNACK").nightSnack
            val nightStartTime= nightSnack.openTime
            val nightEndTime = nightSnack.closeTime
            // Night snack makes two "HH:mm" comparisons, now against openTime and closeTime
            // against now, and reports closed if either returns true.
            val nowTimeStr = DateUtils.formatDateWithPattern(nowTime, "HH:mm")
            return (DateUtils.isNotBeforeFormatted(nowTimeStr, nightStartTime, "HH:mm") ||
                    DateUtils.isNotBeforeFormatted(nightEndTime, nowTimeStr, "HH:mm"))
        }
    }

    fun showPopup(showType: String, mealMode: String, manager: FragmentManager) {

        // Unknown show types do nothing, and each route path doubles as the fragment tag.
        when(showType){
            "holiday" -> {
                val temp : Holiday? = Config.holiday
                val popHoliday = ARouter
                        .getInstance()
                        .build("/app/fragment/popu_holiday")
                        .withParcelable("holiday", temp)
                        .navigation() as BaseDialogFragment
                popHoliday.show(manager, "/app/fragment/popu_holiday")
            }
            "close_shop" -> {
                // A navigation result that is not a BaseDialogFragment makes the method return
                // without showing anything.
                val popCloseShop =
                        ARouter
                                .getInstance()
                                .build("/app/fragment/popu_close_shop")
                                .withString("meal_mode", mealMode)
                                .navigation() as? BaseDialogFragment ?: return

                popCloseShop.show(manager, "/app/fragment/popu_close_shop")
            }

        }


    }

    fun showPopupIfNeeded(context: Context, mealMode: String, manager: FragmentManager) : Boolean{
        // Holiday is considered only when the mode is open; false means nothing was shown because
        // Config.holiday is null or not isShow.
        val type = if (isMealModeClosedNow(context, mealMode)) {
            "close_shop"
        } else {
            val holiDay : Holiday? = Config.holiday
            if (holiDay == null || !holiDay.isShow) {
                return false
            }
            "holiday"
        }
        showPopup(type, mealMode, manager)
        return true

    }

    /**
     * Same precedence as showPopupIfNeeded without showing: "close_shop", then "holiday", else "".
     */
    fun getPopupType(context: Context,mealMode: String) : String{
        if (isMealModeClosedNow(context, mealMode)){
            return "close_shop"
        }
        val holiDay : Holiday? = Config.holiday
        return if ((holiDay != null && holiDay.isShow)) {
            "holiday"
        } else {
            ""
        }
    }




    /**
     * Clears the groupon location once its cut-off has passed and notifies
     * when the vendor cut-off of the cart has passed.
     */
    fun checkVendorCutOff(context: Context) {
        // Both cut-offs are compared with the current time in "HH:mm MM/dd/yyyy", so stored
        // cut-off strings are parsed with that pattern.
        val nowTime = DateUtils.formatDateWithPattern(DateUtils.now(), "HH:mm MM/dd/yyyy")
        // groupon location
        val location = HungryAccountUtils.getGrouponLocation(context)
        if (location != null && !TextUtils.isEmpty(location.grouponCutOffDate)) {
            if (DateUtils.isNotBeforeFormatted(location.grouponCutOffDate, nowTime, "HH:mm MM/dd/yyyy")) {
                HungryAccountUtils.clearGrouponLocation(context)
            }
        }
        val dao = ShoppingDishDao(context)
        val list = dao.grouponDishes
        if (list != null && list.size > 0) {
            // Only the first groupon dish's vendor cut-off is checked; when it passes, every
            // GROUPON dish is removed and DishNumberChangeEvent is posted with 10001 and the
            // removal result.
            val cutOffDate = list[0]?.vendorCutOffDate ?: ""
            if (!TextUtils.isEmpty(cutOffDate)) {
                if (DateUtils.isNotBeforeFormatted(cutOffDate, nowTime, "HH:mm MM/dd/yyyy")) {
                    val result = dao.removeMealDishes("GROUPON")
                    EventBus.getDefault().post(DishNumberChangeEvent(10001, result))
                }
            }
        }
    }
}
