/*
 * Part of the Places stand-in (see Places.java): reads places.json from the classpath once.
 */
package com.google.android.libraries.places.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the place data from a classpath file once and shares the same unmodifiable list with every
 * client, whereas the SDK keeps no local place data and looks places up through Google's web
 * service.
 */
final class PlacesFile {

    static final String RESOURCE = "places.json";

    /** One place of the data file. */
    static final class Entry {
        final String id;
        final String name;
        final String address;
        final double lat;
        final double lng;
        final String country;

        Entry(String id, String name, String address, double lat, double lng, String country) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
            this.country = country;
        }
    }

    private static List<Entry> places;

    private PlacesFile() {
    }

    /** The places, in file order. Throws IllegalStateException if the file is missing or bad. */
    static synchronized List<Entry> places() {
        if (places == null) places = Collections.unmodifiableList(load());
        return places;
    }

    private static List<Entry> load() {
        InputStream in = PlacesFile.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in == null && Thread.currentThread().getContextClassLoader() != null) {
            in = Thread.currentThread().getContextClassLoader().getResourceAsStream(RESOURCE);
        }
        if (in == null) throw new IllegalStateException(RESOURCE + " is not on the classpath");
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = is.read(buf)) != -1; ) out.write(buf, 0, n);
            JSONArray array = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8))
                    .getJSONArray("places");
            List<Entry> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(new Entry(o.getString("id"), o.getString("name"), o.getString("address"),
                        o.getDouble("lat"), o.getDouble("lng"), o.optString("country", "")));
            }
            return list;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + RESOURCE + ": " + e, e);
        }
    }
}
