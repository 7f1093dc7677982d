/*
 * Stand-in for Braintree (com.braintreepayments.api:braintree), which is a billing service: every
 * payment answers unpaid (the buyer cancelled) unless a test changes the answer. BraintreeFragment
 * keeps the signature the app calls, newInstance(android.app.Activity, String), which is the one of
 * Braintree 2.x. Only the members that the app calls.
 */
package com.braintreepayments.api;

import android.os.Handler;
import android.os.Looper;

import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;

public class PayPal {

    /** BraintreeRequestCodes.PAYPAL, the request code a cancelled PayPal payment reports. */
    static final int REQUEST_CODE = 13591;

    /**
     * Starts a one-time PayPal payment. Its end reaches fragment's listeners later, on the main
     * thread: BraintreeCancelListener.onCancel(13591) when buyerAnswer gives null (always, here),
     * PaymentMethodNonceCreatedListener when it gives a nonce, BraintreeErrorListener when it throws.
     */
    public static void requestOneTimePayment(final BraintreeFragment fragment, final PayPalRequest request) {
        if (fragment == null) throw new NullPointerException("fragment is null");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PaymentMethodNonce nonce;
                try {
                    nonce = buyerAnswer(request);
                } catch (Exception e) {
                    fragment.postCallback(e);
                    return;
                }
                if (nonce == null) {
                    fragment.postCancelCallback(REQUEST_CODE);
                } else {
                    fragment.postCallback(nonce);
                }
            }
        });
    }

    /**
     * The buyer's answer in PayPal: null means cancelled, and the stand-in always answers that.
     * Only a test may replace this method (to answer a nonce, or throw an error).
     */
    static PaymentMethodNonce buyerAnswer(PayPalRequest request) throws Exception {
        return null;
    }
}
