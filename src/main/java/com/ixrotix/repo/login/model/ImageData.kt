/*
 * Pairs an image name with its URL, mapped from JSON keys of the same names, and can be passed in
 * a Parcel.
 */
package com.ixrotix.repo.login.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ImageData(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("url")
    var url: String = ""
) : Parcelable {
    /**
     * Reads name and then url, matching the write order in writeToParcel. Both default to empty
     * strings when the class is built without arguments.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageData> {
        override fun createFromParcel(parcel: Parcel): ImageData {
            return ImageData(parcel)
        }

        override fun newArray(size: Int): Array<ImageData?> {
            return arrayOfNulls(size)
        }
    }
}
