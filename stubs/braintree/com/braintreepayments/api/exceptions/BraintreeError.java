/*
 * Stand-in for Braintree (com.braintreepayments.api:braintree), which is a billing service: every
 * payment answers unpaid (the buyer cancelled) unless a test changes the answer. BraintreeFragment
 * keeps the signature the app calls, newInstance(android.app.Activity, String), which is the one of
 * Braintree 2.x. Only the members that the app calls.
 */
package com.braintreepayments.api.exceptions;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One field's error in a gateway error answer, with the errors of its sub-fields. */
public class BraintreeError {

    private String field;
    private String message;
    private List<BraintreeError> fieldErrors;

    /** Parses a gateway "fieldErrors" array: [{"field":..., "message":..., "fieldErrors":[...]}]. */
    public static List<BraintreeError> fromJsonArray(JSONArray json) {
        List<BraintreeError> errors = new ArrayList<>();
        if (json == null) return errors;
        for (int i = 0; i < json.length(); i++) {
            JSONObject item = json.optJSONObject(i);
            if (item != null) errors.add(fromJson(item));
        }
        return errors;
    }

    public static BraintreeError fromJson(JSONObject json) {
        BraintreeError error = new BraintreeError();
        error.field = json.optString("field", null);
        error.message = json.optString("message", null);
        error.fieldErrors = fromJsonArray(json.optJSONArray("fieldErrors"));
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getField() {
        return field;
    }

    /** The error of the named sub-field, searched depth-first, or null. */
    public BraintreeError errorFor(String field) {
        if (fieldErrors == null) return null;
        for (BraintreeError error : fieldErrors) {
            if (field.equals(error.field)) return error;
            BraintreeError nested = error.errorFor(field);
            if (nested != null) return nested;
        }
        return null;
    }
}
