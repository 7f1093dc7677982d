/*
 * Stand-in for Braintree (com.braintreepayments.api:braintree), which is a billing service: every
 * payment answers unpaid (the buyer cancelled) unless a test changes the answer. BraintreeFragment
 * keeps the signature the app calls, newInstance(android.app.Activity, String), which is the one of
 * Braintree 2.x. Only the members that the app calls.
 */
package com.braintreepayments.api.models;

import android.content.Context;
import android.text.TextUtils;

import com.braintreepayments.api.Venmo;

import org.json.JSONObject;

/** The merchant's Venmo settings, from the gateway's configuration. */
public class VenmoConfiguration {

    private String accessToken = "";

    static VenmoConfiguration fromJson(JSONObject json) {
        VenmoConfiguration configuration = new VenmoConfiguration();
        if (json != null) {
            configuration.accessToken = json.optString("accessToken", "");
        }
        return configuration;
    }

    /** Venmo can be used: the merchant has it enabled and the Venmo app is installed. */
    public boolean isEnabled(Context context) {
        return isAccessTokenValid() && Venmo.isVenmoInstalled(context);
    }

    /** The merchant has Venmo enabled (the gateway gave an access token). */
    public boolean isAccessTokenValid() {
        return !TextUtils.isEmpty(accessToken);
    }
}
