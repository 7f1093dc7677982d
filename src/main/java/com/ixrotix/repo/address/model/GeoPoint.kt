/*
 * Holds a latitude and longitude as Parcelable by writing the two doubles, latitude first, and
 * reading them back in that same order in the Parcel constructor; CREATOR rebuilds instances.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable

data class GeoPoint(var latitude: Double = 0.0, var longitude: Double = 0.0) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeoPoint> {
        override fun createFromParcel(parcel: Parcel): GeoPoint {
            return GeoPoint(parcel)
        }

        override fun newArray(size: Int): Array<GeoPoint?> {
            return arrayOfNulls(size)
        }
    }
}
