/*
 * Stand-in for Play services' GoogleApiClient (play-services-base). The real SDK needs the Google
 * Play services app on the device, which this host lacks; this folder holds only the members that
 * the app calls.
 *
 * The stand-in plays a device where Play services is present: connect() always succeeds and runs
 * each ConnectionCallbacks.onConnected(null) at once, on the calling thread (the SDK would do it
 * later on the main thread). The OnConnectionFailedListener is kept but never called.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public GoogleApiClient() {
    }

    /** Connects; does nothing if already connected. */
    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    /** Ends the automatic management that Builder.enableAutoManage set up for the activity. */
    public abstract void stopAutoManage(FragmentActivity activity);

    public static final class Builder {
        private final Context context;
        private final List<Api<?>> apis = new ArrayList<>();
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        private FragmentActivity autoManageActivity;

        public Builder(Context context) {
            if (context == null) throw new NullPointerException("Context must not be null");
            this.context = context;
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            if (api == null) throw new NullPointerException("Api must not be null");
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            if (listener == null) throw new NullPointerException("Listener must not be null");
            connectionCallbacks.add(listener);
            return this;
        }

        /**
         * Ties the client to the activity, as the SDK does; the failure listener is kept. The app
         * connects the client itself, so the stand-in adds no lifecycle hooks of its own.
         */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener unresolvedConnectionFailedListener) {
            if (activity == null) throw new NullPointerException("Null activity is not permitted.");
            this.autoManageActivity = activity;
            if (unresolvedConnectionFailedListener != null) failedListeners.add(unresolvedConnectionFailedListener);
            return this;
        }

        /** Throws IllegalArgumentException when no API was added, as the SDK does. */
        public GoogleApiClient build() {
            if (apis.isEmpty()) throw new IllegalArgumentException("must call addApi() to add at least one API");
            return new LocalClient(context, apis, connectionCallbacks, failedListeners, autoManageActivity);
        }
    }

    private static final class LocalClient extends GoogleApiClient {
        private final Context context;
        private final List<Api<?>> apis;
        private final List<ConnectionCallbacks> connectionCallbacks;
        private final List<OnConnectionFailedListener> failedListeners;
        private final FragmentActivity autoManageActivity;
        private boolean connected;

        LocalClient(Context context, List<Api<?>> apis, List<ConnectionCallbacks> connectionCallbacks,
                    List<OnConnectionFailedListener> failedListeners, FragmentActivity autoManageActivity) {
            this.context = context;
            this.apis = Collections.unmodifiableList(new ArrayList<>(apis));
            this.connectionCallbacks = new ArrayList<>(connectionCallbacks);
            this.failedListeners = new ArrayList<>(failedListeners);
            this.autoManageActivity = autoManageActivity;
        }

        @Override
        public void connect() {
            if (connected) return;
            connected = true;
            for (ConnectionCallbacks callbacks : new ArrayList<>(connectionCallbacks)) {
                callbacks.onConnected(null);
            }
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        /** Throws IllegalStateException if the client was not built with enableAutoManage. */
        @Override
        public void stopAutoManage(FragmentActivity activity) {
            if (autoManageActivity == null) {
                throw new IllegalStateException("Called stopAutoManage but automatic lifecycle management is not enabled.");
            }
        }

        @Override
        public String toString() {
            return "GoogleApiClient{apis=" + apis + ", connected=" + connected + "}";
        }
    }
}
