package com.ixrotix.repo.login.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A payment method accepted at a pickup spot; the app passes it along without reading it.
 */
class LocationPayment() : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocationPayment> {
        override fun createFromParcel(parcel: Parcel): LocationPayment = LocationPayment()

        override fun newArray(size: Int): Array<LocationPayment?> = arrayOfNulls(size)
    }
}
