/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics). The real SDK needs the
 * Google Play services app on the device and Google's servers, which this host lacks; this holds
 * only the members that the app calls.
 *
 * logEvent keeps each event in memory instead of sending it. Test hooks (stand-in only):
 * getLoggedEvents() lists the events logged so far, oldest first, and clearLoggedEvents() forgets
 * them. As in the SDK, an event whose name is not valid (1 to 40 letters, digits or underscores,
 * starting with a letter, not starting with "firebase_", "google_" or "ga_") is dropped.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    /** One logged event: its name and a copy of its parameters (null if none were given). */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return "LoggedEvent{name=" + name + ", params=" + params + "}";
        }
    }

    private static final String TAG = "FA";
    private static final List<LoggedEvent> LOGGED = Collections.synchronizedList(new ArrayList<>());

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /** One instance per process, as the SDK gives. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** Keeps the event (with a copy of its parameters); an invalid name is dropped and logged. */
    public void logEvent(String name, Bundle params) {
        if (!isValidEventName(name)) {
            Log.e(TAG, "Invalid event name, event dropped: " + name);
            return;
        }
        LOGGED.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
    }

    private static boolean isValidEventName(String name) {
        if (name == null || name.isEmpty() || name.length() > 40) return false;
        char first = name.charAt(0);
        if (!((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z'))) return false;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!(c == '_' || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9'))) return false;
        }
        return !(name.startsWith("firebase_") || name.startsWith("google_") || name.startsWith("ga_"));
    }

    // ---- Test hooks (stand-in only) ----

    /** The events logged so far, oldest first. */
    public static List<LoggedEvent> getLoggedEvents() {
        synchronized (LOGGED) {
            return Collections.unmodifiableList(new ArrayList<>(LOGGED));
        }
    }

    /** Forgets the logged events. */
    public static void clearLoggedEvents() {
        LOGGED.clear();
    }
}
