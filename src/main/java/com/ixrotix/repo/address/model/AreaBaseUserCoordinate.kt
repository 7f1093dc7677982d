/*
 * Pairs an area id with its name, mapped from JSON keys through Gson annotations. Both strings are
 * written to a Parcel in the order the Parcel constructor reads them.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AreaBaseUserCoordinate(
    @SerializedName("areaId")
    val areaId: String = "",
    @SerializedName("areaName")
    val areaName: String = "",
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(areaId)
        parcel.writeString(areaName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AreaBaseUserCoordinate> {
        override fun createFromParcel(parcel: Parcel): AreaBaseUserCoordinate {
            return AreaBaseUserCoordinate(parcel)
        }

        override fun newArray(size: Int): Array<AreaBaseUserCoordinate?> {
            return arrayOfNulls(size)
        }
    }
}
