/*
 * Stand-in for Play services' LocationServices (play-services-location). The real SDK needs the
 * Google Play services app on the device, which this host lacks; this folder holds only the members
 * that the app calls. The app only builds a GoogleApiClient with LocationServices.API (it reads the
 * device's location from android.location.LocationManager itself), so no location client is here.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");

    private LocationServices() {
    }
}
