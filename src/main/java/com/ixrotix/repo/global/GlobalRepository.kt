/*
 * Keeps small app settings in SPUtils storage through the given Context: lunch and dinner news
 * ids, a full-screen ad id, default area ids for lunch, dinner, night and groupon, and a
 * UserOrderDay. Each value has a save and get pair that share one string key. The string getters
 * pass an empty default to SPUtils. UserOrderDay is written and read as Gson JSON.
 */
package com.ixrotix.repo.global

import android.content.Context

import com.google.gson.Gson
import com.ixrotix.basic.util.SPUtils
import com.ixrotix.repo.initdata.model.UserOrderDay

class GlobalRepository(private val context: Context) {
    fun saveShowLunchNewsId(id: String) {
        SPUtils.put(context, LAUNCH_NEWS, id)
    }

    fun getShowLunchNewsId(): String {
        // toString() makes the result a String whatever type SPUtils.get hands back.
        return SPUtils.get(context, LAUNCH_NEWS, "").toString()
    }

    fun saveShowDinnerNewsId(id: String) {
        SPUtils.put(context, DINNER_NEWS, id)
    }

    fun getShowDinnerNewsId(): String {
        return SPUtils.get(context, DINNER_NEWS, "").toString()
    }

    fun saveFullScrrenAdMobId(id: String) {
        SPUtils.put(context, FULL_SCRREN_ADMOB_ID, id)
    }

    fun getFullScrrenAdMobId(): String {
        return SPUtils.get(context, FULL_SCRREN_ADMOB_ID, "").toString()
    }

    fun saveDefaultAreaIdLunch(areaId: String) {
        SPUtils.put(context, DEFAULT_AREA_ID_LUNCH, areaId)
    }

    fun getDefaultAreaIdLunch(): String {
        return SPUtils.get(context, DEFAULT_AREA_ID_LUNCH, "").toString()
    }

    fun saveDefaultAreaIdDinner(areaId: String) {
        SPUtils.put(context, DEFAULT_AREA_ID_DINNER, areaId)
    }

    fun getDefaultAreaIdDinner(): String {
        return SPUtils.get(context, DEFAULT_AREA_ID_DINNER, "").toString()
    }

    fun saveDefaultAreaIdNight(areaId: String) {
        SPUtils.put(context, DEFAULT_AREA_ID_NIGHT, areaId)
    }

    fun getDefaultAreaIdNight(): String {
        return SPUtils.get(context, DEFAULT_AREA_ID_NIGHT, "").toString()
    }

    fun saveDefaultAreaIdGroupon(areaId: String) {
        SPUtils.put(context, DEFAULT_AREA_ID_GROUPON, areaId)
    }

    fun getDefaultAreaIdGroupon(): String {
        return SPUtils.get(context, DEFAULT_AREA_ID_GROUPON, "").toString()
    }

    fun saveUserOrderDay(userOrderDay: UserOrderDay) {
        // UserOrderDay is serialised to JSON with Gson, so getUserOrderDay can rebuild it from the
        // same key.
        SPUtils.put(context, USER_ORDER_DAY, Gson().toJson(userOrderDay))
    }


    fun getUserOrderDay(): UserOrderDay? {
        // as? String gives null when the stored value is not a String, and Gson returns null for a
        // null input. Malformed JSON makes Gson throw.
        val userOrderDayString = SPUtils.get(context, USER_ORDER_DAY, "") as? String
        return Gson().fromJson(userOrderDayString, UserOrderDay::class.java)
    }

    /**
     * These keys are private to each instance; only USER_ORDER_DAY is public, through the
     * companion object.
     */
    private val FULL_SCRREN_ADMOB_ID = "FullScrrenAdMobId"
    private val DEFAULT_AREA_ID_LUNCH = "default_area_id_lunch"
    private val DEFAULT_AREA_ID_DINNER = "default_area_id_dinner"
    private val DEFAULT_AREA_ID_NIGHT = "default_area_id_night"
    private val DEFAULT_AREA_ID_GROUPON = "default_area_id_groupon"

    /**
     * LAUNCH_NEWS backs the lunch news id methods and DINNER_NEWS backs the dinner ones.
     */
    private val LAUNCH_NEWS = "launch_news"
    private val DINNER_NEWS = "dinner_news"

    companion object {
        const val USER_ORDER_DAY = "user_order_day"
    }
}
