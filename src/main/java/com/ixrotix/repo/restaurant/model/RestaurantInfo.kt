/*
 * Carries a restaurant's name, images, phone, cost, hours, introduction and dish types as a
 * Gson-mapped, parcelable value, with absent strings defaulting to empty and images to null;
 * getDishTypes turns the dish type list into one display string.
 */
package com.ixrotix.repo.restaurant.model

import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.login.model.ImageData
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

/**
 *  Info of a restaurant.
 *
 */
@Parcelize
data class RestaurantInfo(
    @SerializedName("name")
    var name: String = "",

    @SerializedName("image")
    var image: ImageData? = null,

    @SerializedName("logoSquare")
    var logoSquare: ImageData? = null,

    @SerializedName("contract")
    var contract: ImageData? = null,

    @SerializedName("logo")
    var logo: ImageData? = null,

    @SerializedName("phone")
    var phone: String = "",

    @SerializedName("cost")
    var cost: String = "",

    @SerializedName("businessHours")
    var businessHours: String = "",

    @SerializedName("introduction")
    var introduction: String = "",

    @SerializedName("dishType")
    var dishType: ArrayList<String> = arrayListOf()
) : Parcelable{

    /**
     * Get the dish types joined by ", ".
     *
     */
    fun getDishTypes(): String {
        var dishTypes = ""

        for (type in dishType) {
            // Each type gets a leading separator, so ["A", "B"] builds ", A, B".
            dishTypes += ", $type"
        }
        if (!TextUtils.isEmpty(dishTypes)) {
            // Drops the leading two-character separator, giving "A, B"; an empty list leaves ""
            // and skips this step.
            dishTypes = dishTypes.substring(2)
        }

        return dishTypes
    }
}
