/*
 * Describes one restaurant as parsed by Gson, with its ids, owner, optional info, address and
 * available days, plus a select flag. As a Parcelable it writes the three strings, then for each
 * nested object an int flag, 1 when present and 0 when null, followed by that object's data, and
 * finally select as 1 or 0; the private constructor reads them back in that same order.
 */
package com.ixrotix.repo.restaurant.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Restaurant(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("owner")
        var owner: String = "",
        @SerializedName("mainUserId")
        var mainUserId: String = "",
        @SerializedName("info")
        var info: RestaurantInfo? = null,
        @SerializedName("address")
        var address: RestaurantAddress? = null,
        @SerializedName("availableDays")
        var availableDays: AvailableDays? = null,
        var select: Boolean = false) : Parcelable {
        private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                        parcel.readParcelable<RestaurantInfo>(RestaurantInfo::class.java.classLoader)
                } else {
                        null
                },
                if (parcel.readInt() != 0) {
                        RestaurantAddress.CREATOR.createFromParcel(parcel)
                } else {
                        null
                },
                if (parcel.readInt() != 0) {
                        AvailableDays.CREATOR.createFromParcel(parcel)
                } else {
                        null
                },
                parcel.readInt() != 0)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(owner)
                parcel.writeString(mainUserId)
                if (info != null) {
                        parcel.writeInt(1)
                        // info goes through writeParcelable, which also records its class, so the
                        // reader needs readParcelable with a class loader; address and
                        // availableDays instead write their fields inline and are read back
                        // straight through their CREATOR.
                        parcel.writeParcelable(info, 0)
                } else {
                        parcel.writeInt(0)
                }
                if (address != null) {
                        parcel.writeInt(1)
                        address?.writeToParcel(parcel, 0)
                } else {
                        parcel.writeInt(0)
                }
                if (availableDays != null) {
                        parcel.writeInt(1)
                        availableDays?.writeToParcel(parcel, 0)
                } else {
                        parcel.writeInt(0)
                }
                parcel.writeInt(if (select) 1 else 0)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Restaurant> {
                override fun createFromParcel(parcel: Parcel): Restaurant {
                        return Restaurant(parcel)
                }

                override fun newArray(size: Int): Array<Restaurant?> {
                        return arrayOfNulls(size)
                }
        }
}
