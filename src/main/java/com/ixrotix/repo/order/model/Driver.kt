/*
 * Makes a driver's phone, location and name passable between Android components as a Parcelable;
 * writeToParcel and CREATOR must handle the same fields in the same order.
 */
package com.ixrotix.repo.order.model

import android.os.Parcel
import android.os.Parcelable

import com.ixrotix.repo.login.model.GeoPoint

data class Driver(
    val phone: String,
    val geoPoint: GeoPoint,
    val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        // The point is written inline with no class marker, so the reader must call
        // GeoPoint.CREATOR at exactly this position.
        geoPoint.writeToParcel(parcel, 0)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Driver> {
        override fun createFromParcel(parcel: Parcel): Driver {
            return Driver(
                parcel.readString()!!,
                GeoPoint.CREATOR.createFromParcel(parcel) as GeoPoint,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Driver?> {
            return arrayOfNulls(size)
        }
    }
}
