/*
 * Holds a promotion code string and its discount amount, mapped by Gson and parcelled as a string
 * followed by a double; OrderPromotion writes and reads these fields inline inside its own parcel.
 */
package com.ixrotix.repo.order.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderPromotionCode(
    @SerializedName("code")
    var code:              String = "",
    @SerializedName("discountPrice")
    var discountPrice:     Double = 0.0
): Parcelable {
    /**
     * Reads in the order writeToParcel writes; the string is asserted non-null, so a parcel
     * holding a null string makes this throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(code)
            writeDouble(discountPrice)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderPromotionCode> {
        override fun createFromParcel(parcel: Parcel): OrderPromotionCode {
            return OrderPromotionCode(parcel)
        }

        override fun newArray(size: Int): Array<OrderPromotionCode?> {
            return arrayOfNulls(size)
        }
    }
}
