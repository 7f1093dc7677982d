/*
 * Pairs a date with a groupon schedule id so it can travel in a Parcel. The Creator rebuilds it by
 * reading the two strings back.
 */
package com.ixrotix.repo.groupon.remote

import android.os.Parcel
import android.os.Parcelable

class VendorDetailsDataDate(val date: String = "",
                            val grouponScheduleId: String = "") : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: date first, then grouponScheduleId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(grouponScheduleId)
    }

    class Creator : Parcelable.Creator<VendorDetailsDataDate> {
        /**
         * A string read back as null becomes empty, so both fields stay non-null.
         */
        override fun createFromParcel(source: Parcel): VendorDetailsDataDate = VendorDetailsDataDate(
                source.readString() ?: "",
                source.readString() ?: ""
        )

        override fun newArray(size: Int): Array<VendorDetailsDataDate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VendorDetailsDataDate> = Creator()
    }
}
