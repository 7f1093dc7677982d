/*
 * Parcelable promotion code with optional limits, plus an extension that derives an amount from a
 * price according to the code's type.
 */
package com.ixrotix.repo.order.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromotionCode(
    val id: String,
    val code: String,
    val maxCount: Double?,
    val usedCount: Double?,
    val rate: Double?,
    val discount: Double?,
    val maxDiscount: Double?,
    val minPayment : Double,
    val type: String?
) : Parcelable

/**
 * An unknown or null type, or a missing required field, returns the price unchanged.
 */
fun PromotionCode.calculatePromotionPrice(price: Double): Double {
    var total = price
    if (this.type.equals("promotionCodeDiscountType")) {
        if (this.discount != null) {
            // Example: price 100, discount 20 and minPayment 50 give 20, while price 60 gives 60
            // minus 50, which is 10.
            if (total - this.discount!! >= this.minPayment) {
                total = this.discount!!
            } else {
                total -= this.minPayment
            }
        }
    } else if (this.type.equals("promotionCodeRateType") && this.rate != null && this.maxDiscount != null) {
        // Example: rate 0.1, price 200 and maxDiscount 15 give min(20, 15), which is 15.
        val discount = minOf(this.rate!! * total, this.maxDiscount!!)
        total = if (total - discount >= this.minPayment) discount else total - this.minPayment
    }
    return total
}
