/*
 * Shows service locations on a map so the user can choose a pickup point, acting as the view for
 * SetPickupPresenter. onCreate injects the presenter, restores saved fields, reads the meal mode,
 * city and isGroupon extras and inflates the layout, then initPresenterAndViews attaches the
 * presenter, seeds the user's position and builds the map fragment. The first map-ready callback
 * loads either groupon or customer locations; the presenter then calls back through the view
 * methods, which hand drawing to GoogleMapFragment. A confirmed pickup is returned to the caller
 * with result code 8125 and the activity finishes.
 */
package com.ixrotix.hungrysd17.address.setPickup.pickup;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ixrotix.hungrysd17.R;
import com.ixrotix.hungrysd17.address.requestNewPickup.RequestNewPickUpSpotsDialogFragment;
import com.ixrotix.hungrysd17.address.requestNewPickup.RequestNewPickupActivity;
import com.ixrotix.hungrysd17.address.requestNewPickup.RequestPickUpDialogFragment;
import com.ixrotix.hungrysd17.address.setPickup.pickup.search.SearchAddressActivity;
import com.ixrotix.hungrysd17.address.setPickup.pickup.streetview.StreetViewActivity;
import com.ixrotix.hungrysd17.address.setPickup.pickup.streetview.StreetViewDialogFragment;
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity;
import com.ixrotix.hungrysd17.utils.LocationUtils;
import com.ixrotix.hungrysd17.utils.MealModeUtils;
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil;
import com.ixrotix.repo.address.model.AddressDetail;
import com.ixrotix.repo.address.model.City;
import com.ixrotix.repo.address.model.ServiceLocation;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

