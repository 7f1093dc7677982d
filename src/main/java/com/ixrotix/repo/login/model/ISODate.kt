/*
 * Wraps a date as a type tag plus an ISO string under the JSON keys __type and iso, and can travel
 * in a Parcel.
 */
package com.ixrotix.repo.login.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ISODate(
    @SerializedName("__type")
    val type: String? = "",
    @SerializedName("iso")
    var iso: String? = ""
) : Parcelable {
    /**
     * Reads type and then iso, the same order in which writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(iso)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that Android's Parcelable lookup can find it.
     */
    companion object CREATOR : Parcelable.Creator<ISODate> {
        override fun createFromParcel(parcel: Parcel): ISODate {
            return ISODate(parcel)
        }

        override fun newArray(size: Int): Array<ISODate?> {
            return arrayOfNulls(size)
        }
    }
}
