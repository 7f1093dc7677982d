/*
 * Describes a dish's flavor profile (spice level, meat types, cuisines, diets, veggie flag, type)
 * as read from JSON, and makes it Parcelable. Each of the three nullable string lists is written
 * as a presence flag, then a count, then that many strings. The constructor reads them back in the
 * same order, so the two methods must change together.
 */
package com.ixrotix.repo.home.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DishFlavor(@SerializedName("id")
                      var id: String = "",
                      @SerializedName("spicyLevel")
                      var spicyLevel: Int = 0,
                      @SerializedName("meatTypes")
                      var meatTypes: ArrayList<String>? = null,
                      @SerializedName("cuisines")
                      var cuisines: ArrayList<String>? = null,
                      @SerializedName("diets")
                      var diets: ArrayList<String>? = null,
                      @SerializedName("isVeggie")
                      var isVeggie: Boolean = false,
                      @SerializedName("type")
                      var type: String = "") : Parcelable {
    /**
     * For each list the constructor reads the flag first, and only if it is non-zero reads the
     * count and then that many strings. For example, the bytes 1, 2, "beef", "pork" become
     * ["beef", "pork"], and a lone 0 becomes null. An empty list is written as 1, 0 and reads back
     * as an empty list, not null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() != 0) {
                (0 until parcel.readInt()).map {
                    parcel.readString()
                }.toCollection(arrayListOf())
            } else null,
            if (parcel.readInt() != 0) {
                (0 until parcel.readInt()).map {
                    parcel.readString()
                }.toCollection(arrayListOf())
            } else null,
            if (parcel.readInt() != 0) {
                (0 until parcel.readInt()).map {
                    parcel.readString()
                }.toCollection(arrayListOf())
            } else null,
            parcel.readInt() != 0,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(spicyLevel)
        // The size is written before the elements so the reader knows how many strings to consume
        // before the next field begins.
        meatTypes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeString(it)
            }
        } ?: parcel.writeInt(0)
        cuisines?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeString(it)
            }
        } ?: parcel.writeInt(0)
        diets?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeString(it)
            }
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isVeggie) 1 else 0)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild DishFlavor instances from a Parcel. newArray
     * returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<DishFlavor> {
        override fun createFromParcel(parcel: Parcel): DishFlavor {
            return DishFlavor(parcel)
        }

        override fun newArray(size: Int): Array<DishFlavor?> {
            return arrayOfNulls(size)
        }
    }
}
