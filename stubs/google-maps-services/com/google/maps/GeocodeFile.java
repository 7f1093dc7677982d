/*
 * Part of the google-maps-services stand-in (see GeocodingApi.java): reads places.json from the
 * classpath once and answers geocoding requests from it.
 */
package com.google.maps;

import com.google.maps.model.GeocodingResult;
import com.google.maps.model.Geometry;
import com.google.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers geocoding from places.json rather than the web service the real library calls, loading
 * and caching the file on first use under a lock. forward returns all places whose name or address
 * contains the trimmed, lowercased text, in file order. reverse returns only the place with the
 * smallest haversine distance (the earliest one on a tie), or an empty array when the file lists
 * none.
 */
final class GeocodeFile {

    static final String RESOURCE = "places.json";
    /** Mean earth radius in metres, as android-maps-utils uses. */
    private static final double EARTH_RADIUS = 6371009;

    private static List<JSONObject> places;

    private GeocodeFile() {
    }

    static GeocodingResult[] forward(String text) throws IOException {
        String q = text.trim().toLowerCase(Locale.ROOT);
        List<GeocodingResult> results = new ArrayList<>();
        if (q.isEmpty()) return new GeocodingResult[0];
        for (JSONObject p : places()) {
            if (p.optString("name").toLowerCase(Locale.ROOT).contains(q)
                    || p.optString("address").toLowerCase(Locale.ROOT).contains(q)) {
                results.add(result(p));
            }
        }
        return results.toArray(new GeocodingResult[0]);
    }

    static GeocodingResult[] reverse(LatLng point) throws IOException {
        JSONObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JSONObject p : places()) {
            double d = distance(point.lat, point.lng, p.optDouble("lat"), p.optDouble("lng"));
            if (d < best) {
                best = d;
                nearest = p;
            }
        }
        return nearest == null ? new GeocodingResult[0] : new GeocodingResult[]{result(nearest)};
    }

    private static GeocodingResult result(JSONObject p) {
        GeocodingResult r = new GeocodingResult();
        r.formattedAddress = p.optString("address");
        r.placeId = p.optString("id");
        r.geometry = new Geometry();
        r.geometry.location = new LatLng(p.optDouble("lat"), p.optDouble("lng"));
        return r;
    }

    /** Haversine distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static synchronized List<JSONObject> places() throws IOException {
        if (places != null) return places;
        InputStream in = GeocodeFile.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in == null && Thread.currentThread().getContextClassLoader() != null) {
            in = Thread.currentThread().getContextClassLoader().getResourceAsStream(RESOURCE);
        }
        if (in == null) throw new IOException(RESOURCE + " is not on the classpath");
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = is.read(buf)) != -1; ) out.write(buf, 0, n);
            JSONArray array = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8))
                    .getJSONArray("places");
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(array.getJSONObject(i));
            places = list;
            return places;
        } catch (JSONException e) {
            throw new IOException("cannot read " + RESOURCE + ": " + e, e);
        }
    }
}
