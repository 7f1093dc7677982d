/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core / facebook-login), which is a
 * sign-in service: login answers cancelled unless a test changes the answer, and Graph requests
 * reach no server. Only the members that the app calls.
 */
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.Arrays;

public class GraphRequest {

    private final AccessToken accessToken;
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;
    private Bundle parameters;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
                        HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters != null ? new Bundle(parameters) : new Bundle();
        this.httpMethod = httpMethod != null ? httpMethod : HttpMethod.GET;
        this.callback = callback;
    }

    /** A GET of "me"; its callback is given the answer's JSON object (null when none). */
    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, null, new Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            }
        });
    }

    public final AccessToken getAccessToken() {
        return accessToken;
    }

    public final String getGraphPath() {
        return graphPath;
    }

    public final HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public final Bundle getParameters() {
        return parameters;
    }

    public final void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public final Callback getCallback() {
        return callback;
    }

    /** Sends the request; its callback is told the answer later, on the main thread. */
    public final GraphRequestAsyncTask executeAsync() {
        return executeBatchAsync(this);
    }

    /** Sends the requests; each callback is told its answer later, on the main thread. */
    public static GraphRequestAsyncTask executeBatchAsync(GraphRequest... requests) {
        return new GraphRequestAsyncTask(Arrays.asList(requests)).start();
    }

    /**
     * The Graph API's answer to a request. No Graph server can be reached here, so the answer
     * carries no JSON, as a request that got no answer. A test may replace this method to answer
     * (e.g. a "me" request with {"id":..., "name":...}).
     */
    static GraphResponse answer(GraphRequest request) {
        return new GraphResponse(request, null, null, (JSONObject) null);
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
