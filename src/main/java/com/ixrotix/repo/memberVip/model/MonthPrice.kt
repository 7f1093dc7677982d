/*
 * Carries a month count, its regular and sale price and a selection flag, and can be passed
 * between Android components through a Parcel.
 */
package com.ixrotix.repo.memberVip.model

import android.os.Parcel
import android.os.Parcelable

data class MonthPrice(
    var month: Int,
    var price: Double,
    var salePrice: Double = 0.0,
    var isSelect: Boolean = false
) :Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one order
     * without the other mixes up month, price and salePrice.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(month)
        parcel.writeDouble(price)
        parcel.writeDouble(salePrice)
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MonthPrice> {
        override fun createFromParcel(parcel: Parcel): MonthPrice {
            return MonthPrice(parcel)
        }

        override fun newArray(size: Int): Array<MonthPrice?> {
            return arrayOfNulls(size)
        }
    }

}
