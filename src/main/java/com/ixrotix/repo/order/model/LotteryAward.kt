/*
 * Parcelable award record whose four fields all accept null, written and read back in the same
 * order.
 */
package com.ixrotix.repo.order.model

import android.os.Parcel
import android.os.Parcelable

data class LotteryAward(var content: String?, var awardType: String?, var number: Double?, var shareLink: String?): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(awardType)
        // A 0/1 flag comes before the double so that a null number survives the round trip;
        // createFromParcel reads the flag first and skips readDouble when it is 0.
        if (number == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(number!!)
        }
        parcel.writeString(shareLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LotteryAward> {
        override fun createFromParcel(parcel: Parcel): LotteryAward {
            return LotteryAward(parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readDouble(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LotteryAward?> {
            return arrayOfNulls(size)
        }
    }
}
