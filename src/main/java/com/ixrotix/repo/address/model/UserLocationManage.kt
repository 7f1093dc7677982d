/*
 * Models a saved user address that arrives through Gson and travels between Android components as
 * a Parcelable. The pickup method decides which data the helper getters read: MealBusDoorToDoor
 * reads the door-to-door region and detail address, while MealBusPickup and any other or null
 * method read the service location. The Parcel constructor must consume values in exactly the
 * order writeToParcel emits them, including an int presence flag before each nullable nested
 * value.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.login.model.UserInfo

data class UserLocationManage(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("user")
    val user: UserInfo? = null,

    @SerializedName("isDefault")
    val isDefault: Boolean = false,

    @SerializedName("location")
    val location: ServiceLocation? = null,

    @SerializedName("city")
    val city: City? = null,

    @SerializedName("email")
    val email: String = "",

    @SerializedName("phone")
    var phone: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("dtdDetailAddress")
    var dtdDetailAddress: DtdDetailAddress? = null,

    @SerializedName("dtdRegion")
    var dtdRegion: DtdRegion? = null,

    @SerializedName("customerPickupMethod")
    var customerPickupMethod: UserPickupMethod? = null,

    @SerializedName("status")
    var status: String = ""
) : Parcelable {
    /**
     * Each nullable field is preceded by an int flag, where zero means null and nothing more is
     * read for it, so this read order must mirror writeToParcel field by field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() != 0) UserInfo.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) ServiceLocation.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) City.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) DtdDetailAddress.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) DtdRegion.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) UserPickupMethod.valueOf(parcel.readString()!!) else null,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            // Writes 1 and then the nested object's own fields, or 0 when user is null; run
            // returns Unit here, so the elvis branch only runs for null.
            user?.run { writeInt(1); writeToParcel(dest, 0) } ?: writeInt(0)
            writeInt(if (isDefault) 1 else 0)
            location?.run { writeInt(1); writeToParcel(dest, 0) } ?: writeInt(0)
            city?.run { writeInt(1); writeToParcel(dest, 0) } ?: writeInt(0)
            writeString(email)
            writeString(phone)
            writeString(name)
            dtdDetailAddress?.run { writeInt(1); writeToParcel(dest, 0) } ?: writeInt(0)
            dtdRegion?.run { writeInt(1); writeToParcel(dest, 0) } ?: writeInt(0)
            // Inside run, name resolves to the enum constant's name rather than this address's
            // name, which is what valueOf expects when reading.
            customerPickupMethod?.run { writeInt(1); writeString(name) } ?: writeInt(0)
            writeString(status)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserLocationManage> {
            override fun createFromParcel(source: Parcel) = UserLocationManage(source)

            override fun newArray(size: Int): Array<UserLocationManage?> = arrayOfNulls(size)
        }
    }

    /**
     * A null or unlisted pickup method falls back to the service location's area, same as
     * MealBusPickup.
     */
    fun getArea(): NewArea? {
        return when (customerPickupMethod) {
            UserPickupMethod.MealBusPickup -> location?.newArea
            UserPickupMethod.MealBusDoorToDoor -> dtdRegion?.area
            else -> location?.newArea
        }
    }

    fun getLocationAddressFull(): String {
        // Missing parts become empty strings, so with no location the result is just a newline.
        return StringBuilder().append(location?.description ?: "").append("\n").append(location?.address ?: "").toString()
    }

    fun getDtdAddressFull(): String {
        // TextUtils.isEmpty treats a null apt like an empty one; with apt "4B" and address "12
        // Main St" the result is "12 Main St (Apt/Unit/Suite 4B)".
        return if (TextUtils.isEmpty(dtdDetailAddress?.apt)) {
            dtdDetailAddress?.address ?: ""
        } else {
            StringBuilder().append(dtdDetailAddress?.address).append(" (Apt/Unit/Suite ").append(dtdDetailAddress?.apt).append(")").toString()
        }
    }

    fun getGeoPoint(): GeoPoint {
        return when (customerPickupMethod) {
            // Absent coordinates default to 0.0 each instead of producing a null point.
            UserPickupMethod.MealBusPickup -> GeoPoint(location?.geoPoint?.latitude ?: 0.0, location?.geoPoint?.longitude ?: 0.0)
            UserPickupMethod.MealBusDoorToDoor -> GeoPoint(dtdDetailAddress?.geoPoint?.latitude ?: 0.0, dtdDetailAddress?.geoPoint?.longitude ?: 0.0)
            else -> GeoPoint(location?.geoPoint?.latitude ?: 0.0, location?.geoPoint?.longitude ?: 0.0)
        }
    }

    fun getPickId(): String? {
        return when (customerPickupMethod) {
            UserPickupMethod.MealBusPickup -> location?.id
            UserPickupMethod.MealBusDoorToDoor -> dtdRegion?.id
            else -> location?.id
        }
    }

    fun isRemoved(): Boolean {
        // Only the exact, case-sensitive status value removed counts.
        return "removed" == status
    }

    /**
     * Returns true when this address cannot serve the given weekday and meal mode. A ?. chain that
     * meets null yields null, which equals neither true nor false, so missing data never trips a
     * check; for example, a location without availableDays passes the weekday test.
     */
    fun isNoService(week: String, mealMode: String): Boolean {
        if (customerPickupMethod == UserPickupMethod.MealBusPickup) {
            if (location?.availableDays?.contains(week) == false) {
                return true
            }

            if (location?.tempRemoved == true) {
                return true
            }

            if (location?.newArea?.isMealModeOpen(mealMode) == false) {
                return true
            }
        }

        if (customerPickupMethod == UserPickupMethod.MealBusDoorToDoor) {
            if (dtdRegion?.isOpen == false) {
                return true
            }

            if (dtdRegion?.disable == true) {
                return true
            }

            if (dtdRegion?.availableDays?.contains(week) == false) {
                return true
            }
        }

        // This area check sits outside both branches, so it runs for every pickup method,
        // MealBusPickup included, whenever a region with an area is present.
        if (dtdRegion?.area?.isMealModeOpen(mealMode) == false) {
            return true
        }

        return false
    }
}
