/*
 * Holds a dish's current and total counts. Gson fills it from JSON through the serialized names,
 * and it is passed between Android components as a Parcelable.
 */
package com.ixrotix.repo.home.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DishInventory(

        @SerializedName("current")
        var current: Int = 0,

        @SerializedName("total")
        var total: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(current)
            writeInt(total)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DishInventory> = Creator()
    }

    class Creator : Parcelable.Creator<DishInventory> {
        /**
         * Reads the two ints in the order writeToParcel writes them, current first and then total,
         * so changing one side alone would swap the values.
         */
        override fun createFromParcel(parcel: Parcel): DishInventory =
                DishInventory(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<DishInventory?> = arrayOfNulls(size)
    }
}
