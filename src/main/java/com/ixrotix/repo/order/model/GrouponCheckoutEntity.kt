/*
 * Mutable holder for groupon checkout details; only beans has a default (0), and only the location
 * and region ids accept null.
 */
package com.ixrotix.repo.order.model

class GrouponCheckoutEntity (
    var mealMode: String,
    var total: Long,
    var service: CheckoutService,
    var beans: Int = 0,
    var vendor: VendorInfo,
    var payment: CheckoutPaymentInfo,
    var grouponScheduleId: String,
    var grouponLocationId: String?,
    var grouponRegionId: String?,
    var userAddressInfo: UserAddressInfo,
)
