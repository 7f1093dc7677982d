/*
 * Holds an item with id, title, context, url and an optional image, mapped from JSON by Gson and
 * passable through an Android Parcel. writeToParcel writes the four strings in field order, then a
 * 1 flag plus the image's parcel data or a lone 0 flag; the Parcel constructor reads them back in
 * that exact order.
 */
package com.ixrotix.repo.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.login.model.ImageData

data class New(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("title")
    var title: String = "",

    @SerializedName("context")
    var context: String = "",

    @SerializedName("url")
    var url: String = "",

    @SerializedName("image")
    var image: ImageData? = null
): Parcelable {
    /**
     * The trailing int decides the image: 0 gives null, anything else reads an ImageData from the
     * following bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { ImageData.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(context)
        parcel.writeString(url)
        // Writing the flag first lets the reader skip ImageData when null.
        if(image != null) {
            parcel.writeInt(1)
            image?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<New> {
        override fun createFromParcel(parcel: Parcel): New {
            return New(parcel)
        }

        override fun newArray(size: Int): Array<New?> {
            return arrayOfNulls(size)
        }
    }
}
