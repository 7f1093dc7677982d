/*
 * Holds whether ordering is open and the minimum order payment, written to a Parcel as an int flag
 * and then a double. The Parcel constructor reads them back in that order.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable

data class MarketInfo(val isOpen: Boolean = false, val orderMinPayment: Double = 0.0) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readDouble() ){
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as 1 or 0; the reader treats any nonzero value as open.
        parcel.writeInt(if (isOpen) 1 else 0)
        parcel.writeDouble(orderMinPayment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketInfo> {
        override fun createFromParcel(parcel: Parcel): MarketInfo {
            return MarketInfo(parcel)
        }

        override fun newArray(size: Int): Array<MarketInfo?> {
            return arrayOfNulls(size)
        }
    }
}
