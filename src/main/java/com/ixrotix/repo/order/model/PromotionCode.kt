package com.ixrotix.repo.order.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Counts are Doubles; minPayment is the only numeric field that cannot be null.
 */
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
 * Returns price unchanged for any other type string, a null discount, or a null rate or
 * maxDiscount.
 */
fun PromotionCode.calculatePromotionPrice(price: Double): Double {
    var total = price
    if (this.type.equals("promotionCodeDiscountType")) {
        if (this.discount != null) {
            if (total - this.discount!! >= this.minPayment) {
                total = this.discount!!
            } else {
                total -= this.minPayment
            }
        }
    } else if (this.type.equals("promotionCodeRateType") && this.rate != null && this.maxDiscount != null) {
        val discount = this.rate!! * total
        // Reduction is the rate discount unless the discounted price exceeds the max discount
        val reduction = if (this.maxDiscount!! >= total - discount) {
            discount
        } else {
            total - this.maxDiscount!!
        }
        // Subtracts the larger of reduction and minPayment: rate 0.2, price 100, maxDiscount 90,
        // minPayment 5 gives 80.
        total -= if (reduction >= this.minPayment) {
            reduction
        } else {
            this.minPayment
        }
    }
    return total
}
