package com.ixrotix.hungrysd17.address.setPickup.pickup;

import com.google.android.gms.maps.model.LatLng;
import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.repo.address.model.ServiceLocation;

import java.util.List;

public interface SetPickupContract$View extends BaseContract$IView {
    void showPickupLocation(LatLng latLng);

    void showSearchedLocation(LatLng latLng, boolean isSearched);

    void showStreetView(ServiceLocation loc);

    void showAddressDetail(ServiceLocation loc, LatLng latLng);

    void showError(Throwable e);

    /**
     * When centroid is null, the map centers on the first active location, so the list must not be
     * empty then.
     */
    void showLocations(List<ServiceLocation> activeLocations,
                       LatLng centroid,
                       ServiceLocation nearbyServiceLocation);

    void showRequestPickup(LatLng unServedLocation);

    void showNewPickupSpots(LatLng unServedLocation);

    void showStreetViewDialog(String s);

    void setServedLocations(List<ServiceLocation> locations);

    void showMessage(String msg);

    /**
     * The nearby service location must be known before this is called.
     */
    void selectNearbyLocation();
}
