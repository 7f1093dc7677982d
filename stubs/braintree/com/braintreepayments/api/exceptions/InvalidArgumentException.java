/*
 * Stand-in for Braintree (com.braintreepayments.api:braintree), which is a billing service: every
 * payment answers unpaid (the buyer cancelled) unless a test changes the answer. BraintreeFragment
 * keeps the signature the app calls, newInstance(android.app.Activity, String), which is the one of
 * Braintree 2.x. Only the members that the app calls.
 */
package com.braintreepayments.api.exceptions;

/** Thrown by BraintreeFragment.newInstance for a missing activity or an unusable authorization. */
public class InvalidArgumentException extends Exception {

    static final long serialVersionUID = 1;

    public InvalidArgumentException(String message) {
        super(message);
    }
}
