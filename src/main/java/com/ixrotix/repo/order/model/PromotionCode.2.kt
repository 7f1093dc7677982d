package com.ixrotix.repo.order.model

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
