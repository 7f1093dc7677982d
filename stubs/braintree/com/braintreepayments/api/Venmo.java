/*
 * Stand-in for Braintree (com.braintreepayments.api:braintree), which is a billing service: every
 * payment answers unpaid (the buyer cancelled) unless a test changes the answer. BraintreeFragment
 * keeps the signature the app calls, newInstance(android.app.Activity, String), which is the one of
 * Braintree 2.x. Only the members that the app calls.
 */
package com.braintreepayments.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.braintreepayments.api.models.PaymentMethodNonce;

public class Venmo {

    /** BraintreeRequestCodes.VENMO, the request code a cancelled Venmo authorization reports. */
    static final int REQUEST_CODE = 13488;

    static final String PACKAGE_NAME = "com.venmo";

    /** Whether the Venmo app is installed on the device. */
    @SuppressWarnings("deprecation")
    public static boolean isVenmoInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Asks the buyer to authorize paying with Venmo (vault is accepted). Its end reaches fragment's
     * listeners later, on the main thread: BraintreeCancelListener.onCancel(13488) when buyerAnswer
     * gives null (always, here), PaymentMethodNonceCreatedListener when it gives a nonce,
     * BraintreeErrorListener when it throws.
     */
    public static void authorizeAccount(final BraintreeFragment fragment, boolean vault) {
        if (fragment == null) throw new NullPointerException("fragment is null");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PaymentMethodNonce nonce;
                try {
                    nonce = buyerAnswer();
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
     * The buyer's answer in Venmo: null means cancelled, and the stand-in always answers that.
     * Only a test may replace this method (to answer a nonce, or throw an error).
     */
    static PaymentMethodNonce buyerAnswer() throws Exception {
        return null;
    }
}
