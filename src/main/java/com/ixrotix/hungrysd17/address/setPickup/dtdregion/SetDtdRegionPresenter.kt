package com.ixrotix.hungrysd17.address.setPickup.dtdregion

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.maps.android.PolyUtil
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.address.AddressDataSource
import com.ixrotix.repo.address.model.AddressDetail
import com.ixrotix.repo.address.model.DtdRegion
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Locale

/**
 * Loads the door-to-door regions of a city (or of a group buy), finds the region holding an
 * address, and looks addresses up through Places and the geocoder for SetDtdRegionActivity.
 */
class SetDtdRegionPresenter(
    private val addressRepo: AddressDataSource,
    private val schedulerProvider: BaseSchedulerProvider
) : SetDtdRegionContract.Presenter {

    private var view: SetDtdRegionContract.View? = null
    private var placesClient: PlacesClient? = null
    private var geocoder: Geocoder? = null
    /** The place last fetched by fetchPlaceDetails: its address heads the nearby list. */
    private var lastPlace: AddressDetail? = null
    private val disposables = CompositeDisposable()

    override fun attachView(view: SetDtdRegionContract.View) {
        this.view = view
    }

    override fun detachView() {
        view = null
        disposables.clear()
    }

    /**
     * Places must be initialized before a client is created; the application context is used for
     * that, as in SetPickupPresenter.
     */
    fun initialize(context: Context) {
        Places.initialize(context.applicationContext, context.getString(R.string.google_maps_key))
        placesClient = Places.createClient(context)
        geocoder = Geocoder(context, Locale.getDefault())
    }

    fun loadRegions(mealMode: String, cityId: String) {
        showRegions(addressRepo.fetchDtdRegion(mealMode, cityId))
    }

    fun loadGrouponRegions(grouponScheduleId: String) {
        showRegions(addressRepo.fetchGrouponDtdRegion(grouponScheduleId))
    }

    private fun showRegions(regions: Single<ArrayList<DtdRegion>>) {
        regions.onErrorResumeNext(SingleResumeFunc())
            .observeOn(schedulerProvider.getUiScheduler())
            .subscribeOn(schedulerProvider.getIoScheduler())
            .subscribe(object : NetSingleObserver<ArrayList<DtdRegion>>() {
                override fun onResult(result: ArrayList<DtdRegion>) {
                    view?.hideLoading()
                    view?.showDtdRegions(result)
                }

                override fun doOnSubscribe(d: Disposable) {
                    disposables.add(d)
                    view?.showLoading()
                }

                override fun onNetError(error: NetException) {
                    view?.hideLoading()
                    if (error is ServerException) {
                        view?.showServerException(error)
                    } else {
                        view?.showNetException(error)
                    }
                }
            })
    }

    /**
     * The first region whose polygon holds the point (the map draws them geodesic), or null when
     * the point lies outside every region.
     */
    fun findRegion(regions: ArrayList<DtdRegion>, latLng: LatLng): DtdRegion? {
        return regions.firstOrNull { region ->
            val polygon = region.geoPoints?.map { LatLng(it.latitude, it.longitude) } ?: emptyList()
            polygon.isNotEmpty() && PolyUtil.containsLocation(latLng, polygon, true)
        }
    }

    /**
     * Predictions for the typed text, shown as a list of names to pick from.
     */
    fun autocomplete(query: String) {
        findPredictions(query) { view?.showAddressDetails(it, query) }
    }

    /**
     * The search key takes the best prediction for the text at once.
     */
    fun searchText(query: String) {
        findPredictions(query) { addresses ->
            addresses.firstOrNull()?.let { fetchPlaceDetails(it.placeId) }
        }
    }

    private fun findPredictions(query: String, onResult: (ArrayList<AddressDetail>) -> Unit) {
        val request = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(AutocompleteSessionToken.newInstance())
            .setQuery(query)
            .build()
        placesClient?.findAutocompletePredictions(request)
            ?.addOnSuccessListener { response ->
                val addresses = ArrayList<AddressDetail>()
                response.autocompletePredictions.forEach {
                    addresses.add(AddressDetail(
                        placeId = it.placeId,
                        address = it.getFullText(null).toString(),
                        name = it.getPrimaryText(null).toString()
                    ))
                }
                onResult(addresses)
            }
    }

    /**
     * The place's coordinates come with its details; a failed fetch shows nothing.
     */
    fun fetchPlaceDetails(placeId: String) {
        val fields = listOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.NAME, Place.Field.LAT_LNG)
        placesClient?.fetchPlace(FetchPlaceRequest.builder(placeId, fields).build())
            ?.addOnSuccessListener { response ->
                val place = response.place
                val detail = AddressDetail(
                    placeId = place.id.toString(),
                    address = place.address.toString(),
                    latLng = place.latLng,
                    name = place.name.toString()
                )
                lastPlace = detail
                view?.showAddressDetail(detail)
            }
    }

    /**
     * The searched address comes first, under its own name (with the address of the place fetched
     * for that point, else the geocoder's), followed by the geocoder's addresses around the point.
     */
    fun searchNearby(latLng: LatLng, name: String) {
        Single.fromCallable {
            val found = try {
                geocoder?.getFromLocation(latLng.latitude, latLng.longitude, 10) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
            val addresses = ArrayList<AddressDetail>()
            val searched = lastPlace?.takeIf { it.latLng == latLng }?.address
            addresses.add(AddressDetail(
                address = searched ?: found.firstOrNull()?.getAddressLine(0) ?: name,
                latLng = latLng,
                name = name
            ))
            found.drop(1).forEach {
                addresses.add(AddressDetail(
                    address = it.getAddressLine(0) ?: "",
                    latLng = LatLng(it.latitude, it.longitude),
                    name = it.featureName ?: ""
                ))
            }
            addresses
        }
            .observeOn(schedulerProvider.getUiScheduler())
            .subscribeOn(schedulerProvider.getIoScheduler())
            .subscribe(object : NetSingleObserver<ArrayList<AddressDetail>>() {
                override fun onResult(result: ArrayList<AddressDetail>) {
                    view?.showAddressList(result)
                }

                override fun doOnSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNetError(error: NetException) {
                    view?.showNetException(error)
                }
            })
    }
}
