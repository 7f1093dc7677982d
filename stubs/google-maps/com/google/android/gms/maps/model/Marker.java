/*
 * Stand-in for Google Maps' Marker (play-services-maps). The real SDK needs the Google Play services
 * app on the device, which this host lacks; this folder holds only the members that the app calls.
 */
package com.google.android.gms.maps.model;

/**
 * A marker on a GoogleMap. It is made only by GoogleMap.addMarker, which keeps it until remove()
 * or GoogleMap.clear(). getIcon() is stand-in only (the SDK has no getter), so that a test can
 * tell which icon a marker shows.
 */
public final class Marker {

    /** Told when a marker is removed, so that its map drops it. */
    public interface Owner {
        void onRemoved(Marker marker);
    }

    private final Owner owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean visible;
    private Object tag;
    private boolean removed;

    /** Made by GoogleMap.addMarker. */
    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.visible = options.isVisible();
    }

    /** Takes the marker off its map. Calling it again does nothing. */
    public void remove() {
        if (removed) return;
        removed = true;
        if (owner != null) owner.onRemoved(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor iconDescriptor) {
        this.icon = iconDescriptor;
    }

    /** Stand-in only: the icon last given, or null for the default marker. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "Marker{position=" + position + ", icon=" + icon + ", visible=" + visible
                + ", tag=" + tag + (removed ? ", removed" : "") + "}";
    }
}
