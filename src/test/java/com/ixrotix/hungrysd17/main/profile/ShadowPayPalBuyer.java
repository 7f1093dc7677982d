package com.ixrotix.hungrysd17.main.profile;

import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The PayPal buyer's answer in the profile jobs' tests: cancelled until a test names a nonce (paid). */
@Implements(PayPal.class)
public class ShadowPayPalBuyer {

    public static String nonce;

    @Implementation
    protected static PaymentMethodNonce buyerAnswer(PayPalRequest request) {
        if (nonce == null) return null;
        final String paid = nonce;
        return new PaymentMethodNonce() {
            {
                mNonce = paid;
            }
        };
    }
}
