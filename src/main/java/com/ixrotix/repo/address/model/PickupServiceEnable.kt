package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PickupServiceEnable(
    /**
     * 搭伙车配置
     */
    @SerializedName("mealBus")
    var mealBus: ServiceEnable? = null,

    /**
     * 带餐到家配置
     */
    @SerializedName("toDoor")
    var toDoor: ServiceEnable? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupServiceEnable> =
            object : Parcelable.Creator<PickupServiceEnable> {
                // A flag of 0 leaves that field null, and the next flag is read straight away.
                override fun createFromParcel(source: Parcel) =
                    PickupServiceEnable(
                        mealBus = if (source.readInt() != 0) {
                            ServiceEnable.CREATOR.createFromParcel(source)
                        } else {
                            null
                        },
                        toDoor = if (source.readInt() != 0) {
                            ServiceEnable.CREATOR.createFromParcel(source)
                        } else {
                            null
                        }
                    )


                override fun newArray(size: Int) = arrayOfNulls<PickupServiceEnable>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the var into a local lets the compiler smart-cast it. This guarantees that the
        // null check and the write see the same value.
        val mealBus = this.mealBus
        if (mealBus != null) {
            dest.writeInt(1)
            mealBus.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        val toDoor = this.toDoor
        if (toDoor != null) {
            dest.writeInt(1)
            toDoor.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
}