public class SetPickupActivity
        extends BaseFragmentActivity implements SetPickupContract.View {

    /**
     * Read again from the "arg_nearby_location" extra in onCreate after state restore, so the
     * intent value replaces any saved one; the first map-ready callback turns it into the
     * fragment's currentLocation.
     */
    @State ServiceLocation nearbyServiceLocation = null;
    /**
     * Also overwritten in onCreate from the city extra after state restore.
     */
    @State String cityId;
    /**
     * Set only in the first map-ready callback, from nearbyServiceLocation, and passed to the
     * fragment as its current location.
     */
    @State LatLng nearbyLatlng = null;
    /**
     * This is saved state, but it is reset when a new map fragment is created, so a recreated
     * screen loads locations again on its first map-ready callback.
     */
    @State boolean firstTimeMapReady = false;
    /**
     * Refilled by setServedLocations and handed to the search screen.
     */
    @State ArrayList<ServiceLocation> servedLocations = new ArrayList<>();

    String mealMode;
    City city;

    boolean isGroupon;
    String grouponScheduleId;

    @Inject SetPickupPresenter presenter;
    Toolbar toolbar;
    LinearLayout searchContainer;
    Button fabButton;
    private GoogleMapFragment mapFragment;

    /**
     * EasyPermissions.hasPermissions needs both granted before initMyLocation reads any position.
     */
    public static final String[] locationPermissions2 = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Without the is_groupon extra, onCreate reads isGroupon as false and customer locations are
     * loaded.
     */
    public static Intent createIntent(Context context,
                                      String mealMode,
                                      City city
    ) {
        Intent intent = new Intent(context, SetPickupActivity.class);
        intent.putExtra("meal_mode", mealMode);
        intent.putExtra("select_city", city);
        return intent;
    }

    public static Intent createGrouponIntent(Context context,
                                             String mealMode,
                                             City city,
                                             boolean isGroupon,
                                             String grouponScheduleId) {
        Intent intent = new Intent(context, SetPickupActivity.class);
        intent.putExtra("meal_mode", mealMode);
        intent.putExtra("select_city", city);
        intent.putExtra("is_groupon", isGroupon);
        intent.putExtra("groupon_schedule_id", grouponScheduleId);
        return intent;
    }

    /**
     * Order matters: the view is attached before any other presenter call, and the selection and
     * user position are set before the map fragment is built and its ready callback can load
     * locations.
     */
    private void initPresenterAndViews() {
        presenter.attachView(this);
        presenter.initPlaces(this);
        presenter.setSelection(nearbyServiceLocation, mealMode, cityId, city.getName());
        initMyLocation();
        this.fabButton.setBackgroundResource
                (HungryUiUtil.INSTANCE.primaryButtonBackground(mealMode));
        fabButton.setOnClickListener(v -> presenter.moveToMapCenter());
        setupMap();
        setupSearchView();
    }

    /**
     * The chosen address comes back to onActivityResult under request code 101.
     */
    private void setupSearchView() {
        searchContainer.setOnClickListener(v -> {
            startActivityForResult(SearchAddressActivity.Companion.createIntent(context, servedLocations, cityId, mealMode),
                    101);

        });
    }

    /**
     * A fragment is built only when none exists, and building one clears firstTimeMapReady so its
     * ready callback loads locations. The marker cast holds because the fragment forwards only
     * ServiceLocation-tagged markers. setLocationEnabled can run before the map is ready, since
     * the fragment stores the flag and applies it in onMapReady.
     */
    private void setupMap() {
        if (mapFragment == null) {
            firstTimeMapReady = false;
            mapFragment = GoogleMapFragment.newInstance(mealMode);
            mapFragment.setMarkerClickListener(marker -> {
                presenter.showLocation(((ServiceLocation) marker.getTag()));
                return false;
            });
            mapFragment.setMapReadyCallback(() -> {
                // Guards against loading again when the fragment reports ready a second time, as
                // it does after its client reconnects in onStart.
                if (!firstTimeMapReady) {
                    if (nearbyServiceLocation != null) {
                        nearbyLatlng = new LatLng(
                                nearbyServiceLocation.getGeoPoint().getLatitude(),
                                nearbyServiceLocation.getGeoPoint().getLongitude());
                        mapFragment.setCurrentLocation(nearbyLatlng);
                    }
                    if (isGroupon) {
                        presenter.loadGrouponLocations(grouponScheduleId);
                    } else {
                        presenter.loadCustomerLocations();
                    }
                    firstTimeMapReady = true;
                }
            });
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.map_container, mapFragment);
            ft.commit();
        }
        mapFragment.setLocationEnabled(true);
    }

    /**
     * Uses only cached last-known positions: the network provider first, then GPS, then the best
     * enabled provider for default Criteria; for example, with only GPS enabled the GPS fix is
     * used. With no fix the city's coordinates from LocationUtils are used, and without permission
     * no position is set.
     */
    @SuppressLint("all")
    protected void initMyLocation() {
        if (EasyPermissions.hasPermissions(this, locationPermissions2)) {
            Location location = null;
            LocationManager locationManager =
                    (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = locationManager.getProviders(true);
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            } else {
                String bestProvider = locationManager.getBestProvider(new Criteria(), true);
                if (bestProvider != null) {
                    location = locationManager.getLastKnownLocation(bestProvider);
                }
            }
            if (location != null) {
                presenter.setMyLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            } else {
                LatLng cityLatLng = LocationUtils.INSTANCE.getCityLatLng(city.getName());
                presenter.setMyLocation(new LatLng(cityLatLng.latitude, cityLatLng.longitude));
            }
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(String msg) {
    }

    /**
     * The fragment keeps the point and shows it once its map is ready.
     */
    @Override
    public void showPickupLocation(LatLng latLng) {
        mapFragment.showPickupLocation(latLng);
    }

    /**
     * The fragment clears every marker on the map, then draws the searched point only when
     * isSearched is false.
     */
    @Override
    public void showSearchedLocation(LatLng latLng, boolean isSearched) {
        mapFragment.showSearchedAddress(latLng, isSearched);
    }

    @Override
    public void showStreetView(ServiceLocation loc) {
        startActivity(StreetViewActivity.Companion.createIntent(this,
                new LatLng(loc.getGeoPoint().getLatitude(), loc.getGeoPoint().getLongitude())));
    }

    /**
     * The detail sheet is added to the map fragment's child fragment manager. Confirming sends
     * back the chosen location, the latLng the sheet was opened with and the pickup time id under
     * result code 8125, then finishes; the street-view listener passes only its second argument to
     * the presenter.
     */
    @Override
    public void showAddressDetail(ServiceLocation loc, LatLng latLng) {
        AddressDetailFragment fragment =
                AddressDetailFragment.newInstance(loc, latLng, mealMode, city);
        fragment.setListeners((locId, serviceLocationResult, pickupTimeId) -> {
            Intent result = new Intent();
            result.putExtra("arg_location", serviceLocationResult);
            result.putExtra("arg_current_location", latLng);
            result.putExtra("arg_pickup_time", pickupTimeId);
            setResult(8125, result);
            finish();
        }, (sId, id, tId) -> presenter.showStreetView(id));
        FragmentManager fm = mapFragment.getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(fragment, "AddressDetailFragment");
        ft.commit();
    }

    /**
     * A TimeoutException gets a dialog that back and outside taps cannot dismiss, whose OK reloads
     * the same set of locations as the first map-ready callback. A RemoteException shows its own
     * message; any other error shows a generic one.
     */
    @Override
    public void showError(Throwable e) {
        if (e instanceof TimeoutException) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.network_error_please_retry)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        if (isGroupon) {
                            presenter.loadGrouponLocations(grouponScheduleId);
                        } else {
                            presenter.loadCustomerLocations();
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            Toast.makeText(this, e instanceof RemoteException ? e.getMessage() :
                    getString(R.string.err_msg_system_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLocations(List<ServiceLocation> locations, LatLng latLng, ServiceLocation nearbyServiceLocation) {
        mapFragment.showLocations(locations, latLng, nearbyServiceLocation);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void showRequestPickup(LatLng latLng) {
        showRequestDialog(latLng);
    }

    @Override
    public void showNewPickupSpots(LatLng latLng) {
        RequestNewPickUpSpotsDialogFragment
                .Companion
                .newInstance(mealMode, latLng, cityId)
                .show(getSupportFragmentManager(), "RequestNewPickUpSpotsDialogFragment");
    }

    /**
     * Like the detail sheet, the dialog lives in the map fragment's child fragment manager; its
     * button opens RequestNewPickupActivity with the same meal mode, point and city id.
     */
    public void showRequestDialog(LatLng latLng) {
        RequestPickUpDialogFragment fragment = RequestPickUpDialogFragment.Companion.newInstance(latLng, mealMode);
        fragment.setClickListener(view -> startActivity(RequestNewPickupActivity.createIntent(this, mealMode, latLng, cityId)));
        FragmentManager fm = mapFragment.getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(fragment, RequestPickUpDialogFragment.Companion.getDialogTag());
        ft.commit();
    }

    @Override
    public void showStreetViewDialog(String url) {
        StreetViewDialogFragment
                .Companion
                .newInstance(url)
                .show(getSupportFragmentManager(), StreetViewDialogFragment.Companion.getTAG());
    }

    /**
     * Clears and refills the same list object, so the saved state and the next search hold only
     * the latest batch.
     */
    @Override
    public void setServedLocations(List<ServiceLocation> locations) {
        servedLocations.clear();
        servedLocations.addAll(locations);
    }

    /**
     * A non-OK result from the search screen, such as the user backing out, is reported to the
     * presenter as "not found".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the address search screen
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                AddressDetail addressDetail = data.getParcelableExtra("result_address");
                if (addressDetail != null) {
                    presenter.onAddressSelected(addressDetail, addressDetail.getServiceLocation());
                }
            } else {
                presenter.showError("not found");
            }
        }
        // A successful result for request 8123 sets this activity's own result to -51 without
        // finishing it.
        if (requestCode == 8123 && resultCode == RESULT_OK) {
            setResult(-51);
        }
    }

    /**
     * Order matters: injection and state restore come first, then the intent extras, which replace
     * the restored nearbyServiceLocation and cityId, then the layout, since initPresenterAndViews
     * uses the views found here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        Icepick.restoreInstanceState(this, savedInstanceState);
        Intent intent = getIntent();
        isGroupon = intent.getBooleanExtra("is_groupon", false);
        grouponScheduleId = intent.getStringExtra("groupon_schedule_id");
        mealMode = intent.getStringExtra("meal_mode");
        city = intent.getParcelableExtra("select_city");
        cityId = city.getId();
        nearbyServiceLocation = intent.getParcelableExtra("arg_nearby_location");
        MealModeUtils.INSTANCE.setMealMode(activity, mealMode);
        setContentView(R.layout.activity_set_pickup);
        toolbar = findViewById(R.id.toolbar);
        searchContainer = findViewById(R.id.search_view_container);
        fabButton = findViewById(R.id.fab_lunch);
        setSupportActionBar(toolbar);
        initPresenterAndViews();
    }

    /**
     * Pairs with attachView in initPresenterAndViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * The toolbar's home button behaves like back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * The selected marker is the one whose position matched nearbyLatlng in showLocations; when it
     * is null, selectMarker flags nothing. The camera move retries every second until the map is
     * ready.
     */
    @Override
    public void selectNearbyLocation() {
        Marker marker = mapFragment.getSelectedMarker();
        mapFragment.selectMarker(marker, nearbyServiceLocation);
        mapFragment.moveCameraTo(new LatLng(
                nearbyServiceLocation.getGeoPoint().getLatitude(),
                nearbyServiceLocation.getGeoPoint().getLongitude()));
    }
}
