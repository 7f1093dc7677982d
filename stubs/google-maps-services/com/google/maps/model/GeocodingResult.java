/*
 * Stand-in for GeocodingResult of google-maps-services (com.google.maps:google-maps-services), the Java client
 * of Google's Geocoding web service, which this host cannot reach; this folder holds only the
 * members that the app calls. Answers come from places.json (see GeocodingApi.java).
 */
package com.google.maps.model;

import java.io.Serializable;

/** One geocoding answer. */
public class GeocodingResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The full address, e.g. "100 Park Blvd, San Diego, CA 92101, USA". */
    public String formattedAddress;
    public Geometry geometry;
    public String placeId;

    public GeocodingResult() {
    }

    @Override
    public String toString() {
        return "[GeocodingResult placeId=" + placeId + " " + formattedAddress + ", " + geometry + "]";
    }
}
