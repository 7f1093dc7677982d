/*
 * Stores a pickup spot's id and writes it as a single string, which createFromParcel reads back.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 商圈下具体自提点
 */
data class PickupSpot(
    val id: String = ""
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupSpot> = object :
            Parcelable.Creator<PickupSpot> {
            // The !! holds because id is non-null, so a non-null string is always written.
            override fun createFromParcel(source: Parcel) =
                PickupSpot(source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PickupSpot>(size)
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }
}
