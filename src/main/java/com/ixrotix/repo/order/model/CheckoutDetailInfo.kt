/*
 * Pairs one dish id with the quantity ordered at checkout.
 */
package com.ixrotix.repo.order.model

data class CheckoutDetailInfo(var dishId: String, var qty: Int)
