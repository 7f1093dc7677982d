/*
 * Stand-in for Google Maps' Polygon (play-services-maps). The real SDK needs the Google Play services
 * app on the device, which this host lacks; this folder holds only the members that the app calls.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A polygon on a GoogleMap, made only by GoogleMap.addPolygon and kept until remove() or
 * GoogleMap.clear(). The app only adds polygons; the getters (all in the SDK) let a test read
 * them back.
 */
public final class Polygon {

    /** Told when a polygon is removed, so that its map drops it. */
    public interface Owner {
        void onRemoved(Polygon polygon);
    }

    private final Owner owner;
    private final List<LatLng> points;
    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;
    private final boolean geodesic;
    private final boolean clickable;
    private boolean removed;

    /** Made by GoogleMap.addPolygon. */
    public Polygon(Owner owner, PolygonOptions options) {
        this.owner = owner;
        this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        this.strokeWidth = options.getStrokeWidth();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
        this.geodesic = options.isGeodesic();
        this.clickable = options.isClickable();
    }

    public void remove() {
        if (removed) return;
        removed = true;
        if (owner != null) owner.onRemoved(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    public boolean isClickable() {
        return clickable;
    }
}
