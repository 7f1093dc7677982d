/*
 * Holds an open flag, closeStartTime and closeEndTime strings, a message and two fees, parcelled
 * in one fixed field order.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable

data class AreaMealModeInfo(
    val open: Boolean = true,
    val closeStartTime: String = "",
    val closeEndTime: String = "",
    val message: String = "",
    val serviceFee: Double = 0.0,
    val deliveryFee: Double = 0.0,
) : Parcelable {
    /**
     * The order must match writeToParcel: open as an int flag, then the three strings, then
     * serviceFee and deliveryFee. Swapping the two readDouble calls would silently exchange the
     * fees.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (open) 1 else 0)
        parcel.writeString(closeStartTime)
        parcel.writeString(closeEndTime)
        parcel.writeString(message)
        parcel.writeDouble(serviceFee)
        parcel.writeDouble(deliveryFee)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AreaMealModeInfo> {
        override fun createFromParcel(parcel: Parcel): AreaMealModeInfo {
            return AreaMealModeInfo(parcel)
        }

        override fun newArray(size: Int): Array<AreaMealModeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
