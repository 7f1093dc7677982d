/*
 * Drives the pickup-spot map screen: it loads service locations from the address repository,
 * narrows them to the chosen city and tells the attached view which spots, markers and center to
 * show. setSelection supplies the meal type, city and preselected spot, while setMyLocation and
 * initPlaces feed the city filtering and the place lookup. Loaded locations are kept unfiltered in
 * a field, and each display pass filters a list against the current center. View calls go through
 * a nullable reference, so after detachView they are dropped and pending requests are disposed.
 */
package com.ixrotix.hungrysd17.address.setPickup.pickup

import android.content.Context
import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.maps.android.SphericalUtil
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.LocationUtils
import com.ixrotix.repo.address.AddressDataSource
import com.ixrotix.repo.address.model.AddressDetail
import com.ixrotix.repo.address.model.ServiceLocation
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SetPickupPresenter(
    private val addressRepo: AddressDataSource,
    private val schedulerProvider: BaseSchedulerProvider
) : SetPickupContract.Presenter {

    private var view: SetPickupContract.View? = null

    private var myLocation: LatLng? = null
    private var locations: MutableList<ServiceLocation>? = null //service destinations nearby
    private var mapCenter: LatLng? = null //map center
    private var placesClient: PlacesClient? = null
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * These defaults are used by loadCustomerLocations until setSelection replaces them; while
     * cityId is empty, filterByCity drops every location whose city id is not the empty string.
     */
    private var mealType = "LUNCH"
    private var cityId = ""
    private var cityName = ""

    private var selectedLocation: ServiceLocation? = null


    /**
     * Keeps a copy so later address selections can re-filter the full set, then filters and shows
     * the passed-in list itself, which is changed in place; with no known position nothing is
     * filtered and notifyView gets a null center.
     */
    private fun setLocations(locations: MutableList<ServiceLocation>) {
        this.locations = locations.toMutableList()
        filterByCity(locations, myLocation)
        notifyView(locations, myLocation, null)
    }

    /**
     * Walks backwards from the last index so a removal never shifts an entry not yet checked; with
     * three entries where only index 1 is in another city, indices 2, 1 and 0 are visited and two
     * remain. Nothing is removed when the center is null or the list is empty.
     */
    private fun filterByCity(
        locations: MutableList<ServiceLocation>,
        centerLatLng: LatLng?
    ) {
        if (centerLatLng != null && !locations.isNullOrEmpty()) {
            var index = locations.size
            while (--index >= 0) {
                if (locations[index].newArea.city?.id != this.cityId) {
                    locations.removeAt(index)
                }
            }
        }
    }

    private fun notifyView(
        locations: List<ServiceLocation>,
        centerLatLng: LatLng?,
        selectedLocation: ServiceLocation?
    ) {
        // The center is stored only when known, so showCenterMarker and moveToMapCenter otherwise
        // keep using the previous one.
        centerLatLng?.run {
            setMapCenter(this)
        }

        // With a null center, or no location within 8000 m, the request-pickup marker is shown at
        // the stored map center.
        if (!hasNearbyLocations(locations, centerLatLng)) {
            showCenterMarker()
        }
        if (locations.isNullOrEmpty()) {
            //no locations nearby, show pickup location directly
            centerLatLng?.let { view?.showPickupLocation(it) }
        } else {
            centerLatLng?.let { view?.showLocations(locations, it, selectedLocation) }
        }
    }

    /**
     * Returns true when at least one location lies within 8000 metres of the center by spherical
     * distance, and false for a null center or empty list; spots at 3 km and 12 km lead to one
     * removal, leaving one entry, so the result is true.
     */
    private fun hasNearbyLocations(
        locations: List<ServiceLocation>,
        centerLatLng: LatLng?
    ): Boolean {
        val nearbyLocations = ArrayList<ServiceLocation>()
        if (centerLatLng != null && !locations.isNullOrEmpty()) {
            var index = locations.size
            while (--index >= 0) {
                nearbyLocations.add(locations[index])
            }

            index = nearbyLocations.size
            while (--index >= 0) {
                val tipPoint =
                    LatLng(
                        locations[index].geoPoint.latitude,
                        locations[index].geoPoint.longitude
                    )
                val distance = SphericalUtil.computeDistanceBetween(
                    tipPoint,
                    centerLatLng
                )
                if (distance > 8000) {
                    nearbyLocations.removeAt(index)
                }
            }

            return nearbyLocations.size != 0
        }

        return false
    }


    private fun setMapCenter(latLng: LatLng) {
        this.mapCenter = latLng
    }

    /**
     * Clearing disposables cancels running loads, so their results never reach a view that is
     * gone.
     */
    override fun detachView() {
        this.view = null
        disposables.clear()
    }

    /**
     * Until this runs placesClient stays null, and onAddressSelected then does nothing for an
     * address without coordinates.
     */
    fun initPlaces(context: Context) {
        Places.initialize(context.applicationContext, context.getString(R.string.google_maps_key))
        placesClient = Places.createClient(context)
    }

    fun setMyLocation(myLastLocation: LatLng) {
        this.myLocation = myLastLocation
    }

    override fun attachView(view: SetPickupContract.View) {
        this.view = view
    }

    /**
     * Works on a copy of the stored locations so filtering for this address leaves the full list
     * for the next selection; if nothing has loaded yet, an empty list is shown, which makes
     * notifyView show the pickup location directly.
     */
    fun onAddressSelected(address: AddressDetail, defaultLocation: ServiceLocation?) {
        //load nearby pickup locations
        val localLocations = locations?.toMutableList()
        if (address.latLng == null) {
            //search place id for address
            // Define a Place ID.
            val placeId = address.placeId

            // Specify the fields to return.
            val placeFields = listOf(
                Place.Field.ID, Place.Field.ADDRESS, Place.Field.NAME, Place.Field.LAT_LNG
            )

            // Construct a request object, passing the place ID and fields array.

            val request = FetchPlaceRequest.builder(placeId, placeFields).build()

            // Only a success listener is attached, so the screen updates only once the place's ID,
            // address, name and coordinates arrive.
            placesClient?.fetchPlace(request)
                ?.addOnSuccessListener(object : OnSuccessListener<FetchPlaceResponse> {
                    override fun onSuccess(response: FetchPlaceResponse) {
                        val place: Place = response.place
                        val detail = AddressDetail().apply {
                            this.placeId = place.id.toString()
                            latLng = place.latLng
                            this.address = place.address.toString()
                            name = place.name.toString()
                        }
                        detail.latLng?.let {
                            view?.showSearchedLocation(it, address.serviceLocation != null)
                        }

                        localLocations?.run {
                            filterByCity(this, detail.latLng)
                            notifyView(this, detail.latLng, defaultLocation)
                            detail.latLng?.let { view?.showPickupLocation(it) }
                        } ?: notifyView(emptyList(), detail.latLng, defaultLocation)
                    }
                })
        } else {
            address.latLng?.let {
                view?.showSearchedLocation(it, address.serviceLocation != null)
            }

            localLocations?.run {
                filterByCity(this, address.latLng)
                notifyView(this, address.latLng, defaultLocation)
                address.latLng?.let { view?.showPickupLocation(it) }
            } ?: notifyView(emptyList(), address.latLng, defaultLocation)
        }
    }

    /**
     * Falls back to the coordinates LocationUtils gives for the stored city name when the user's
     * own position is unknown.
     */
    fun showLocation(location: ServiceLocation) {
        //notify view to show a popup window of the selected location
        if (myLocation == null) {
            view?.showAddressDetail(
                location, LocationUtils.instance.getCityLatLng(cityName)
            )
        } else {
            view?.showAddressDetail(location, myLocation!!)
        }
    }

    /**
     * Call this before loadCustomerLocations, which sends the meal type and city id; the stored
     * location is reopened by either loader once results arrive.
     */
    fun setSelection(
        location: ServiceLocation?,
        mealType: String,
        cityId: String,
        cityName: String
    ) {
        this.selectedLocation = location
        this.mealType = mealType
        this.cityId = cityId
        this.cityName = cityName
    }

    fun showError(message: String) {
        view?.showMessage(message)
    }

    fun moveToMapCenter() {
        mapCenter?.let {
            view?.showNewPickupSpots(it)
        }
    }

    /**
     * A location with street view, or one lacking an icon URL, opens the street view; only one
     * without street view but with an icon URL gets the icon dialog.
     */
    fun showStreetView(location: ServiceLocation) {
        //if street view is not available, then use street icon
        if (location.isStreetViewAvailable
            || TextUtils.isEmpty(location.streetIcon?.url)
        ) {
            view?.showStreetView(location) //show street view
        } else {
            location.streetIcon?.url?.let { view?.showStreetViewDialog(it) }
        }
    }

    /**
     * Fetches on the IO scheduler and delivers on the UI scheduler; the subscription joins
     * disposables so detachView can cancel it.
     */
    fun loadGrouponLocations(grouponScheduleId: String) {
        addressRepo.fetchGrouponLocation(grouponScheduleId)
            .onErrorResumeNext(SingleResumeFunc())
            .observeOn(schedulerProvider.getUiScheduler())
            .subscribeOn(schedulerProvider.getIoScheduler())
            .subscribe(object : NetSingleObserver<List<ServiceLocation>>() {
                override fun onResult(result: List<ServiceLocation>) {
                    view?.hideLoading()
                    view?.setServedLocations(result)
                    // The cast gives setLocations a mutable list, which it filters in place before
                    // display.
                    setLocations(result as MutableList<ServiceLocation>)
                    // A spot chosen beforehand through setSelection is shown in its detail popup,
                    // and the view's selectNearbyLocation is then called.
                    selectedLocation?.let {
                        showLocation(it)
                        view?.selectNearbyLocation()
                    }
                }

                override fun doOnSubscribe(d: Disposable) {
                    disposables.add(d)
                    view?.showLoading()
                }

                override fun onNetError(ex: NetException) {
                    view?.hideLoading()
                    view?.showError(ex)
                }
            })
    }

    fun showCenterMarker() {
        mapCenter?.let {
            view?.showRequestPickup(it)
        }
    }

    /**
     * Follows the same flow as loadGrouponLocations, but requests locations by the meal type and
     * city id set through setSelection.
     */
    fun loadCustomerLocations() {
        addressRepo.getLocationsCustomer(mealType, cityId)
            .onErrorResumeNext(SingleResumeFunc())
            .observeOn(schedulerProvider.getUiScheduler())
            .subscribeOn(schedulerProvider.getIoScheduler())
            .subscribe(object : NetSingleObserver<List<ServiceLocation>>() {
                override fun onResult(result: List<ServiceLocation>) {
                    view?.hideLoading()
                    view?.setServedLocations(result)
                    setLocations(result as MutableList<ServiceLocation>)
                    selectedLocation?.let {
                        showLocation(it)
                        view?.selectNearbyLocation()
                    }
                }

                override fun doOnSubscribe(d: Disposable) {
                    disposables.add(d)
                    view?.showLoading()
                }

                override fun onNetError(ex: NetException) {
                    view?.hideLoading()
                    view?.showError(ex)
                }
            })
    }

    companion object
}
