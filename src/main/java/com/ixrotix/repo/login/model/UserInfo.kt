/*
 * Models a Gson-mapped user record that can also be passed through an Android Parcel, which
 * carries only the customer id.
 */
package com.ixrotix.repo.login.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("customerId")
    val customerId: String?
) : Parcelable {

    @SerializedName("info")
    var info: Info? = null

    @SerializedName("other")
    var otherInfo: Other? = null

    @SerializedName("payment")
    var payment: Payment? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only customerId, and CREATOR reads that one string back, so info, otherInfo and
     * payment are null on the unparcelled copy.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(customerId)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo = UserInfo(parcel.readString())

            override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
        }
    }
}
