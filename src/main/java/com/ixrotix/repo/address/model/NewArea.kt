/*
 * Holds one area's settings and carries them between Android components through a Parcel.
 * getDeliveryFee and isMealModeOpen choose the lunch, dinner or night-snack value by a string key.
 * writeToParcel and CREATOR.createFromParcel must handle fields in exactly the same order. Each
 * nullable field is preceded by an int flag, 1 for present and 0 for absent. Nested objects are
 * written by their own writeToParcel and read back by their own CREATOR.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable

data class NewArea(
    val id: String = "",
    val name: String = "",
    val city: City,
    val openWeekend: Boolean = false,
    val isDefault: Boolean = false,
    val taxRate: Double = 0.0,
    val hotline: String = "",
    val lunch: AreaMealModeInfo,
    val dinner: AreaMealModeInfo,
    val nightSnack: AreaNightSnackInfo,
    val groupon: AreaGrouponInfo,
    val promotion: AreaPromotionInfo,
    val award: AreaAward? = null,
    val beansActivity: ArrayList<BeansActivity>? = null,
    val market: MarketInfo? = null,
    val trainEnable: Boolean = false
) : Parcelable {

    /**
     * Keys must match exactly and in upper case, so "lunch" or "BREAKFAST" gives a fee of 0.0.
     */
    fun getDeliveryFee(mealMode: String): Double = when (mealMode) {
        "LUNCH" -> lunch.deliveryFee
        "DINNER" -> dinner.deliveryFee
        "NIGHTSNACK" -> nightSnack.deliveryFee
        else -> 0.0
    }

    /**
     * An unknown mode counts as open, whereas getDeliveryFee gives 0.0 for the same key.
     */
    fun isMealModeOpen(mealMode: String): Boolean = when (mealMode) {
        "LUNCH" -> lunch.open
        "DINNER" -> dinner.open
        "NIGHTSNACK" -> nightSnack.open
        else -> true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewArea> = object : Parcelable.Creator<NewArea> {
            // Reads fields in writeToParcel's exact order. The !! holds because these String
            // fields are non-null, so writeToParcel never writes a null string for them.
            override fun createFromParcel(source: Parcel) =
                NewArea(
                    id = source.readString()!!,
                    name = source.readString()!!,
                    city = City.CREATOR.createFromParcel(source),
                    openWeekend = source.readInt() != 0,
                    isDefault = source.readInt() != 0,
                    taxRate = source.readDouble(),
                    hotline = source.readString()!!,
                    lunch = AreaMealModeInfo.CREATOR.createFromParcel(source),
                    dinner = AreaMealModeInfo.CREATOR.createFromParcel(source),
                    nightSnack = AreaNightSnackInfo.CREATOR.createFromParcel(source),
                    groupon = AreaGrouponInfo.CREATOR.createFromParcel(source),
                    promotion = AreaPromotionInfo.CREATOR.createFromParcel(source),
                    award = if (source.readInt() != 0) AreaAward.CREATOR.createFromParcel(source) else null,
                    beansActivity = if (source.readInt() != 0) {
                        // The count is read only after a flag of 1. For example, flag 1 then size
                        // 2 means the next two records are BeansActivity objects.
                        val size = source.readInt()
                        ArrayList<BeansActivity>(size).apply {
                            for (i in 0 until size) {
                                add(BeansActivity.CREATOR.createFromParcel(source))
                            }
                        }
                    } else {
                        null
                    },
                    market = if (source.readInt() != 0) {
                        MarketInfo.CREATOR.createFromParcel(source)
                    } else {
                        null
                    },
                    trainEnable = source.readInt() != 0
                )


            override fun newArray(size: Int) = arrayOfNulls<NewArea>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The incoming flags are not forwarded, and every nested write passes 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        city.writeToParcel(dest, 0)
        dest.writeInt((if (openWeekend) 1 else 0))
        dest.writeInt((if (isDefault) 1 else 0))
        dest.writeDouble(taxRate)
        dest.writeString(hotline)
        lunch.writeToParcel(dest, 0)
        dinner.writeToParcel(dest, 0)
        nightSnack.writeToParcel(dest, 0)
        groupon.writeToParcel(dest, 0)
        promotion.writeToParcel(dest, 0)
        // The presence flag lets the reader decide whether to call AreaAward.CREATOR or leave
        // award as null.
        if (award != null) {
            dest.writeInt(1)
            award.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (beansActivity != null) {
            dest.writeInt(1)
            // The size is written before the elements. An empty list writes 1 then 0 and reads
            // back as an empty list rather than null.
            dest.writeInt(beansActivity.size)
            for (i in beansActivity) {
                i.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        if (market != null) {
            dest.writeInt(1)
            market.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // This is written last and read last. Any new field must sit at the same position in both
        // methods.
        dest.writeInt((if (trainEnable) 1 else 0))
    }
}
