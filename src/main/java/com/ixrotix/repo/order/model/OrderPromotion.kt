/*
 * Wraps an optional promotion code for an order, mapped by Gson and sent as a Parcelable; the
 * parcel holds an int presence marker, followed by the nested code's fields only when a code is
 * present.
 */
package com.ixrotix.repo.order.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderPromotion(
    @SerializedName("code")
    var code: OrderPromotionCode? = null
): Parcelable {
    /**
     * Reads the marker first; 0 gives a null code, any other value lets the code's own creator
     * read its string and double from this same parcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            OrderPromotionCode.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (code != null) {
                writeInt(1)
                code!!.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderPromotion> {
        override fun createFromParcel(parcel: Parcel): OrderPromotion {
            return OrderPromotion(parcel)
        }

        override fun newArray(size: Int): Array<OrderPromotion?> {
            return arrayOfNulls(size)
        }
    }
}
