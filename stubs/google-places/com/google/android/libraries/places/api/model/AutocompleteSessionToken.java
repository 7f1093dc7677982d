/*
 * Stand-in for Google Places' AutocompleteSessionToken (com.google.android.libraries.places:places, 2.x API). The
 * served Places SDK (6.x only) has another API and needs Google's Places web service, which this
 * host cannot reach; this folder holds only the members that the app calls. The stand-in answers
 * from places.json (see Places.java).
 */
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/** Groups the requests of one search session; each token is new. */
public final class AutocompleteSessionToken {

    private final String token;

    private AutocompleteSessionToken(String token) {
        this.token = token;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return token;
    }
}
