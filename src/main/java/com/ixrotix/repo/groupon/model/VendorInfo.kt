/*
 * Holds a vendor's profile, filled by Gson from the JSON keys given in SerializedName, and lets it
 * travel through Android Parcels. writeToParcel and createFromParcel must handle the fields in the
 * same order, so any added or reordered field needs both changed together.
 */
package com.ixrotix.repo.groupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.login.model.ImageData

data class VendorInfo(
    @SerializedName("businessHours")
    var businessHours: String?, // 营业时间
    @SerializedName("cost")
    var cost: String?, // 人均消费
    @SerializedName("introduction")
    var introduction: String?, // 简介
    @SerializedName("logoSquare")
    var logoSquare: ImageData?, // 缩率图片
    @SerializedName("logo")
    var logo: ImageData?, // 商标图片
    @SerializedName("name")
    var name: String?, // 公司（商家）名称
    @SerializedName("phone")
    var phone: String? // 电话
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessHours)
        parcel.writeString(cost)
        parcel.writeString(introduction)
        // A nullable ImageData is preceded by an int flag, 1 when present and 0 when null. A null
        // image writes only the 0, and the reader tests the flag before calling ImageData.CREATOR.
        parcel.writeInt(if (logoSquare != null) 1 else 0)
        logoSquare?.writeToParcel(parcel, 0)
        parcel.writeInt(if (logo != null) 1 else 0)
        logo?.writeToParcel(parcel, 0)
        parcel.writeString(name)
        parcel.writeString(phone)
    }

    companion object CREATOR : Parcelable.Creator<VendorInfo> {
        override fun createFromParcel(parcel: Parcel): VendorInfo {
            // Arguments follow the write order: three strings, then logoSquare and logo each
            // behind its flag, then name and phone.
            return VendorInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) ImageData.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ImageData.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VendorInfo?> {
            return arrayOfNulls(size)
        }
    }

}
