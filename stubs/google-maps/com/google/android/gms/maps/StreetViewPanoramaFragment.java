/*
 * Stand-in for Google Maps' StreetViewPanoramaFragment (play-services-maps). The real SDK needs the
 * Google Play services app on the device, which this host lacks; this folder holds only the
 * members that the app calls.
 *
 * Like the SDK's, this is a framework fragment (android.app.Fragment). It shows a plain, empty
 * FrameLayout; its panorama opens at the position of the StreetViewPanoramaOptions found in the
 * arguments under "StreetViewPanoramaOptions". getStreetViewPanoramaAsync answers at once, on the
 * calling thread, when the view exists; a call made before that (for example right after an
 * asynchronous commit) is kept and answered as soon as the view is made (in onViewCreated).
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class StreetViewPanoramaFragment extends Fragment {

    private static final String OPTIONS = "StreetViewPanoramaOptions";

    private StreetViewPanorama panorama;
    private final List<OnStreetViewPanoramaReadyCallback> pending = new ArrayList<>();

    public StreetViewPanoramaFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (panorama == null) {
            StreetViewPanoramaOptions options = null;
            Bundle args = getArguments();
            if (args != null) {
                args.setClassLoader(StreetViewPanoramaOptions.class.getClassLoader());
                options = args.getParcelable(OPTIONS);
            }
            panorama = new StreetViewPanorama(options != null ? options.getPosition() : null);
        }
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnStreetViewPanoramaReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnStreetViewPanoramaReadyCallback callback : callbacks) {
            callback.onStreetViewPanoramaReady(panorama);
        }
    }

    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        if (callback == null) throw new NullPointerException("callback must not be null.");
        if (panorama != null && getView() != null) {
            callback.onStreetViewPanoramaReady(panorama);
        } else {
            pending.add(callback);
        }
    }
}
