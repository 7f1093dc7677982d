/*
 * Holds one notification that Gson fills from JSON keys and that Android can pass between
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must use the same field
 * order, so changing any field means editing both.
 */
package com.ixrotix.repo.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Notification(

    @SerializedName("id")
    var id: String = "",

    @SerializedName("subject")
    var subject: String = "",

    @SerializedName("content")
    var content: String = "",

    @SerializedName("isRead")
    var isRead: Boolean = false,

    @SerializedName("createdAt")
    var createdAt: Date
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(subject)
        parcel.writeString(content)
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero Int as true.
        parcel.writeInt(if (isRead) 1 else 0)
        // The Date travels as a Serializable and is cast back to Date when read.
        parcel.writeSerializable(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
