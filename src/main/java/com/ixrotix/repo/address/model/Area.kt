/*
 * Holds one delivery area's settings, read from JSON through Gson and passed between Android
 * components as a Parcelable. The fields carry the area's name, its lunch, dinner and night-snack
 * hours and switches, its fee and tax figures, and its first-order promotion values. writeToParcel
 * flattens every field into a Parcel in a fixed sequence. The private Parcel constructor, reached
 * through CREATOR, reads the fields back in that same sequence, so the two must always change
 * together.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can use that constructor, and any key missing from the JSON leaves its field at the
 * default, such as "", false or 0.0.
 */
data class Area(
    @SerializedName("id") val id: String = "",
    /**区域名称*/
    @SerializedName("name") val name: String = "",
    @SerializedName("city") val city: City? = null,
    /**午市打烊开始时间*/
    @SerializedName("lunchCloseStartTime") val lunchCloseStartTime: String = "",
    /**午市打烊结束时间*/
    @SerializedName("lunchCloseEndTime") val lunchCloseEndTime: String = "",
    /**晚市打烊开始时间*/
    @SerializedName("dinnerCloseStartTime") val dinnerCloseStartTime: String = "",
    /**晚市打烊结束时间*/
    @SerializedName("dinnerCloseEndTime") val dinnerCloseEndTime: String = "",
    /**	晚市是否营业*/
    @SerializedName("isDinnerOpen") val isDinnerOpen: Boolean = false,
    /**	午市是否营业*/
    @SerializedName("isLunchOpen") val isLunchOpen: Boolean = false,
    /**	周末是否营业*/
    @SerializedName("openWeekend") val openWeekend: Boolean = false,
    /** 晚市关店提示语*/
    @SerializedName("dinnerMessage") val dinnerMessage: String = "",
    /** 午市关店提示语*/
    @SerializedName("lunchMessage") val lunchMessage: String = "",
    /**是否是默认地址*/
    @SerializedName("isDefault") val isDefault: Boolean = false,
    /**地区税率*/
    @SerializedName("taxRate") val taxRate: Double = 0.00,
    /***商户热线 */
    @SerializedName("hotline") val hotline: String = "",
    /**
     * 【首单优惠】是否开启首单优惠
     */
    @SerializedName("firstOrderPromotionEnable") val firstOrderPromotionEnable: Boolean = false,
    /**首单优惠*/
    @SerializedName("firstOrderRate") val firstOrderRate: Double = 0.00,
    /**首单优惠金额*/
    @SerializedName("firstOrderDiscount") val firstOrderDiscount: Double = 0.00,
    /**首单最高优惠*/
    @SerializedName("firstOrderMaxDiscount") val firstOrderMaxDiscount: Double = 0.00,
    /**首单最低消费*/
    @SerializedName("firstOrderMinPayment") val firstOrderMinPayment: Double = 0.00,
    @SerializedName("beansActivity") val beansActivity: ArrayList<BeansActivity>? = null,
    /**
     * 是否开启夜宵档*/
    @SerializedName("isNightSnackOpen") val isNightSnackOpen: Boolean = false,
    /**夜宵开启时间*/
    @SerializedName("nightSnackOpenTime") val nightSnackOpenTime: String = "",
    /**夜宵结束时间*/
    @SerializedName("nightSnackCloseTime") val nightSnackCloseTime: String = "",

    /***外送运费(基础费用)*/
    @SerializedName("deliveryFee") val deliveryFee: Double = 0.00,
    /**外送附加费用*/
    @SerializedName("deliveryFeeTax") val deliveryFeeTax: Double = 0.00,
    /**午市服务费*/
    @SerializedName("lunchServiceFee") val lunchServiceFee: Double = 0.00,
    /**晚市服务费*/
    @SerializedName("dinnerServiceFee") val dinnerServiceFee: Double = 0.00,
    /**夜宵服务费*/
    @SerializedName("nightSnackServiceFee") val nightSnackServiceFee: Double = 0.00,
    /**是否进入夜宵档*/
    @SerializedName(value = "isEnterNight") val isEnterNight: Boolean = false,
    /**服务是否可用，外送时间是否在开放时间内*/
    @SerializedName(value = "isMarketOpen") val isMarketOpen: Boolean = false
) : Parcelable {
    // Arguments are read by position and must match the order of writes in writeToParcel exactly.
    // Adding a field in one place but not the other shifts every later read and yields wrong
    // values or a failed read. Booleans come back from ints, where any nonzero value means true.
    // The City flag int is consumed even when it is 0, which gives null without reading any City
    // data.
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readInt().takeIf { it != 0 }?.run { City.CREATOR.createFromParcel(source) },
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        0 != source.readInt(),
        0 != source.readInt(),
        0 != source.readInt(),
        source.readString(),
        source.readString(),
        0 != source.readInt(),
        source.readDouble(),
        source.readString(),
        0 != source.readInt(),
        source.readDouble(),
        source.readDouble(),
        source.readDouble(),
        source.readDouble(),
        source.readInt().takeIf { it != 0 }?.run {
            // The size follows the presence flag. For a list of two, the stream holds 1, 2, then
            // two BeansActivity records. An empty list is written as 1, 0 and comes back as an
            // empty list rather than null.
            val length = source.readInt()
            ArrayList<BeansActivity>(length)
                .apply {
                    repeat(length) {
                        add(BeansActivity.CREATOR.createFromParcel(source))
                    }
                }
        },
        0 != source.readInt(),
        source.readString(),
        source.readString(),
        source.readDouble(),
        source.readDouble(),
        source.readDouble(),
        source.readDouble(),
        source.readDouble(),
        0 != source.readInt(),
        0 != source.readInt()
    )

    // 0 declares that the parcel holds no file descriptors.
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            // A 1 or 0 marker comes before the optional City, so the reader knows whether City
            // data follows.
            if (city != null) {
                writeInt(1)
                city.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }

            writeString(lunchCloseStartTime)
            writeString(lunchCloseEndTime)
            writeString(dinnerCloseStartTime)
            writeString(dinnerCloseEndTime)
            // Booleans are written as 1 or 0 because the reader turns them back with a nonzero
            // test.
            writeInt((if (isDinnerOpen) 1 else 0))
            writeInt((if (isLunchOpen) 1 else 0))
            writeInt((if (openWeekend) 1 else 0))
            writeString(dinnerMessage)
            writeString(lunchMessage)
            writeInt((if (isDefault) 1 else 0))
            writeDouble(taxRate)
            writeString(hotline)
            writeInt((if (firstOrderPromotionEnable) 1 else 0))
            writeDouble(firstOrderRate)
            writeDouble(firstOrderDiscount)
            writeDouble(firstOrderMaxDiscount)
            writeDouble(firstOrderMinPayment)
            // Writes the marker, then the count, then each element, matching the nested read in
            // the Parcel constructor.
            if (beansActivity != null) {
                writeInt(1)
                writeInt(beansActivity.size)
                beansActivity.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
            writeInt((if (isNightSnackOpen) 1 else 0))
            writeString(nightSnackOpenTime)
            writeString(nightSnackCloseTime)
            writeDouble(deliveryFee)
            writeDouble(deliveryFeeTax)
            writeDouble(lunchServiceFee)
            writeDouble(dinnerServiceFee)
            writeDouble(nightSnackServiceFee)
            writeInt((if (isEnterNight) 1 else 0))
            writeInt((if (isMarketOpen) 1 else 0))
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where the Android framework looks
         * for the Parcelable creator when unparcelling an Area.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Area> {
            override fun createFromParcel(source: Parcel): Area = Area(source)
            // Returns an array of nulls of the requested size, for the framework to fill.
            override fun newArray(size: Int): Array<Area?> = arrayOfNulls(size)
        }
    }
}
