/*
 * Stand-in for Google Maps' StreetViewPanorama (play-services-maps). The real SDK needs the Google
 * Play services app on the device, which this host lacks; the app calls nothing on the panorama,
 * so it has no members of the SDK's. It shows no imagery.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class StreetViewPanorama {

    private final LatLng position;

    StreetViewPanorama(LatLng position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "StreetViewPanorama{position=" + position + "}";
    }
}
