/*
 * Carries two boolean membership flags for an order, filled by Gson from the serialized JSON names
 * and passed between Android components as a Parcelable that stores each flag as an int, 1 for
 * true and 0 for false.
 */
package com.ixrotix.repo.order.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderMembership(
    @SerializedName("isFreeServiceFee")
    var isFreeServiceFee:    Boolean = false,
    @SerializedName("isFreeDeliveryFee")
    var isFreeDeliveryFee:   Boolean = false
): Parcelable {
    /**
     * Reads the ints in the same order writeToParcel writes them, service flag first; any nonzero
     * value becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(if (isFreeServiceFee) 1 else 0)
            writeInt(if (isFreeDeliveryFee) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderMembership> {
        override fun createFromParcel(parcel: Parcel): OrderMembership {
            return OrderMembership(parcel)
        }

        override fun newArray(size: Int): Array<OrderMembership?> {
            return arrayOfNulls(size)
        }
    }
}
