/*
 * Describes one dish line of an order, with its quantity, restaurant, prices, optional image and
 * currency unit. Gson maps it from JSON, and it is passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed sequence, and the parcel constructor
 * reads them back in that same sequence, so the two must change together. The CREATOR companion
 * rebuilds instances through that constructor.
 */
package com.ixrotix.repo.order.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.initdata.model.CountryUnit
import com.ixrotix.repo.login.model.ImageData

data class OrderDetail(
    @SerializedName("dishName")
    var dishName:String = "",
    @SerializedName("dishId")
    var dishId:String ="",
    @SerializedName("dishQty")
    var dishQty:Int = 1,
    @SerializedName("providedBy")
    var providedBy: String = "",
    @SerializedName("restaurantId")
    var restaurantId: String = "",
    @SerializedName("chineseName")
    var chineseName: String = "",
    @SerializedName("restaurantPrice")
    var restaurantPrice: Double = 0.0,
    @SerializedName("dishUnitPrice")
    var dishUnitPrice: Double = 0.0,
    @SerializedName("dishImage")
    var dishImage: ImageData? = null,
    @SerializedName("rating")
    var rating: Float = 0.0f,
    @SerializedName("currencyUnit")
    var currencyUnit: CountryUnit
)
:Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, since a mismatch would
     * shift every later read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            if(parcel.readInt() != 0){
                ImageData.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            parcel.readFloat(),
            CountryUnit.valueOf(parcel.readString())) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dishName)
        parcel.writeString(dishId)
        parcel.writeInt(dishQty)
        parcel.writeString(providedBy)
        parcel.writeString(restaurantId)
        parcel.writeString(chineseName)
        parcel.writeDouble(restaurantPrice)
        parcel.writeDouble(dishUnitPrice)
        // Writes 1 and then the image, or only 0 when it is null, to match the flag check in the
        // constructor.
        dishImage?.let {
            parcel.writeInt(1)
            dishImage!!.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeFloat(rating)
        parcel.writeString(currencyUnit.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetail> {
        override fun createFromParcel(parcel: Parcel): OrderDetail {
            return OrderDetail(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetail?> {
            return arrayOfNulls(size)
        }
    }
}
