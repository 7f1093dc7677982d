/*
 * Builds a Street View panorama fragment whose arguments Bundle carries the given panorama options
 * under the key StreetViewPanoramaOptions.
 */
package com.ixrotix.hungrysd17.address.setPickup.pickup.streetview;

import android.os.Bundle;

import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

public final class GoogleStreetViewFragment extends StreetViewPanoramaFragment {
    public static GoogleStreetViewFragment newInstance(StreetViewPanoramaOptions options) {
        Bundle bundle = new Bundle();
        // The options travel as a Parcelable in the arguments, so they survive fragment
        // re-creation.
        bundle.putParcelable("StreetViewPanoramaOptions", options);
        GoogleStreetViewFragment fragment = new GoogleStreetViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
