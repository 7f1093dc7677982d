/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core / facebook-login), which is a
 * sign-in service: login answers cancelled unless a test changes the answer, and Graph requests
 * reach no server. Only the members that the app calls.
 */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The running of a batch of Graph requests: each request's answer reaches its callback on the
 * main thread, later, as with the SDK.
 */
public class GraphRequestAsyncTask {

    private final List<GraphRequest> requests;

    GraphRequestAsyncTask(Collection<GraphRequest> requests) {
        this.requests = new ArrayList<>(requests);
    }

    GraphRequestAsyncTask start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (GraphRequest request : requests) {
                    GraphResponse response = GraphRequest.answer(request);
                    GraphRequest.Callback callback = request.getCallback();
                    if (callback != null) {
                        callback.onCompleted(response);
                    }
                }
            }
        });
        return this;
    }
}
