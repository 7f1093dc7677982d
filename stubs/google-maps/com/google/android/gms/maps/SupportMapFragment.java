/*
 * Stand-in for Google Maps' SupportMapFragment (play-services-maps). The real SDK needs the Google
 * Play services app on the device, which this host lacks; this folder holds only the members that
 * the app calls.
 *
 * The fragment shows a plain, empty FrameLayout. Its GoogleMap (see GoogleMap.java for the test
 * hooks: performMarkerClick, performMapClick, getMarkers, getPolygons) is made with the view and
 * starts at the camera of the GoogleMapOptions found in the arguments under "MapOptions", as in the
 * SDK. getMapAsync answers at once, on the calling thread, when the map exists; a call made
 * before the fragment has its view (for example right after an asynchronous commit) is kept and
 * answered as soon as the view is made (in onViewCreated), as the SDK answers once its map is
 * ready. The map is kept for the fragment's life.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private static final String MAP_OPTIONS = "MapOptions";

    private GoogleMap map;
    private final List<OnMapReadyCallback> pending = new ArrayList<>();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap(requireContext(), initialCamera());
        }
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : callbacks) callback.onMapReady(map);
    }

    /** Answers at once once the map exists; before that, as soon as the view is made. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (callback == null) throw new NullPointerException("callback must not be null.");
        if (map != null && getView() != null) {
            callback.onMapReady(map);
        } else {
            pending.add(callback);
        }
    }

    private CameraPosition initialCamera() {
        Bundle args = getArguments();
        if (args != null) {
            args.setClassLoader(GoogleMapOptions.class.getClassLoader());
            GoogleMapOptions options = args.getParcelable(MAP_OPTIONS);
            if (options != null && options.getCamera() != null) return options.getCamera();
        }
        return new CameraPosition(new LatLng(0, 0), 0f, 0f, 0f);
    }
}
