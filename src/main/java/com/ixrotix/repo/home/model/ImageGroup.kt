/*
 * Holds an image group that Gson maps from the JSON keys id, small, large and medium, and that can
 * pass through an Android Parcel. writeToParcel writes the id, then the small, large and medium
 * images in that order, each as a 1 flag followed by its own parcel data, or as a lone 0 flag when
 * null. The Parcel constructor reads them back in the same order, so the two must always change
 * together.
 */
package com.ixrotix.repo.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.login.model.ImageData

data class ImageGroup(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("small")
    var small: ImageData? = null,

    @SerializedName("large")
    var large: ImageData? = null,

    @SerializedName("medium")
    var medium: ImageData? = null
): Parcelable {
    /**
     * Each image reads a flag int first: 0 gives null, any other value reads an ImageData from the
     * bytes that follow, so ordering here must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { ImageData.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { ImageData.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { ImageData.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The flag goes before the image so the reader knows whether ImageData bytes follow.
        if(small != null) {
            parcel.writeInt(1)
            small?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if(large != null) {
            parcel.writeInt(1)
            large?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if(medium != null) {
            parcel.writeInt(1)
            medium?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageGroup> {
        override fun createFromParcel(parcel: Parcel): ImageGroup {
            return ImageGroup(parcel)
        }

        override fun newArray(size: Int): Array<ImageGroup?> {
            return arrayOfNulls(size)
        }
    }
}
