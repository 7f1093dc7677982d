/*
 * Stand-in for Braintree (com.braintreepayments.api:braintree), which is a billing service: every
 * payment answers unpaid (the buyer cancelled) unless a test changes the answer. BraintreeFragment
 * keeps the signature the app calls, newInstance(android.app.Activity, String), which is the one of
 * Braintree 2.x. Only the members that the app calls.
 */
package com.braintreepayments.api.models;

import org.json.JSONException;
import org.json.JSONObject;

/** The merchant's configuration, as the gateway answers it (only its Venmo part is read). */
public class Configuration {

    private final VenmoConfiguration payWithVenmo;

    protected Configuration(String configurationString) throws JSONException {
        JSONObject json = new JSONObject(configurationString == null ? "{}" : configurationString);
        payWithVenmo = VenmoConfiguration.fromJson(json.optJSONObject("payWithVenmo"));
    }

    public static Configuration fromJson(String configurationString) throws JSONException {
        return new Configuration(configurationString);
    }

    public VenmoConfiguration getPayWithVenmo() {
        return payWithVenmo;
    }
}
