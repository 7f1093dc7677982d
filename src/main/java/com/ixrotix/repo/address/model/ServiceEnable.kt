/*
 * Holds four on/off service flags, each defaulting to true, which Gson maps from JSON keys of the
 * same names. writeToParcel and CREATOR carry the flags through a Parcel in one fixed order, so
 * they must change together.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServiceEnable(
    @SerializedName("dinnerOpen") var dinnerOpen: Boolean = true,
    @SerializedName("lunchOpen") var lunchOpen: Boolean = true,
    @SerializedName("nightSnackOpen") var nightSnackOpen: Boolean = true,
    @SerializedName("grouponOpen") var grouponOpen: Boolean = true
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is stored as an int. For example, lunchOpen = false writes 0.
        parcel.writeInt(if (dinnerOpen) 1 else 0)
        parcel.writeInt(if (lunchOpen) 1 else 0)
        parcel.writeInt(if (nightSnackOpen) 1 else 0)
        parcel.writeInt(if (grouponOpen) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ServiceEnable> {
        override fun createFromParcel(parcel: Parcel): ServiceEnable {
            // Any nonzero int reads back as true. The arguments are positional, so this read order
            // must match the write order above.
            return ServiceEnable(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ServiceEnable?> {
            return arrayOfNulls(size)
        }
    }
}
