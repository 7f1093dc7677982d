/*
 * Holds tip and guarantee options, all nullable; the tips default to null and guarantee to false.
 */
package com.ixrotix.repo.order.model

data class CheckoutService(
    var tipRate: String? = null,
    var tipFee: Long? = null,
    var guarantee: Boolean? = false
)
