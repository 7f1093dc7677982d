/*
 * Stand-in for Braintree (com.braintreepayments.api:braintree), which is a billing service: every
 * payment answers unpaid (the buyer cancelled) unless a test changes the answer. BraintreeFragment
 * keeps the signature the app calls, newInstance(android.app.Activity, String), which is the one of
 * Braintree 2.x. Only the members that the app calls.
 */
package com.braintreepayments.api.models;

public class PayPalRequest {

    public static final String INTENT_ORDER = "order";
    public static final String INTENT_SALE = "sale";
    public static final String INTENT_AUTHORIZE = "authorize";

    private final String amount;
    private String intent = INTENT_AUTHORIZE;

    /** A one-time payment of amount (e.g. "12.50"). */
    public PayPalRequest(String amount) {
        this.amount = amount;
    }

    /** INTENT_AUTHORIZE (the default), INTENT_SALE or INTENT_ORDER. */
    public PayPalRequest intent(String intent) {
        this.intent = intent;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public String getIntent() {
        return intent;
    }
}
