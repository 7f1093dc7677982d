/*
 * Holds one discover item that Gson reads from JSON and that can travel between Android components
 * as a Parcelable; writeToParcel and CREATOR must handle the same fields in the same order.
 */
package com.ixrotix.repo.discover.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.login.model.ImageData

data class DiscoverData(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("image")
    var image: ImageData?,
    @SerializedName("isHot")
    var isHot: Boolean = false,
    @SerializedName("isTop")
    var isTop: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoverData> = object : Parcelable.Creator<DiscoverData> {
            // Reads id, title and url with !!, so a null string in the parcel throws here; an int
            // flag before the image says whether one follows.
            override fun createFromParcel(source: Parcel): DiscoverData = DiscoverData(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() != 0) ImageData.CREATOR.createFromParcel(source) else null,
                source.readInt() != 0,
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<DiscoverData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeString(url)
            // Presence flag followed by the image itself
            image.let {
                if (it != null) {
                    writeInt(1)
                    // The image writes itself into this same parcel, right after the flag of 1.
                    it.writeToParcel(this@with, 0)
                } else {
                    writeInt(0)
                }
            }
            // Booleans go in as 1 or 0 ints, matching the != 0 checks in createFromParcel.
            writeInt((if (isHot) 1 else 0))
            writeInt((if (isTop) 1 else 0))
        }
    }
}
