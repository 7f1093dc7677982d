/*
 * Carries two on/off flags and moves them through a Parcel as ints, written and read in the same
 * order.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable

data class AreaAward(
    val open: Boolean = false,
    val webRedPacketOpen: Boolean = false,
) : Parcelable {
    /**
     * Any nonzero int reads back as true, and writeToParcel writes only 1 or 0; open comes first,
     * then webRedPacketOpen.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (open) 1 else 0)
        parcel.writeInt(if (webRedPacketOpen) 1 else 0)
    }

    override fun describeContents(): Int{
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AreaAward> = object : Parcelable.Creator<AreaAward> {

            override fun createFromParcel(`in`: Parcel): AreaAward { return AreaAward(`in`) }

            override fun newArray(size: Int): Array<AreaAward?>  { return arrayOfNulls(size) }
        }

    }
}
