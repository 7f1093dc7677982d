/*
 * Stand-in for Google Maps' UiSettings (play-services-maps). The real SDK needs the Google Play
 * services app on the device, which this host lacks; this folder holds only the members that the
 * app calls.
 */
package com.google.android.gms.maps;

/** The map's user-interface switches, got from GoogleMap.getUiSettings(). */
public final class UiSettings {

    // The SDK shows the my-location button by default (when the my-location layer is on).
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
