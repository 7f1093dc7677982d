/*
 * Holds a workday and a weekend text value and makes the pair Parcelable for passing between
 * Android components. Fields are written and read in the same order.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable

data class PickupTime(val workday: String = "", val weekend: String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(workday)
        parcel.writeString(weekend)
    }

    companion object CREATOR : Parcelable.Creator<PickupTime> {
        override fun createFromParcel(parcel: Parcel): PickupTime {
            // Reads workday, then weekend, matching the write order. The !! throws if either
            // string was written as null.
            return PickupTime(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PickupTime?> {
            return arrayOfNulls(size)
        }
    }
}
