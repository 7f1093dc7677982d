/*
 * Carries a vendor's ranking and commission rate, filled by Gson from the given JSON keys, and
 * parcels them as two bare floats.
 */
package com.ixrotix.repo.groupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VendorOther(
    @SerializedName("ranking")
    var ranking: Float, // 商家排名
    @SerializedName("commissionRate")
    var commissionRate: Float, // 佣金比例
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(ranking)
        parcel.writeFloat(commissionRate)
    }


    companion object CREATOR : Parcelable.Creator<VendorOther> {
        override fun createFromParcel(parcel: Parcel): VendorOther {
            // Reads ranking first and commissionRate second, matching writeToParcel. The parcel
            // stores no field names, so swapping either side silently exchanges the two values.
            return VendorOther(
                parcel.readFloat(),
                parcel.readFloat(),
            )
        }

        override fun newArray(size: Int): Array<VendorOther?> {
            return arrayOfNulls(size)
        }
    }
}
