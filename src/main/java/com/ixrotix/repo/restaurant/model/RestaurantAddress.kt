/*
 * Holds a restaurant's state, street and optional GeoPoint, read from JSON by Gson and passed as a
 * Parcelable. The parcel holds state, street, then an int flag, 1 when geoPoint is present and 0
 * when null, and, when present, the GeoPoint's own fields written inline; the private constructor
 * reads them back in that order using GeoPoint.CREATOR.
 */
package com.ixrotix.repo.restaurant.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.login.model.GeoPoint

data class RestaurantAddress(
        @SerializedName("state")
        var state: String = "",
        @SerializedName("street")
        var street: String = "",
        @SerializedName("geoPoint")
        var geoPoint: GeoPoint? = null) : Parcelable {
        private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                        GeoPoint.CREATOR.createFromParcel(parcel)
                } else {
                        null
                })

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(state)
                parcel.writeString(street)
                if (geoPoint != null) {
                        parcel.writeInt(1)
                        geoPoint?.writeToParcel(parcel, 0)
                } else {
                        parcel.writeInt(0)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<RestaurantAddress> {
                override fun createFromParcel(parcel: Parcel): RestaurantAddress {
                        return RestaurantAddress(parcel)
                }

                override fun newArray(size: Int): Array<RestaurantAddress?> {
                        return arrayOfNulls(size)
                }
        }
}
