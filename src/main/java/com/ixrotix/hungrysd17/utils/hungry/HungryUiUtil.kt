/*
 * Maps meal-mode strings ("LUNCH", "DINNER", "NIGHTSNACK", "GROUPON"), membership types, star
 * ratings and pickup methods to resource ids, localized strings or fixed text. Mode matching is
 * exact and case-sensitive. Any unknown mode falls back to the lunch or default resource, so
 * "dinner" in lower case gets lunch styling. Most methods return raw resource ids for the caller
 * to resolve. mealPrimaryColor is the only one that resolves a color itself.
 */
package com.ixrotix.hungrysd17.utils.hungry

import android.content.Context

import androidx.core.content.ContextCompat

import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.address.model.UserPickupMethod
import com.ixrotix.repo.memberVip.model.MembershipType

object HungryUiUtil {

    /** Callers written against a companion-style singleton reach the object through this. */
    @JvmField
    val instance = this

    /**
     * Bands are half-open. For example, 2.5 gives ic_star_2, 4.99 gives ic_star_4, and 5 or more
     * gives ic_star_5. Any value below 2, including negatives, gives ic_star_1. NaN fails every
     * comparison and so reaches ic_star_5.
     */
    fun starRatingDrawable(rating: Float): Int {
        return when {
            rating < 2 -> {
                R.drawable.ic_star_1
            }
            rating >= 2 && rating < 3 -> {
                R.drawable.ic_star_2
            }
            rating >= 3 && rating < 4 -> {
                R.drawable.ic_star_3
            }
            rating >= 4 && rating < 5 -> {
                R.drawable.ic_star_4
            }
            else -> {
                R.drawable.ic_star_5
            }
        }
    }

    /**
     * "LUNCH" has no branch of its own. It and any unknown mode return the lunch string.
     */
    fun mealTitle(context: Context, mealMode: String): String {
        return when(mealMode) {
            "DINNER" -> {
                context.getString(R.string.dinner)
            }
            "NIGHTSNACK" -> {
                context.getString(R.string.night_snack)
            }
            "GROUPON" -> {
                context.getString(R.string.groupon)
            }
            else -> {
                context.getString(R.string.lunch)
            }
        }
    }

    /**
     * "GROUPON" falls to colorPrimaryDark. "NIGHTSNACK" returns the same resource that
     * mealPrimaryColor uses.
     */
    fun mealDarkColor(mealMode: String): Int {
        return when(mealMode) {
            "NIGHTSNACK" -> {
                R.color.colorNightPrimary
            }
            "DINNER" -> {
                R.color.colorDinnerPrimaryDark
            }
            else -> {
                R.color.colorPrimaryDark
            }
        }
    }

