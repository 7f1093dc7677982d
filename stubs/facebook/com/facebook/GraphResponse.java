/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core / facebook-login), which is a
 * sign-in service: login answers cancelled unless a test changes the answer, and Graph requests
 * reach no server. Only the members that the app calls.
 */
package com.facebook;

import org.json.JSONObject;

import java.net.HttpURLConnection;

public class GraphResponse {

    private final GraphRequest request;
    private final String rawResponse;
    private final JSONObject graphObject;

    public GraphResponse(GraphRequest request, HttpURLConnection connection, String rawResponse,
                         JSONObject graphObject) {
        this.request = request;
        this.rawResponse = rawResponse;
        this.graphObject = graphObject;
    }

    /** The JSON object answered, or null when the request got none. */
    public final JSONObject getJSONObject() {
        return graphObject;
    }

    public GraphRequest getRequest() {
        return request;
    }

    public String getRawResponse() {
        return rawResponse;
    }
}
