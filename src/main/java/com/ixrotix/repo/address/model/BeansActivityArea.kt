/*
 * Holds an area id and three service fees for lunch, dinner and night snack, and writes them to a
 * Parcel as one string followed by three doubles. BeansActivity writes these values straight into
 * its own parcel rather than as a separate entry, so this layout is also part of BeansActivity's
 * format.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable

data class BeansActivityArea(
    val id: String = "",
    val lunchServiceFee: Double = 0.0,
    val dinnerServiceFee: Double = 0.0,
    val nightSnackServiceFee: Double = 0.0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(notNullParcel: Parcel, flags: Int) {
        notNullParcel.writeString(id)
        notNullParcel.writeDouble(lunchServiceFee)
        notNullParcel.writeDouble(dinnerServiceFee)
        notNullParcel.writeDouble(nightSnackServiceFee)
    }

    class Creator : Parcelable.Creator<BeansActivityArea> {

        override fun createFromParcel(notNullParcel: Parcel): BeansActivityArea {
            return BeansActivityArea(
                id = notNullParcel.readString(),
                lunchServiceFee = notNullParcel.readDouble(),
                dinnerServiceFee = notNullParcel.readDouble(),
                nightSnackServiceFee = notNullParcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<BeansActivityArea?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeansActivityArea> = Creator()
    }
}
