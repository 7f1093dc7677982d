/*
 * Stand-in for GeocodingApiRequest of google-maps-services (com.google.maps:google-maps-services), the Java client
 * of Google's Geocoding web service, which this host cannot reach; this folder holds only the
 * members that the app calls. Answers come from places.json (see GeocodingApi.java).
 */
package com.google.maps;

import com.google.maps.errors.ApiException;
import com.google.maps.model.GeocodingResult;
import com.google.maps.model.LatLng;

import java.io.IOException;

/** A forward (address) or reverse (point) geocoding request, made by GeocodingApi. */
public class GeocodingApiRequest implements PendingResult<GeocodingResult[]> {

    private final GeoApiContext context;
    private String address;
    private LatLng latlng;

    public GeocodingApiRequest(GeoApiContext context) {
        this.context = context;
    }

    public GeocodingApiRequest address(String address) {
        this.address = address;
        return this;
    }

    public GeocodingApiRequest latlng(LatLng latlng) {
        this.latlng = latlng;
        return this;
    }

    /**
     * Answers the matching places (an empty array when none match, as the service's ZERO_RESULTS
     * gives). Throws IllegalStateException without an API key, and IllegalArgumentException when
     * neither an address nor a point was given.
     */
    @Override
    public GeocodingResult[] await() throws ApiException, InterruptedException, IOException {
        if (context == null || context.getApiKey() == null || context.getApiKey().isEmpty()) {
            throw new IllegalStateException("Must provide either API key or Maps for Work credentials.");
        }
        if (latlng != null) return GeocodeFile.reverse(latlng);
        if (address != null) return GeocodeFile.forward(address);
        throw new IllegalArgumentException("Request must contain 'address' or 'latlng'.");
    }
}
