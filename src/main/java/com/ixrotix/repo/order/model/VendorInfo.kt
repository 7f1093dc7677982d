/*
 * Holds one vendor's order data: a Long total, a delivery date string, an optional promotion code
 * and goods detail lines.
 */
package com.ixrotix.repo.order.model

import java.util.ArrayList

data class VendorInfo(
    var vendorId: String = "",
    var total: Long = 0,
    var deliveryDate: String = "",
    var promotionCode: String? = null,
    var orderDetail: ArrayList<CheckoutGoodsDetailInfo>? = null
)
