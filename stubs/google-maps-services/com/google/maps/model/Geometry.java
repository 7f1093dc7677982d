/*
 * Stand-in for Geometry of google-maps-services (com.google.maps:google-maps-services), the Java client
 * of Google's Geocoding web service, which this host cannot reach; this folder holds only the
 * members that the app calls. Answers come from places.json (see GeocodingApi.java).
 */
package com.google.maps.model;

import java.io.Serializable;

/** Where a result lies. */
public class Geometry implements Serializable {
    private static final long serialVersionUID = 1L;

    public LatLng location;

    public Geometry() {
    }

    @Override
    public String toString() {
        return "[Geometry: " + location + "]";
    }
}
