/*
 * Stand-in for Braintree (com.braintreepayments.api:braintree), which is a billing service: every
 * payment answers unpaid (the buyer cancelled) unless a test changes the answer. BraintreeFragment
 * keeps the signature the app calls, newInstance(android.app.Activity, String), which is the one of
 * Braintree 2.x. Only the members that the app calls.
 */
package com.braintreepayments.api.models;

/**
 * A payment's one-time token, as given to PaymentMethodNonceCreatedListener. The stand-in never
 * makes one (no payment goes through); a test that makes a payment go through subclasses it.
 */
public abstract class PaymentMethodNonce {

    protected String mNonce;

    public PaymentMethodNonce() {
    }

    public String getNonce() {
        return mNonce;
    }
}
