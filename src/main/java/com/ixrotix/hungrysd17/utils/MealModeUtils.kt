/*
 * Keeps the chosen meal mode in shared preferences under "meal_mode" and maps the codes "LUNCH",
 * "DINNER", "NIGHTSNACK" and "GROUPON" to display names, slugs and activity themes. Unmatched
 * codes fall back to lunch for names, slugs and normalization, while the theme methods leave the
 * theme unchanged.
 */
package com.ixrotix.hungrysd17.utils

import android.app.Activity
import android.content.Context
import com.ixrotix.basic.util.SPUtils
import com.ixrotix.hungrysd17.R

object MealModeUtils {

    /** Callers written against a companion-style singleton reach the object through this. */
    @JvmField
    val instance = this
    fun getMealMode(context: Context): String {
        // With nothing stored this gives "LUNCH". A stored non-string makes as? give null, and
        // toString then returns "null", which matches no mode.
        return (SPUtils.get(context, "meal_mode", "LUNCH") as? String).toString()
    }

    fun setMealMode(context: Context, mealMode: String) {
        SPUtils.put(context, "meal_mode", mealMode)
    }

    fun isLunchMode(context: Context): Boolean {
        return getMealMode(context) == "LUNCH"
    }

    fun isDinnerMode(context: Context): Boolean {
        return getMealMode(context) == "DINNER"
    }

    /**
     * Anything outside the four codes becomes "LUNCH", e.g. "lunch" in lower case or "BRUNCH".
     */
    fun normalizeMealMode(mealMode: String): String {
        return when (mealMode) {
            "DINNER" -> "DINNER"
            "LUNCH" -> "LUNCH"
            "NIGHTSNACK" -> "NIGHTSNACK"
            "GROUPON" -> "GROUPON"
            else -> "LUNCH"
        }
    }

    fun getMealModeDisplayName(mealMode: String): String {
        return when (mealMode) {
            "DINNER" -> "Dinner"
            "LUNCH" -> "Lunch"
            "GROUPON" -> "Groupon"
            "NIGHTSNACK" -> "Night snack"
            else -> "Lunch"
        }
    }

    fun getMealModeSlug(mealMode: String): String {
        return when (mealMode) {
            "DINNER" -> "dinner"
            "LUNCH" -> "lunch"
            "NIGHTSNACK" -> "nite snack"
            "GROUPON" -> "groupon"
            else -> "lunch"
        }
    }

    /**
     * Same mapping as applyTheme but with the Full variant of each style; setTheme takes effect
     * only before the activity's views are inflated.
     */
    fun applyFullTheme(activity: Activity, themeMode: String) {
        when (themeMode) {
            "DINNER" -> activity.setTheme(R.style.AppThemeDinnerFull)
            "LUNCH" -> activity.setTheme(R.style.AppThemeFull)
            "NIGHTSNACK" -> activity.setTheme(R.style.AppThemeNightFull)
            "GROUPON" -> activity.setTheme(R.style.AppThemeGrouponFull)
        }
    }

    fun applyTheme(activity: Activity, themeMode: String) {
        when (themeMode) {
            "DINNER" -> activity.setTheme(R.style.AppThemeDinner)
            "LUNCH" -> activity.setTheme(R.style.AppTheme)
            "NIGHTSNACK" -> activity.setTheme(R.style.AppThemeNight)
            "GROUPON" -> activity.setTheme(R.style.AppThemeGroupon)
        }
    }

    /**
     * Behaves as applyFullTheme(activity, getMealMode(activity)).
     */
    fun applySavedFullTheme(activity: Activity) {
        when (getMealMode(activity)) {
            "DINNER" -> activity.setTheme(R.style.AppThemeDinnerFull)
            "LUNCH" -> activity.setTheme(R.style.AppThemeFull)
            "NIGHTSNACK" -> activity.setTheme(R.style.AppThemeNightFull)
            "GROUPON" -> activity.setTheme(R.style.AppThemeGrouponFull)
        }
    }
}
