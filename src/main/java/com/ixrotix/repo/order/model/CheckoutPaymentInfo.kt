/*
 * Holds the payment method and nonce; creditCardId may be null.
 */
package com.ixrotix.repo.order.model

data class CheckoutPaymentInfo(var method: String, var creditCardId: String?, var nonce: String)
