/*
 * Holds the provider label and, for Braintree payments, the nonce.
 */
package com.ixrotix.hungrysd17.utils.hungry

class HungryPayment(
    val type: String
) {
    var nonce: String = ""
}
