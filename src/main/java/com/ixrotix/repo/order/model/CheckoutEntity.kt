/*
 * Gathers what createOrder passes on: cart lines, location, beans used, coupon, payment, meal
 * mode, total, service options and an optional promotion code.
 */
package com.ixrotix.repo.order.model

import java.util.ArrayList

class CheckoutEntity(
    var details: ArrayList<CheckoutDetailInfo>,
    var locationManagerId: String,
    var usedBeansNumber: Int,
    var couponId: String,
    var payment: CheckoutPaymentInfo,
    var mealMode: String,
    var total: Long,
    var isFirstOrder: Boolean,
    var service: CheckoutService,
    var promotionCode: String?
)
