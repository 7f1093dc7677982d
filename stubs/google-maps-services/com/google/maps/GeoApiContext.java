/*
 * Stand-in for GeoApiContext of google-maps-services (com.google.maps:google-maps-services), the Java client
 * of Google's Geocoding web service, which this host cannot reach; this folder holds only the
 * members that the app calls. Answers come from places.json (see GeocodingApi.java).
 */
package com.google.maps;

/** The settings shared by requests: here only the API key. */
public class GeoApiContext {

    private final String apiKey;

    GeoApiContext(String apiKey) {
        this.apiKey = apiKey;
    }

    String getApiKey() {
        return apiKey;
    }

    /** Ends the context; this stand-in holds no connections or threads to release. */
    public void shutdown() {
    }

    public static class Builder {
        private String apiKey;

        public Builder() {
        }

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public GeoApiContext build() {
            return new GeoApiContext(apiKey);
        }
    }
}
