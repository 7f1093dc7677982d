/*
 * Packs an area's first-order promotion settings, an enable flag and four amounts, into a Parcel
 * and restores them. The Creator reads one int for the flag, then four doubles in the exact order
 * writeToParcel wrote them. The Parcel carries no field names, so swapping two double writes would
 * silently swap those fields on the reading side.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable

data class AreaPromotionInfo(
    val firstOrderPromotionEnable: Boolean = false,
    val firstOrderRate: Double = 0.0,
    val firstOrderDiscount: Double = 0.0,
    val firstOrderMaxDiscount: Double = 0.0,
    val firstOrderMinPayment: Double = 0.0
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(notNullParcel: Parcel, flags: Int) {
        notNullParcel.writeInt(if(firstOrderPromotionEnable) 1 else 0)
        notNullParcel.writeDouble(firstOrderRate)
        notNullParcel.writeDouble(firstOrderDiscount)
        notNullParcel.writeDouble(firstOrderMaxDiscount)
        notNullParcel.writeDouble(firstOrderMinPayment)
    }

    class Creator : Parcelable.Creator<AreaPromotionInfo> {

        override fun createFromParcel(notNullParcel: Parcel): AreaPromotionInfo {
            // Each read takes the next value from the Parcel, so the order of these arguments
            // decides which field gets which value, not their names.
            return AreaPromotionInfo(
                firstOrderPromotionEnable = notNullParcel.readInt() != 0,
                firstOrderRate = notNullParcel.readDouble(),
                firstOrderDiscount = notNullParcel.readDouble(),
                firstOrderMaxDiscount = notNullParcel.readDouble(),
                firstOrderMinPayment = notNullParcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<AreaPromotionInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AreaPromotionInfo> = Creator()
    }
}
