/*
 * Recharge request body: payment details, chosen recharge id and two customer totals.
 */
package com.ixrotix.repo.recharge.model

import com.ixrotix.repo.order.model.CheckoutPaymentInfo

class RechargeMoneyRequest (
	var payment: CheckoutPaymentInfo,
	var rechargeId: String,
	var customerAmount: Long,
	var customerBeans: Long
)
