/*
 * Stand-in for ApiException of google-maps-services (com.google.maps:google-maps-services), the Java client
 * of Google's Geocoding web service, which this host cannot reach; this folder holds only the
 * members that the app calls. Answers come from places.json (see GeocodingApi.java).
 */
package com.google.maps.errors;

/** A failed web-service call. The stand-in never fails this way (no places match = empty array). */
public class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    protected ApiException(String message) {
        super(message);
    }
}
