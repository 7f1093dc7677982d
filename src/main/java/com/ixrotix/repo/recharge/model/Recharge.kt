/*
 * Recharge option that can be passed through an Android Parcel by writing and reading its three
 * fields in a fixed order.
 */
package com.ixrotix.repo.recharge.model

import android.os.Parcel
import android.os.Parcelable

class Recharge (
    var id: String = "",
    var presentRate: Double = 0.0,
    var originNumber: Double = 0.0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        with(parcel) {
            writeString(id)
            writeDouble(presentRate)
            writeDouble(originNumber)
        }
    }

    companion object CREATOR: Parcelable.Creator<Recharge> {
        override fun createFromParcel(parcel: Parcel): Recharge {
            // Reads must follow the write order in writeToParcel: id, then presentRate, then
            // originNumber. Reordering either side scrambles the values.
            return Recharge(parcel.readString(), parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Recharge?> {
            return arrayOfNulls(size)
        }
    }
}
