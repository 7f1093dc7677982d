/*
 * Holds three optional lists of strings, one per meal period, filled from JSON by Gson through the
 * serialized names and moved between Android components as a Parcelable. writeToParcel and
 * readStringList share one format per list: an int flag, 1 when present and 0 when null, followed,
 * when present, by the size and then each string. The fields must be written and read in the same
 * order, lunch, dinner, nightSnack, or the lists come back swapped or the parcel is misread.
 */
package com.ixrotix.repo.restaurant.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvailableDays(
        @SerializedName("lunch")
        var lunch: ArrayList<String>? = null,
        @SerializedName("dinner")
        var dinner: ArrayList<String>? = null,
        @SerializedName("nightSnack")
        var nightSnack: ArrayList<String>? = null) : Parcelable {
        /**
         * Each readStringList call consumes one list's flag, size and elements, so the three calls
         * must stay in field order.
         */
        private constructor(parcel: Parcel) : this(
                readStringList(parcel),
                readStringList(parcel),
                readStringList(parcel))

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (lunch != null) {
                        parcel.writeInt(1)
                        // Example: a lunch list of two entries writes 1, 2, then both strings; an
                        // empty list writes 1, 0 and no strings, so it comes back empty rather
                        // than null.
                        parcel.writeInt(lunch?.size!!)
                        for (i in lunch!!) {
                                parcel.writeString(i)
                        }
                } else {
                        parcel.writeInt(0)
                }
                if (dinner != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(dinner?.size!!)
                        for (i in dinner!!) {
                                parcel.writeString(i)
                        }
                } else {
                        parcel.writeInt(0)
                }
                if (nightSnack != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(nightSnack?.size!!)
                        for (i in nightSnack!!) {
                                parcel.writeString(i)
                        }
                } else {
                        parcel.writeInt(0)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<AvailableDays> {
                override fun createFromParcel(parcel: Parcel): AvailableDays {
                        return AvailableDays(parcel)
                }

                override fun newArray(size: Int): Array<AvailableDays?> {
                        return arrayOfNulls(size)
                }

                // Reads a presence flag, then the size and the elements; a zero flag stands for null.
                private fun readStringList(parcel: Parcel): ArrayList<String>? {
                        if (parcel.readInt() == 0) {
                                return null
                        }
                        var size = parcel.readInt()
                        val list = ArrayList<String?>(size)
                        while (size != 0) {
                                list.add(parcel.readString())
                                size--
                        }
                        @Suppress("UNCHECKED_CAST")
                        return list as ArrayList<String>
                }
        }
}
