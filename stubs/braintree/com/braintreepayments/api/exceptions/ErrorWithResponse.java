/*
 * Stand-in for Braintree (com.braintreepayments.api:braintree), which is a billing service: every
 * payment answers unpaid (the buyer cancelled) unless a test changes the answer. BraintreeFragment
 * keeps the signature the app calls, newInstance(android.app.Activity, String), which is the one of
 * Braintree 2.x. Only the members that the app calls.
 */
package com.braintreepayments.api.exceptions;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A gateway error answer (e.g. a 422 for invalid card fields), as given to BraintreeErrorListener.
 * The stand-in never makes one by itself; a test may.
 */
public class ErrorWithResponse extends Exception {

    static final long serialVersionUID = 1;

    private final int statusCode;
    private String message;
    private List<BraintreeError> fieldErrors;

    /** Parses {"error":{"message":...}, "fieldErrors":[...]} as the gateway sends it. */
    public ErrorWithResponse(int statusCode, String jsonString) {
        this.statusCode = statusCode;
        try {
            JSONObject json = new JSONObject(jsonString);
            message = json.getJSONObject("error").getString("message");
            fieldErrors = BraintreeError.fromJsonArray(json.optJSONArray("fieldErrors"));
        } catch (JSONException | NullPointerException e) {
            message = "Parsing error response failed";
            fieldErrors = new ArrayList<>();
        }
    }

    @Override
    public String getMessage() {
        return message;
    }

    /** The error of the named field, searched depth-first, or null. */
    public BraintreeError errorFor(String field) {
        if (fieldErrors == null) return null;
        for (BraintreeError error : fieldErrors) {
            if (field.equals(error.getField())) return error;
            BraintreeError nested = error.errorFor(field);
            if (nested != null) return nested;
        }
        return null;
    }
}