    /**
     * This returns a resolved ARGB color int, not a resource id. The explicit "LUNCH" branch
     * matches the fallback.
     */
    fun mealPrimaryColor(context: Context, mealMode: String): Int {
        val colorRes = when(mealMode) {
            "LUNCH" -> {
                R.color.colorPrimary
            }
            "NIGHTSNACK" -> {
                R.color.colorNightPrimary
            }
            "GROUPON" -> {
                R.color.colorGrouponPrimary
            }
            "DINNER" -> {
                R.color.colorDinnerPrimary
            }
            else -> {
                R.color.colorPrimary
            }
        }

        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * This uses the same mapping as mealPrimaryColor but returns the unresolved color resource id,
     * so keep the two in step when changing colors.
     */
    fun mealAccentColor(mealMode: String): Int {
        return when(mealMode) {
            "LUNCH" -> {
                R.color.colorPrimary
            }
            "NIGHTSNACK" -> {
                R.color.colorNightPrimary
            }
            "GROUPON" -> {
                R.color.colorGrouponPrimary
            }
            "DINNER" -> {
                R.color.colorDinnerPrimary
            }
            else -> {
                R.color.colorPrimary
            }
        }
    }

    fun primaryButtonTransparentBackground(mealMode: String): Int {
        return when(mealMode) {
            "NIGHTSNACK" -> {
                R.drawable.bg_primary_button_transparent_night
            }
            "GROUPON" -> {
                R.drawable.bg_primary_button_transparent_groupon
            }
            "DINNER" -> {
                R.drawable.bg_primary_button_transparent_dinner
            }
            else -> {
                R.drawable.bg_primary_button_transparent_lunch
            }
        }
    }

    /**
     * This is the solid counterpart of primaryButtonTransparentBackground, with the same
     * mode-to-variant mapping.
     */
    fun primaryButtonBackground(mealMode: String): Int {
        return when(mealMode) {
            "NIGHTSNACK" -> {
                R.drawable.bg_primary_button_night
            }
            "GROUPON" -> {
                R.drawable.bg_primary_button_groupon
            }
            "DINNER" -> {
                R.drawable.bg_primary_button_dinner
            }
            else -> {
                R.drawable.bg_primary_button_lunch
            }
        }
    }

    /**
     * The when is exhaustive over MembershipType with no else branch, so adding an enum constant
     * will not compile until a branch is added here. AllInOne returns a color resource rather than
     * a drawable.
     */
    fun membershipBackground(type: MembershipType): Int {
        return when(type) {
            MembershipType.DiscountDish -> {
                R.drawable.bg_oval_light_blue_gradient
            }
            MembershipType.HiddenDish -> {
                R.drawable.bg_oval_light_orange_gradient
            }
            MembershipType.FreeServiceFee -> {
                R.drawable.bg_oval_light_cyan_gradient
            }
            MembershipType.FreeDeliveryFee -> {
                R.drawable.bg_oval_light_crimson_gradient
            }
            MembershipType.AllInOne -> {
                R.color.white
            }
        }
    }

    /**
     * This is exhaustive over MembershipType in the same way as membershipBackground.
     */
    fun membershipTitle(context: Context, type: MembershipType): String {
        return when(type) {
            MembershipType.DiscountDish -> {
                context.getString(R.string.discount_menu)
            }
            MembershipType.HiddenDish -> {
                context.getString(R.string.hidden_menu)
            }
            MembershipType.FreeServiceFee -> {
                context.getString(R.string.free_service_fee)
            }
            MembershipType.FreeDeliveryFee -> {
                context.getString(R.string.foodie_pass_premium)
            }
            MembershipType.AllInOne -> {
                context.getString(R.string.all_in_one_vip)
            }
        }
    }

    /**
     * Only "DINNER" has its own image. "NIGHTSNACK", "GROUPON" and unknown modes all get the lunch
     * image.
     */
    fun doubleCheckImage(mealMode: String): Int {
        return when(mealMode) {
            "DINNER" -> {
                R.drawable.img_double_check_dinner
            }
            else -> {
                R.drawable.img_double_check_lunch
            }
        }
    }

    /**
     * "GROUPON" has no image of its own and gets the lunch version.
     */
    fun emptyRestaurantImage(mealMode: String): Int {
        return when(mealMode) {
            "NIGHTSNACK" -> {
                R.drawable.img_empty_restaurant_night
            }
            "DINNER" -> {
                R.drawable.img_empty_restaurant_dinner
            }
            else -> {
                R.drawable.img_empty_restaurant_lunch
            }
        }
    }

    /**
     * All four modes have distinct icons. Unknown modes reuse the lunch icon.
     */
    fun timeIcon(mealMode: String): Int {
        return when (mealMode) {
            "NIGHTSNACK" -> {
                R.drawable.ic_time_night
            }
            "GROUPON" -> {
                R.drawable.ic_time_groupon
            }
            "DINNER" -> {
                R.drawable.ic_time_dinner
            }
            else -> {
                R.drawable.ic_time_lunch
            }
        }
    }

    fun locationIcon(mealMode: String): Int {
        return when (mealMode) {
            "NIGHTSNACK" -> {
                R.drawable.ic_location_night
            }
            "GROUPON" -> {
                R.drawable.ic_location_groupon
            }
            "DINNER" -> {
                R.drawable.ic_location_dinner
            }
            else -> {
                R.drawable.ic_location_lunch
            }
        }
    }

    /**
     * Like emptyRestaurantImage, "GROUPON" falls back to the lunch billboard.
     */
    fun billboardBackground(mealMode: String): Int {
        return when(mealMode) {
            "NIGHTSNACK" -> {
                R.drawable.bg_billboard_night
            }
            "DINNER" -> {
                R.drawable.bg_billboard_dinner
            }
            else -> {
                R.drawable.bg_billboard_lunch
            }
        }
    }

    /**
     * The "LUNCH" branch returns the same drawable as the fallback.
     */
    fun roundCornerButtonBackground(mealMode: String): Int {
        return when (mealMode) {
            "LUNCH" -> {
                R.drawable.round_corner_button_lunch
            }
            "NIGHTSNACK" -> {
                R.drawable.round_corner_button_night
            }
            "GROUPON" -> {
                R.drawable.round_corner_button_groupon
            }
            "DINNER" -> {
                R.drawable.round_corner_button_dinner
            }
            else -> {
                R.drawable.round_corner_button_lunch
            }
        }
    }

    /**
     * The mode mapping is the same as timeIcon and locationIcon.
     */
    fun searchIcon(mealMode: String): Int {
        return when (mealMode) {
            "NIGHTSNACK" -> {
                R.drawable.ic_search_night
            }
            "GROUPON" -> {
                R.drawable.ic_search_groupon
            }
            "DINNER" -> {
                R.drawable.ic_search_dinner
            }
            else -> {
                R.drawable.ic_search_lunch
            }
        }
    }

    /**
     * Only MealBusDoorToDoor yields the delivery wording. Null and every other method yield the
     * pickup wording. The text is fixed English and context is not read.
     */
    fun pickupAddressPrefix(userPickupMethod: UserPickupMethod?, context: Context): String {
        return if (userPickupMethod == UserPickupMethod.MealBusDoorToDoor) {
            "Delivery At - "
        } else {
            "Pickup At - "
        }
    }

    /**
     * This follows the same rule as pickupAddressPrefix, with null treated as pickup.
     */
    fun pickupTimePrefix(userPickupMethod: UserPickupMethod?, context: Context): String {
        return if (userPickupMethod == UserPickupMethod.MealBusDoorToDoor) {
            "Delivery Time: "
        } else {
            "Pickup Time: "
        }
    }
}
