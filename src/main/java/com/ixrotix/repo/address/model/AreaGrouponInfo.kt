/*
 * Wraps one service fee as a Double and parcels it as a single double, which is the whole parcel
 * layout.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable

data class AreaGrouponInfo(
    val serviceFee: Double = 0.0
) : Parcelable {
    /**
     * Reads the one double that writeToParcel wrote, so a default instance round-trips as 0.0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(serviceFee)
    }

    companion object CREATOR : Parcelable.Creator<AreaGrouponInfo> {
        override fun createFromParcel(parcel: Parcel): AreaGrouponInfo {
            return AreaGrouponInfo(parcel)
        }

        override fun newArray(size: Int): Array<AreaGrouponInfo?> {
            return arrayOfNulls(size)
        }
    }
}
