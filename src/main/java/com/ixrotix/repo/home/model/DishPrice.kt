/*
 * Holds a dish's prices together with their currency unit, read from JSON by Gson and passed as a
 * Parcelable. The currency unit travels through the parcel as its enum name, and the Creator must
 * read the fields in the same order writeToParcel writes them.
 */
package com.ixrotix.repo.home.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.initdata.model.CountryUnit

data class DishPrice(
        @SerializedName("currencyUnit")
        var currencyUnit: CountryUnit,

        /**
         * 原价
         */
        @SerializedName("origin")
        var origin: Double = 0.0,

        /**
         * 优惠价
         */
        @SerializedName("discount")
        var discount: Double = 0.0,

        /**
         * 餐厅价格
         */
        @SerializedName("restaurant")
        var restaurant: Double = 0.0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(currencyUnit.name)
            writeDouble(origin)
            writeDouble(discount)
            writeDouble(restaurant)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DishPrice> = Creator()
    }

    class Creator : Parcelable.Creator<DishPrice> {
        /**
         * valueOf throws if the name read matches no CountryUnit constant, and !! throws if the
         * string is null, so the parcel has to come from writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): DishPrice = DishPrice(
                CountryUnit.valueOf(parcel.readString()!!),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
        )

        override fun newArray(size: Int): Array<DishPrice?> = arrayOfNulls(size)
    }
}
