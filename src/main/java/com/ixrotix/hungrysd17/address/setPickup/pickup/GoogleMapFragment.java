/*
 * Wraps a support map fragment so that the map is requested only after a location-services client
 * connects: onStart connects the client, onConnected calls getMapAsync, and onMapReady stores the
 * map, installs click listeners and replays any location flag or pickup point set earlier. Service
 * locations become markers tagged with their ServiceLocation, and the meal mode read from the
 * arguments picks every pin and flag drawable. One marker at a time, serviceMarker, shows a flag,
 * and clicking another marker or the map turns it back into a pin. Calls made before the map
 * exists are held in fields or, for camera moves, retried on a timer.
 */
package com.ixrotix.hungrysd17.address.setPickup.pickup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixrotix.hungrysd17.R;
import com.ixrotix.hungrysd17.utils.LocationUtils;
import com.ixrotix.repo.address.model.NewArea;
import com.ixrotix.repo.address.model.ServiceLocation;
import com.galvatec.utillib.functors.Action0;

import java.util.List;

public class GoogleMapFragment extends SupportMapFragment implements OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    /**
     * Request code shared by the resolution and error-dialog calls in onConnectionFailed and
     * checked in onActivityResult, where a matching RESULT_OK reconnects the client.
     */
    private static int GMSCORE_REQUEST = 0xb;
    /**
     * Outside listener told about taps on service markers; while it is null, markerClickHandler
     * does nothing at all.
     */
    private GoogleMap.OnMarkerClickListener markerClickListener = null;
    /**
     * Set from the "meal_mode" argument in onCreate and read by every icon choice; any value other
     * than LUNCH, DINNER or GROUPON falls through to the night drawables.
     */
    private String mealMode = "LUNCH";
    /**
     * Marker whose position exactly equalled currentLocation in the last showLocations call; read
     * back by the hosting activity.
     */
    private Marker selectedMarker;
    /**
     * Marker currently drawn with a flag; its icon goes back to a pin when another marker is
     * selected or the map is tapped.
     */
    private Marker serviceMarker;

    /**
     * Kept so onMapReady can apply a value that was set before the map existed.
     */
    private boolean locationEnabled = false;
    /**
     * Last point passed to showPickupLocation, replayed by onMapReady.
     */
    private LatLng pendingLocation;
    private Action0 mapReadyCallback;
    private GoogleApiClient apiClient;
    private GoogleMap map;
    private LatLng currentLocation;
    private Marker searchMarker;
    private boolean searchMode = false;
    /**
     * Captured in onCreate and used by isServiceable.
     */
    private Context context;
    /**
     * Stops the delayed retries of moveCameraTo once onDestroy has run.
     */
    private boolean destroyed = false;

    /**
     * Only markers tagged with a ServiceLocation are selected and reported, and only when an
     * outside listener is set. Returning false does not consume the tap, so the map's default
     * marker behaviour still runs.
     */
    private GoogleMap.OnMarkerClickListener markerClickHandler = marker -> {
        if (markerClickListener != null) {
            Object tag = marker.getTag();
            if (tag instanceof ServiceLocation) {
                selectMarker(marker, (ServiceLocation) tag);
                markerClickListener.onMarkerClick(marker);
            }
        }
        return false;
    };

    /**
     * Moves the view with id 2 under the fragment's root view to the bottom-left corner, with
     * margins from the dimension resources, and, when it is an ImageView, swaps its image for the
     * meal mode's locate drawable. Only width and height are copied from the old params, so
     * earlier layout rules are dropped. It needs the fragment's view, so it runs from onMapReady;
     * if no such child exists the layout is left alone.
     */
    @SuppressLint("all")
    private void initLocateButton() {
        View mapView = this.getView();

        View myLocationButton = mapView.findViewById(2);
        if (myLocationButton == null) return;

        Resources resources = getResources();
        RelativeLayout.LayoutParams oldParams = (RelativeLayout.LayoutParams) myLocationButton.getLayoutParams();
        RelativeLayout.LayoutParams newParams = new RelativeLayout.LayoutParams(oldParams.width, oldParams.height);
        newParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        newParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        newParams.setMargins(resources.getDimensionPixelSize(R.dimen.google_map_dimen_left_padding),
                0, 0, resources.getDimensionPixelSize(R.dimen.google_map_dimen_bottom_padding));
        myLocationButton.setLayoutParams(newParams);

        if (myLocationButton instanceof ImageView) {
            // Reads the meal mode from the arguments rather than the field; LUNCH gives locate_me,
            // any other value the dinner drawable.
            String mealMode = getArguments().getString("meal_mode");
            ((ImageView) myLocationButton).setImageResource("LUNCH".equals(mealMode) ? R.drawable.locate_me : R.drawable.locate_me_dinner);
        }
    }

    /**
     * Hides and removes the search marker; the field keeps pointing at the removed marker until it
     * is replaced.
     */
    private void clearSearchMarker() {
        if (searchMarker != null) {
            searchMarker.setVisible(false);

            searchMarker.remove();
        }
    }

    private boolean hasMealMode() {
        return "LUNCH".equals(mealMode) || "DINNER".equals(mealMode);
    }

    /**
     * Pin for a serviceable location. The train flag wins in LUNCH and DINNER; for example DINNER
     * with train disabled gives new_pin_dinner. GROUPON ignores newArea, and any other mode, null
     * included, gives new_pin_night.
     */
    private int getPinResId(String mealMode, NewArea newArea) {
        if ("LUNCH".equals(mealMode)) {
            if (newArea.getTrainEnable())
                return R.drawable.new_pin_train;
            else
                return R.drawable.new_pin;
        } else if ("DINNER".equals(mealMode)) {
            if (newArea.getTrainEnable())
                return R.drawable.new_pin_train;
            else
                return R.drawable.new_pin_dinner;
        } else if ("GROUPON".equals(mealMode)) {
            return R.drawable.icon_preset_point;
        }
        return R.drawable.new_pin_night;
    }

    /**
     * Flag counterpart of getPinResId with the same branch order: train flag first in LUNCH and
     * DINNER, preset flag for GROUPON, night flag otherwise.
     */
    private int getFlagResId(String mealMode, NewArea newArea) {
        if ("LUNCH".equals(mealMode)) {
            if (newArea.getTrainEnable()) {
                return R.drawable.flag_train;
            } else {
                return R.drawable.flag;
            }
        } else if ("DINNER".equals(mealMode)) {
            if (newArea.getTrainEnable()) {
                return R.drawable.flag_train;
            } else {
                return R.drawable.flag_dinner;
            }
        } else if ("GROUPON".equals(mealMode)) {
            return R.drawable.icon_preset_flag;
        } else {
            return R.drawable.flag_night;
        }
    }

    /**
     * Restores a flagged marker to its pin using the same precedence as showLocations: preset
     * locations first, then serviceable pins, then closed pins, where only LUNCH and DINNER tell
     * train areas apart.
     */
    private void refreshMarkerIcon(Marker mk) {
        int markerResId;
        ServiceLocation serviceLocation = (ServiceLocation) mk.getTag();
        if (serviceLocation != null && serviceLocation.isPre()) {
            markerResId = R.drawable.icon_preset_point;
        } else if (isServiceable(serviceLocation)) {
            markerResId = getPinResId(mealMode, serviceLocation.getNewArea());
        } else {
            if ("LUNCH".equals(mealMode) || "DINNER".equals(mealMode)){
                if (serviceLocation.getNewArea().getTrainEnable()) {
                    markerResId = R.drawable.closed_pin_train;
                } else {
                    markerResId = R.drawable.closed_pin;
                }
            } else {
                markerResId = R.drawable.closed_pin;
            }

        }
        mk.setIcon(BitmapDescriptorFactory.fromResource(markerResId));
    }

    /**
     * In GROUPON mode every location counts as serviceable, so closed pins and flags never appear
     * there.
     */
    private boolean isServiceable(ServiceLocation serviceLocation) {
        return LocationUtils.INSTANCE.isServiceLocationAvailable(context, serviceLocation) || "GROUPON".equals(mealMode);
    }

    /**
     * The initial camera is set at zoom 0 through GoogleMapOptions under the "MapOptions"
     * argument; the meal mode goes under "meal_mode" for onCreate and initLocateButton.
     */
    public static GoogleMapFragment newInstance(String mealMode) {
        Bundle args = new Bundle();

        GoogleMapOptions options = new GoogleMapOptions();
        CameraPosition cameraPosition = CameraPosition.builder()
                .target(new LatLng(50.0, 270.0))
                .zoom(0).build();
        options.camera(cameraPosition);

        args.putParcelable("MapOptions", options);
        args.putString("meal_mode", mealMode);
        GoogleMapFragment fragment = new GoogleMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public LatLng getCurrentLocation() {
        return currentLocation;
    }

    public Marker getSelectedMarker() {
        return selectedMarker;
    }

    public void setMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /**
     * Restores the previous flag marker to a pin first, then records the new one and picks its
     * flag with the same precedence as refreshMarkerIcon. A null marker still replaces
     * serviceMarker, leaving no marker flagged, and returns before any icon is set.
     */
    public void selectMarker(Marker marker, ServiceLocation location) {
        if (serviceMarker != null && serviceMarker.getTag() instanceof ServiceLocation) {
            refreshMarkerIcon(serviceMarker);
        }
        serviceMarker = marker;
        int flagResId;
        if (location.isPre()) {
            flagResId = R.drawable.icon_preset_flag;
        } else if (isServiceable(location)) {
            flagResId = getFlagResId(mealMode, location.getNewArea());
        } else {
            if ("LUNCH".equals(mealMode) || "DINNER".equals(mealMode)){
                if (location.getNewArea().getTrainEnable()) {
                    flagResId = R.drawable.closed_flag_train;
                } else {
                    flagResId = R.drawable.closed_flag;
                }
            } else {
                flagResId = R.drawable.closed_flag;
            }
        }
        if (marker == null) return;
        marker.setIcon(BitmapDescriptorFactory.fromResource(flagResId));
    }

    public void setMapReadyCallback(Action0 callback) {
        this.mapReadyCallback = callback;
    }

    /**
     * Adds one marker per location, each tagged with its ServiceLocation so click handling and
     * refreshMarkerIcon can read it back, then centres the camera at zoom 13. Does nothing until
     * the map is ready.
     */
    public void showLocations(List<ServiceLocation> serviceLocations, LatLng centroid, ServiceLocation nearestLocation) {
        if (map == null) return;
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        for (ServiceLocation loc : serviceLocations) {
            LatLng latLng = new LatLng(
                    loc.getGeoPoint().getLatitude(),
                    loc.getGeoPoint().getLongitude());

            // Starts from the meal-mode pin, then lets preset and unserviceable locations override
            // it.
            int pinResId = getPinResId(mealMode, loc.getNewArea());
            if (loc.isPre()) {
                pinResId = R.drawable.icon_preset_point;
            } else if (!isServiceable(loc)) {
                if ("LUNCH".equals(mealMode) || "DINNER".equals(mealMode)) {
                    if(loc.getNewArea().getTrainEnable()) {
                        pinResId = R.drawable.closed_pin_train;
                    } else {
                        pinResId = R.drawable.closed_pin;
                    }
                } else {
                    pinResId = R.drawable.closed_pin;
                }
            }
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(pinResId)));
            marker.setTag(loc);
            marker.setVisible(true);
            boundsBuilder.include(latLng);

            // Coordinates are compared with exact double equality, so only a marker at precisely
            // currentLocation becomes the selected marker.
            LatLng cl = getCurrentLocation();
            if (cl != null && cl.latitude == latLng.latitude && cl.longitude == latLng.longitude) {
                setSelectedMarker(marker);
            }
            // A match on the nearest location runs the marker through the click handler, so it is
            // flagged and reported as if tapped; several locations at the same point would each be
            // reported in turn.
            if (nearestLocation != null && nearestLocation.getGeoPoint().getLatitude() == loc.getGeoPoint().getLatitude() && nearestLocation.getGeoPoint().getLongitude() == loc.getGeoPoint().getLongitude()) {
                markerClickHandler.onMarkerClick(marker);
            }
        }

        // With a centroid the camera goes there; without one it goes to the first location in the
        // list.
        LatLng cameraLocation = centroid;
        if (centroid != null) {
            boundsBuilder.include(centroid);
        } else {
            cameraLocation = new LatLng(
                    serviceLocations.get(0).getGeoPoint().getLatitude(),
                    serviceLocations.get(0).getGeoPoint().getLongitude());
        }

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraLocation, 13));
    }

    /**
     * map.clear() removes every marker, service markers included. A marker at latLng is added only
     * when isSearchMode is false, and the flag is kept for later showPickupLocation calls.
     */
    public void showSearchedAddress(LatLng latLng, boolean isSearchMode) {
        this.searchMode = isSearchMode;
        if (map != null) {
            map.clear();
            if (!this.searchMode) {
                searchMarker = map.addMarker(
                        new MarkerOptions().position(latLng)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.searched_address)));
                searchMarker.setVisible(true);
            }
        }
    }

    public void setSelectedMarker(Marker selectedMarker) {
        this.selectedMarker = selectedMarker;
    }

    /**
     * The flag is stored before the null check so onMapReady can reapply it. Each call also
     * reloads the map style from R.raw.style_json. Enabling the my-location layer throws
     * SecurityException without location permission; the exception is logged and the button
     * setting stays as set.
     */
    public void setLocationEnabled(boolean enabled) {
        this.locationEnabled = enabled;
        if (map == null) {
            return;
        }
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.style_json));

        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(enabled);

        try {
            map.setMyLocationEnabled(enabled);
        } catch (SecurityException e) {
            Log.e("GoogleMapFragment", e.getMessage());
        }
    }

    /**
     * Saves the point first so onMapReady can replay it; once a map exists, the old search marker
     * is removed, a new one is drawn unless searchMode is set, and the camera moves to the point
     * at zoom 13.
     */
    public void showPickupLocation(LatLng latLng) {
        pendingLocation = latLng;
        if (map != null) {
            clearSearchMarker();
            if (!searchMode) {
                searchMarker =
                        map.addMarker(new MarkerOptions()
                                .position(latLng)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.searched_address)));
            }

            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
        }
    }

    /**
     * Until the map is ready, this retries every 1000 ms on a new Handler bound to the calling
     * thread's looper. Retries stop only once the map exists or the fragment is detached or
     * destroyed.
     */
    public void moveCameraTo(LatLng location) {
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 13));
        } else {

            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (!destroyed && !this.isDetached()) {
                    moveCameraTo(location);
                }
            }, 1000);
        }
    }

    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful resolution started by onConnectionFailed reconnects; other results
        // leave the client disconnected.
        if (requestCode == GMSCORE_REQUEST && resultCode == Activity.RESULT_OK) {
            apiClient.connect();
        }
    }

    /**
     * The map is requested only here, so it never becomes ready while the client fails to connect.
     */
    @Override
    public void onConnected(Bundle bundle) {
        getMapAsync(this);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // A resolvable failure starts its resolution from the host activity; otherwise an error
        // dialog is shown with the same request code.
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(this.getActivity(), GMSCORE_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                Log.e("GoogleMapFragment", e.toString());
            }
        } else {
            GooglePlayServicesUtil.showErrorDialogFragment(result.getErrorCode(), this.getActivity(), this, GMSCORE_REQUEST, null);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Toast.makeText(getContext(), R.string.google_map_connect_suspended, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared here so a newly created fragment lets the delayed camera retries run.
        destroyed = false;
        context = getContext();
        Bundle args = getArguments();
        if (args != null) {
            mealMode = args.getString("meal_mode");
        }
        // enableAutoManage ties the client to the host activity with this fragment as failure
        // listener, and addConnectionCallbacks routes onConnected here.
        apiClient = new GoogleApiClient.Builder(getContext().getApplicationContext())
                .enableAutoManage(this.getActivity(), this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        initLocateButton();
        googleMap.setOnMarkerClickListener(markerClickHandler);
        // Tapping empty map turns the flag back into a pin; serviceMarker itself is kept.
        googleMap.setOnMapClickListener(latLng -> {
            if (serviceMarker != null && serviceMarker.getTag() instanceof ServiceLocation) {
                refreshMarkerIcon(serviceMarker);
            }
        });
        setLocationEnabled(locationEnabled);
        if (pendingLocation != null) {
            showPickupLocation(pendingLocation);
        }

        if (this.mapReadyCallback != null) {
            this.mapReadyCallback.apply();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-management and disconnects while paused; onStart connects again, and the new
        // onConnected calls getMapAsync once more, so onMapReady can run again.
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.stopAutoManage(this.getActivity());
            apiClient.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (apiClient != null && !apiClient.isConnected()) {
            apiClient.connect();
        }
    }
}
