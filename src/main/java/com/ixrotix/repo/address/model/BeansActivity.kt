/*
 * Describes a beans activity parsed by Gson, where each SerializedName annotation fixes the JSON
 * key, and makes it Parcelable along with an optional nested BeansActivityArea. writeToParcel
 * writes five scalar values, then a presence marker, then the area's own fields. createFromParcel
 * follows the same sequence and hands the nested part to BeansActivityArea.CREATOR.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BeansActivity(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("beanType")
    val beanType: String = "",
    @SerializedName("rate")
    val rate: Double = 0.0,
    @SerializedName("number")
    val number: Double = 0.0,
    @SerializedName("multiple")
    val multiple: Int = 0,
    @SerializedName("area")
    val area: BeansActivityArea? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(notNullParcel: Parcel, flags: Int) {
        notNullParcel.writeString(id)
        notNullParcel.writeString(beanType)
        notNullParcel.writeDouble(rate)
        notNullParcel.writeDouble(number)
        notNullParcel.writeInt(multiple)
        // The marker tells the reader whether area fields follow: 1 means the next values form a
        // BeansActivityArea, and 0 means nothing more was written, so area comes back null.
        notNullParcel.writeInt(if (area != null) 1 else 0)
        area?.writeToParcel(notNullParcel, 0)
    }

    class Creator : Parcelable.Creator<BeansActivity> {

        override fun createFromParcel(notNullParcel: Parcel): BeansActivity {
            return BeansActivity(
                id = notNullParcel.readString(),
                beanType = notNullParcel.readString(),
                rate = notNullParcel.readDouble(),
                number = notNullParcel.readDouble(),
                multiple = notNullParcel.readInt(),
                area = if (notNullParcel.readInt() != 0) BeansActivityArea.CREATOR.createFromParcel(notNullParcel) else null
            )
        }

        override fun newArray(size: Int): Array<BeansActivity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeansActivity> = Creator()
    }
}
