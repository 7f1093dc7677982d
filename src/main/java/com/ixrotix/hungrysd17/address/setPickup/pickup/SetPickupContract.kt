/*
 * Declares the pickup-map screen's view calls: marking served and searched locations, street view,
 * address details, errors, and the request-pickup or new-spot prompts for an unserved point.
 */
package com.ixrotix.hungrysd17.address.setPickup.pickup

import com.google.android.gms.maps.model.LatLng
import com.ixrotix.basic.common.BaseContract
import com.ixrotix.repo.address.model.ServiceLocation

interface SetPickupContract {

    interface View : BaseContract.IView {
        fun showPickupLocation(latLng: LatLng)

        fun showSearchedLocation(latLng: LatLng, isSearched: Boolean)

        fun showStreetView(loc: ServiceLocation)

        fun showAddressDetail(loc: ServiceLocation, latLng: LatLng)

        fun showError(e: Throwable)

        /**
         * centroid and nearbyServiceLocation may be null, but activeLocations may not.
         */
        fun showLocations(activeLocations: List<ServiceLocation>,
                          centroid: LatLng?,
                          nearbyServiceLocation: ServiceLocation?)

        fun showRequestPickup(unServedLocation: LatLng)

        fun showNewPickupSpots(unServedLocation: LatLng)

        fun showStreetViewDialog(s: String)

        fun setServedLocations(locations: List<ServiceLocation>)

        fun showMessage(msg: String)

        fun selectNearbyLocation()
    }

    /**
     * Adds no members to the base presenter.
     */
    interface Presenter : BaseContract.IPresenter<View>
}
