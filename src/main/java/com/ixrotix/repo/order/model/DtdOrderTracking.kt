/*
 * Bundles an order's tracking state into one Parcelable: the meal mode, start and destination
 * points, a current and total index, the driver, and the user order info. Nested values are
 * written in a fixed sequence, and CREATOR reads them back in that same sequence. Adding or
 * reordering a field therefore needs matching edits in both.
 */
package com.ixrotix.repo.order.model

import android.os.Parcel
import android.os.Parcelable

import com.ixrotix.repo.login.model.GeoPoint

data class DtdOrderTracking(
    val id: String,
    val mealMode: String,
    val startGeoPoint: GeoPoint,
    val destinationGeoPoint: GeoPoint,
    val currentIndex: Int,
    val totalIndex: Int,
    val driver: Driver,
    val orderInfo: OrderUserInfo
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(mealMode)
        startGeoPoint.writeToParcel(parcel, 0)
        destinationGeoPoint.writeToParcel(parcel, 0)
        parcel.writeInt(currentIndex)
        parcel.writeInt(totalIndex)
        driver.writeToParcel(parcel, 0)
        // Unlike the other nested values, writeParcelable records the class name, so the reader
        // uses readParcelable with a class loader; a null result fails the cast.
        parcel.writeParcelable(orderInfo, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DtdOrderTracking> {
        override fun createFromParcel(parcel: Parcel): DtdOrderTracking {
            return DtdOrderTracking(
                parcel.readString()!!,
                parcel.readString()!!,
                GeoPoint.CREATOR.createFromParcel(parcel) as GeoPoint,
                GeoPoint.CREATOR.createFromParcel(parcel) as GeoPoint,
                parcel.readInt(),
                parcel.readInt(),
                Driver.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<OrderUserInfo>(OrderUserInfo::class.java.classLoader) as OrderUserInfo
            )
        }

        override fun newArray(size: Int): Array<DtdOrderTracking?> {
            return arrayOfNulls(size)
        }
    }
}
