/*
 * Stand-in for PendingResult of google-maps-services (com.google.maps:google-maps-services), the Java client
 * of Google's Geocoding web service, which this host cannot reach; this folder holds only the
 * members that the app calls. Answers come from places.json (see GeocodingApi.java).
 */
package com.google.maps;

import com.google.maps.errors.ApiException;

import java.io.IOException;

/** A request that has not run yet. */
public interface PendingResult<T> {

    /** Runs the request on the calling thread and answers its result. */
    T await() throws ApiException, InterruptedException, IOException;
}
