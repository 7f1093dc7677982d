/*
 * Stand-in for Google Maps' GoogleMap (play-services-maps). The real SDK needs the Google Play
 * services app on the device, which this host lacks; this folder holds only the members that the
 * app calls.
 *
 * The map draws nothing. It keeps its markers, polygons, camera, style and settings in memory.
 *
 * Test hooks (stand-in only, not in the SDK):
 *  - performMarkerClick(Marker): a user's tap on a marker. The OnMarkerClickListener runs; if
 *    there is none, or it returns false, the map does its default and centres the camera on the
 *    marker (zoom kept). A removed or hidden marker cannot be tapped: nothing runs and the call
 *    returns false.
 *  - performMapClick(LatLng): a user's tap on the map away from any marker. The
 *    OnMapClickListener runs.
 *  - getMarkers() / getPolygons(): what the map shows now, in the order added.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        /** True if the listener consumed the tap; false lets the map do its default. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private final Context context;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Marker.Owner markerOwner = markers::remove;
    private final Polygon.Owner polygonOwner = polygons::remove;
    private CameraPosition camera;
    private boolean myLocationEnabled;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;

    /** Made by SupportMapFragment; context is the fragment's. */
    GoogleMap(Context context, CameraPosition camera) {
        this.context = context;
        this.camera = camera;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Moves the camera at once. */
    public void moveCamera(CameraUpdate update) {
        if (update == null) throw new NullPointerException("CameraUpdate must not be null");
        camera = update.applyTo(camera);
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        Marker marker = new Marker(markerOwner, options);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(polygonOwner, options);
        polygons.add(polygon);
        return polygon;
    }

    /** Removes every marker and polygon. */
    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
        for (Polygon p : new ArrayList<>(polygons)) p.remove();
    }

    /**
     * Sets the style. Answers false, keeping the old style, when the JSON is not a JSON array of
     * style rules (as the SDK fails to parse it); null goes back to the default style.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style == null) return true;
        try {
            new JSONArray(style.getJson());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Turns the my-location layer on or off. As in the SDK, turning it on without
     * ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION throws SecurityException.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !hasLocationPermission()) {
            throw new SecurityException(
                    "my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        this.myLocationEnabled = enabled;
    }

    private boolean hasLocationPermission() {
        if (context == null) return false;
        int pid = Process.myPid();
        int uid = Process.myUid();
        return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid)
                == PackageManager.PERMISSION_GRANTED
                || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** A later call replaces the listener; null removes it. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    /** A later call replaces the listener; null removes it. */
    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    // ---- Test hooks (stand-in only) ----

    /**
     * A user's tap on the marker: runs the OnMarkerClickListener and, unless it returns true,
     * centres the camera on the marker. Answers whether the listener consumed the tap. A marker
     * that is not on this map or is hidden cannot be tapped: nothing runs and it answers false.
     */
    public boolean performMarkerClick(Marker marker) {
        if (marker == null || !markers.contains(marker) || !marker.isVisible()) return false;
        boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        if (!consumed) {
            camera = new CameraPosition(marker.getPosition(), camera.zoom, camera.tilt, camera.bearing);
        }
        return consumed;
    }

    /** A user's tap on the map at the point, away from any marker. */
    public void performMapClick(LatLng point) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(point);
    }

    /** The markers on the map now, in the order added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** The polygons on the map now, in the order added. */
    public List<Polygon> getPolygons() {
        return Collections.unmodifiableList(new ArrayList<>(polygons));
    }
}
