/*
 * Holds a coupon that Gson reads from JSON by field name, works out how much the coupon takes off
 * an order, gives a display title per coupon type, and copies itself through an Android Parcel.
 * calculatePromotionPrice uses type to choose the amount to discount. Delivery and service fee
 * coupons go through promotionFeePrice, and every other type goes through calculatePrice, which
 * also applies minPayment. Both helpers return the discount amount, not the price after the
 * discount, and both may write back to discountRate. writeToParcel and createFromParcel must keep
 * the same field order.
 */
package com.ixrotix.repo.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * discountRate is the fraction of the price still paid, so the default 1.0 gives no rate discount.
 * A nonzero discountPrice is checked before the rate, and the rate applies only when maxDiscount
 * is nonzero, which then caps it.
 */
data class Coupon(
    @SerializedName("id") var id: String = "",
    @SerializedName("discountPrice") var discountPrice: Double = 0.0,
    @SerializedName("discountRate") var discountRate: Double = 1.0,
    @SerializedName("minPayment") var minPayment: Double = 0.0,
    @SerializedName("maxDiscount") var maxDiscount: Double = 0.0,
    @SerializedName("onlyAvailableFirstOrder") var onlyAvailableFirstOrder: Boolean = false,
    @SerializedName("expireDate") var expireDate: Date? = null,
    @SerializedName("status") var status: String = "",
    @SerializedName("availableLocationIds") var availableLocationIds: ArrayList<String>? = null,
    @SerializedName("type") var type: String = ""

) : Parcelable {

    /**
     * For a fixed coupon with discountPrice 5, price 20 and minPayment 18, discounted is 5, but 20
     * - 5 = 15 is under 18, so the result is 20 - 18 = 2. With neither discountPrice nor
     * maxDiscount set, the result is 0.
     */
    private fun calculatePrice(price: Double): Double {
        if (discountPrice != 0.0) {
            val discounted = if (price - this.discountPrice >= 0) this.discountPrice else price
            return if (this.minPayment != 0.0 && (price - discounted) < this.minPayment)  price - this.minPayment
            else discounted
        } else if (this.maxDiscount != 0.0) {
            if (discountRate == 0.0) {
                // A zero rate is stored back on the object as 1.0, which makes the rate discount
                // zero.
                discountRate = 1.0
            }
            // With rate 0.8, maxDiscount 10 and price 30, this gives 30 - 24 = 6, which is under
            // the cap, so 6 is kept.
            var discounted = price - discountRate * price
            if (discounted >= this.maxDiscount) {
                discounted = this.maxDiscount
            }
            // Rounds down to cents: 1.4985 becomes 149.85, floored to 149, giving 1.49.
            discounted = Math.floor(discounted * 100) / 100
            return if (this.minPayment != 0.0 && (price - discounted) < this.minPayment) price - this.minPayment
            else discounted
        }
        return 0.0
    }

    /**
     * Uses the same discount rules as calculatePrice but has no minPayment check, and a zero fee
     * returns 0 at once.
     */
    private fun promotionFeePrice(price: Double): Double {
        if (price == 0.0){
            return 0.0
        }
        if (discountPrice != 0.0) {
            // A fixed discount larger than the fee is cut to the whole fee, so discountPrice 5 on
            // a fee of 3 gives 3.
            return if (price - this.discountPrice >= 0) this.discountPrice else price
        } else if (this.maxDiscount != 0.0) {
            if (discountRate == 0.0) {
                discountRate = 1.0
            }
            var discounted = price - discountRate * price
            if (discounted >= this.maxDiscount) {
                discounted = this.maxDiscount
            }
            return Math.floor(discounted * 100) / 100
        }
        return 0.0
    }

    /**
     * Null arguments count as 0.0, and the two amounts that don't match type are ignored.
     */
    fun calculatePromotionPrice(
        price: Double? = 0.0,
        deliveryFee: Double? = 0.0,
        serviceFee: Double? = 0.0
    ): Double =
        when (type) {
            CouponType.deliveryFeeDiscount -> {
                promotionFeePrice(deliveryFee ?: 0.0)
            }
            CouponType.serviceFeeDiscount -> {
                promotionFeePrice(serviceFee ?: 0.0)
            }
            else -> {
                calculatePrice(price ?: 0.0)
            }
        }

    /**
     * Any other type, including the empty default, gets an empty title.
     */
    fun getTitle(): String {
        return when (type) {
            CouponType.lunchDiscount -> {
                "Lunch Coupon"
            }
            CouponType.dinnerDiscount -> {
                "Dinner Coupon"
            }
            CouponType.nightDiscount -> {
                "Night Snack Coupon"
            }
            CouponType.deliveryFeeDiscount -> {
                "Delivery Fee Coupon"
            }
            CouponType.serviceFeeDiscount -> {
                "Service Fee Coupon"
            }
            else -> {
                ""
            }
        }
    }

    override fun describeContents() = 0

    /**
     * createFromParcel reads in exactly this order, so a change to one must be made to the other
     * or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeDouble(discountPrice)
        parcel.writeDouble(discountRate)
        parcel.writeDouble(minPayment)
        parcel.writeDouble(maxDiscount)
        parcel.writeInt(if (onlyAvailableFirstOrder) 1 else 0)
        parcel.writeSerializable(expireDate)
        parcel.writeString(status)

        // A presence flag comes before the list, so null and empty lists come back distinct. For
        // two ids this writes 1, then 2, then the two strings.
        if (availableLocationIds != null) {
            parcel.writeInt(1)
            parcel.writeInt(availableLocationIds!!.size)
            for (availableLocationId in availableLocationIds!!) {
                parcel.writeString(availableLocationId)
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            val id = parcel.readString()
            val discountPrice = parcel.readDouble()
            val discountRate = parcel.readDouble()
            val minPayment = parcel.readDouble()
            val maxDiscount = parcel.readDouble()
            val onlyAvailableFirstOrder = parcel.readInt() != 0
            val expireDate = parcel.readSerializable() as Date?
            val status = parcel.readString()

            var availableLocationIds: ArrayList<String>? = null
            if (parcel.readInt() != 0) {
                val length = parcel.readInt()
                availableLocationIds = ArrayList(length)
                for (j in 0 until length) {
                    availableLocationIds.add(parcel.readString())
                }

            }
            val type = parcel.readString()
            return Coupon(
                id,
                discountPrice,
                discountRate,
                minPayment,
                maxDiscount,
                onlyAvailableFirstOrder,
                expireDate,
                status,
                availableLocationIds,
                type
            )
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }

    }
}
