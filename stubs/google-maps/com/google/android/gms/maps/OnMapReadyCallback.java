/*
 * Stand-in for Google Maps' OnMapReadyCallback (play-services-maps). The real SDK needs the Google
 * Play services app on the device, which this host lacks.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
