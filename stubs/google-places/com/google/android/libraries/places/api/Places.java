/*
 * Stand-in for Google Places' Places (com.google.android.libraries.places:places, 2.x API). The
 * served Places SDK (6.x only) has another API and needs Google's Places web service, which this
 * host cannot reach; this folder holds only the members that the app calls.
 *
 * The client answers from a small data file, places.json, loaded from the root of the classpath
 * (it ships in stubs/google-places/resources). Each place there has an id, name, address,
 * lat/lng and country. Autocomplete matches the query, case-insensitively, as a substring of a
 * place's name or address; a country keeps only places in that country; a location bias ranks
 * places inside it first (it is a bias, not a restriction, so places outside still come after);
 * at most 5 predictions come back, as from the SDK. Place details come back for a known id with
 * only the fields asked for; an unknown id fails with ApiException NOT_FOUND (9013).
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static String apiKey;

    private Places() {
    }

    /** Must come before createClient. The key must not be empty. */
    public static synchronized void initialize(Context context, String apiKey) {
        if (context == null) throw new NullPointerException("Context must not be null.");
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        Places.apiKey = apiKey;
    }

    /** Throws IllegalStateException before initialize, as the SDK does. */
    public static synchronized PlacesClient createClient(Context context) {
        if (context == null) throw new NullPointerException("Context must not be null.");
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new LocalPlacesClient(PlacesFile.places());
    }
}
