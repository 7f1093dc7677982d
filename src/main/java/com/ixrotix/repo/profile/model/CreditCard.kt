/*
 * Holds a saved payment card that Gson reads from JSON by field name, plus a local isSelect flag,
 * and copies itself through an Android Parcel. writeToParcel writes each field in constructor
 * order, and createFromParcel passes its reads to the constructor by position, so both must keep
 * that order.
 */
package com.ixrotix.repo.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditCard(
    @SerializedName("id") var id: String = "",
    @SerializedName("cardType") var cardType: String = "",
    @SerializedName("customerId") var customerId: String = "",
    @SerializedName("imageUrl") var imageUrl: String = "",
    @SerializedName("expirationMonth") var expirationMonth: String = "",
    @SerializedName("expirationYear") var expirationYear: String = "",
    @SerializedName("number") var number: String,
    @SerializedName("defaultPayment") var defaultPayment: Boolean = false,
    @SerializedName("name") var name: String = "",
    var isSelect: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cardType)
        parcel.writeString(customerId)
        parcel.writeString(imageUrl)
        parcel.writeString(expirationMonth)
        parcel.writeString(expirationYear)
        parcel.writeString(number)
        // Booleans travel as ints, 1 for true and 0 for false, and any nonzero int reads back as
        // true.
        parcel.writeInt(if (defaultPayment) 1 else 0)
        parcel.writeString(name)
        // isSelect has no serialized name but is still parcelled, so a selection survives a round
        // trip through a Parcel.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CreditCard> {
        override fun createFromParcel(parcel: Parcel): CreditCard {
            // The arguments follow the write order one to one: seven strings, the defaultPayment
            // int, name, then the isSelect int.
            return CreditCard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CreditCard?> {
            return arrayOfNulls(size)
        }
    }
}
