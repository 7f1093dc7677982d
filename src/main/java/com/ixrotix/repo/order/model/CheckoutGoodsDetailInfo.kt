/*
 * Pairs one goods id with the quantity ordered.
 */
package com.ixrotix.repo.order.model

data class CheckoutGoodsDetailInfo(var goodsId: String, var qty: Int)
