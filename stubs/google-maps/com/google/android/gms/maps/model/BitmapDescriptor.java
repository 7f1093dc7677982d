/*
 * Stand-in for Google Maps' BitmapDescriptor (play-services-maps). The real SDK needs the Google
 * Play services app on the device, which this host lacks; this folder holds only the members that
 * the app calls.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * An image for a marker, made by BitmapDescriptorFactory. The SDK's descriptor is opaque; this one
 * remembers its source so that a test can tell which icon a marker shows (stand-in only:
 * getResourceId() and getBitmap() are not in the SDK).
 */
public final class BitmapDescriptor {

    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** Stand-in only: the drawable resource id given to fromResource, or 0. */
    public int getResourceId() {
        return resourceId;
    }

    /** Stand-in only: the bitmap given to fromBitmap, or null. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public String toString() {
        return bitmap != null ? "BitmapDescriptor{bitmap=" + bitmap + "}"
                : "BitmapDescriptor{resourceId=0x" + Integer.toHexString(resourceId) + "}";
    }
}
