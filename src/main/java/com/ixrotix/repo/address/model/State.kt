/*
 * Holds a state's id and name, read from JSON through Gson and passed between Android components
 * as a Parcelable, with both fields written and read in the same order.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("name")
    val name: String = ""
) : Parcelable {
    /**
     * Reads id then name, mirroring writeToParcel; swapping either side would put each value in
     * the wrong field.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<State> {
            override fun createFromParcel(source: Parcel) = State(source)

            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }
}
