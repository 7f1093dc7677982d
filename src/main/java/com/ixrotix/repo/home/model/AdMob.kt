/*
 * Holds one advertisement entry parsed from JSON through the SerializedName keys and makes it
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must stay in the same field order: three strings, a flagged ImageGroup, a flagged
 * ISODate, two strings, then the possibility int. Any reordering or insertion on one side only
 * will shift every later read.
 */
package com.ixrotix.repo.home.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.login.model.ISODate

data class AdMob(@SerializedName("id")
                 var id: String = "",
                 @SerializedName("name")
                 var name: String = "",
                 @SerializedName("type")
                 var type: String = "",
                 @SerializedName("imageGroup")
                 var imageGroup: ImageGroup? = null,
                 @SerializedName("endDate")
                 var endDate: ISODate? = null,
                 @SerializedName("status")
                 var status: String = "",
                 @SerializedName("destinationURL")
                 var destinationURL: String = "",
                 @SerializedName("possibility")
                 var possibility: Int = 0) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable nested object is
     * preceded by an int flag, and it is rebuilt only when that flag is non-zero.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) ImageGroup.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) ISODate.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type)
        // Writes 1 followed by the nested object's own data, or a lone 0 when it is null, so the
        // reader knows whether to call createFromParcel.
        imageGroup?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        endDate?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(status)
        parcel.writeString(destinationURL)
        parcel.writeInt(possibility)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild AdMob instances from a Parcel. newArray returns a
     * null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<AdMob> {
        override fun createFromParcel(parcel: Parcel): AdMob {
            return AdMob(parcel)
        }

        override fun newArray(size: Int): Array<AdMob?> {
            return arrayOfNulls(size)
        }
    }

}
