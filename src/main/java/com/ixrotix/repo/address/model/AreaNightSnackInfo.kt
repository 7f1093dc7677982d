/*
 * Carries an area's night-snack settings, two fee amounts and two flags, between Android
 * components by flattening them into a Parcel. writeToParcel writes six values in a fixed order,
 * and Creator.createFromParcel reads them back in that same order, so the two methods must change
 * together.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable

data class AreaNightSnackInfo(
    val open: Boolean = false,
    val openTime: String = "",
    val closeTime: String = "",
    val serviceFee: Double = 0.0,
    val deliveryFee: Double = 0.0,
    val isEnterNight: Boolean = false
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(notNullParcel: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        notNullParcel.writeInt(if (open) 1 else 0)
        notNullParcel.writeString(openTime)
        notNullParcel.writeString(closeTime)
        notNullParcel.writeDouble(serviceFee)
        notNullParcel.writeDouble(deliveryFee)
        notNullParcel.writeInt(if (isEnterNight) 1 else 0)
    }

    class Creator : Parcelable.Creator<AreaNightSnackInfo> {

        override fun createFromParcel(notNullParcel: Parcel): AreaNightSnackInfo {
            return AreaNightSnackInfo(
                open = notNullParcel.readInt() != 0,
                openTime = notNullParcel.readString(),
                closeTime = notNullParcel.readString(),
                serviceFee = notNullParcel.readDouble(),
                deliveryFee = notNullParcel.readDouble(),
                isEnterNight = notNullParcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AreaNightSnackInfo?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android finds this static field by name when rebuilding instances, so it must stay a
         * plain JVM field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AreaNightSnackInfo> = Creator()
    }
}
