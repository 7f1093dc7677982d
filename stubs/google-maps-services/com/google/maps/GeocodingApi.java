/*
 * Stand-in for GeocodingApi of google-maps-services (com.google.maps:google-maps-services), the Java client
 * of Google's Geocoding web service, which this host cannot reach; this folder holds only the
 * members that the app calls. Answers come from places.json (see GeocodingApi.java).
 */
package com.google.maps;

import com.google.maps.model.LatLng;

/**
 * Geocoding against the data file places.json, loaded from the root of the classpath (it ships in
 * stubs/google-places/resources, shared with the Places stand-in).
 *  - geocode(ctx, text): the places whose name or address contains the text, case-insensitively
 *    (blank text matches nothing), in file order.
 *  - reverseGeocode(ctx, point): the one place nearest the point (great-circle distance), or none
 *    when the file has no places.
 * Each result carries the place's address as formattedAddress, its id as placeId and its point as
 * geometry.location. await() answers on the calling thread.
 */
public class GeocodingApi {

    private GeocodingApi() {
    }

    public static GeocodingApiRequest geocode(GeoApiContext context, String address) {
        return new GeocodingApiRequest(context).address(address);
    }

    public static GeocodingApiRequest reverseGeocode(GeoApiContext context, LatLng location) {
        return new GeocodingApiRequest(context).latlng(location);
    }
}
