/*
 * Checks a new pickup request and decides whether to send it. validateRequest first requires all
 * required fields; checkNearbyLocation then finds the closest known service location. If that
 * location is close enough, the view is asked to show the check-spot dialog; otherwise the request
 * is submitted through the repository. loadLocations should finish before validation, or the
 * comparison finds no locations and the request is always submitted. attachView must come first,
 * because every callback goes through the nullable view and is silently dropped while it is null.
 */
package com.ixrotix.hungrysd17.address.requestNewPickup

import android.text.TextUtils

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.utils.DistanceCalculatorUtil
import com.ixrotix.repo.address.AddressDataSource
import com.ixrotix.repo.address.model.NewPickupRequest
import com.ixrotix.repo.address.model.ServiceLocation

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.ArrayList

class RequestNewPickupPresenter(
    private val addressRepo: AddressDataSource,
    private val schedulerProvider: BaseSchedulerProvider
) : RequestNewPickupContract.Presenter {

    private var view: RequestNewPickupContract.View? = null
    /**
     * Null until loadLocations succeeds; set to an empty list after a network error.
     */
    private var locations: List<ServiceLocation>? = null
    /**
     * Every subscription in this presenter is added here from its onSubscribe hook.
     */
    private val disposables = CompositeDisposable()

    override fun attachView(view: RequestNewPickupContract.View) {
        this.view = view
    }

    fun submitRequest(newPickupRequest: NewPickupRequest) {
        // The repository work runs on the io scheduler, and the callbacks are delivered on the ui
        // scheduler.
        addressRepo.addRequestLocation(newPickupRequest)
            .observeOn(schedulerProvider.uiScheduler)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe(object : SingleObserver<Any> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    view?.showProgress()
                }

                override fun onError(e: Throwable) {
                    view?.hideProgress()
                    view?.showRequestFailed()
                }

                override fun onSuccess(o: Any) {
                    // The untyped result is cast to Boolean; a false result only hides the
                    // progress indicator and shows neither success nor failure.
                    onResult(o as Boolean)
                }

                internal fun onResult(result: Boolean) {
                    view?.hideProgress()
                    if (result) {
                        view?.showRequestSent()
                    }
                }
            })
    }

    fun loadLocations(mealType: String, cityId: String) {
        addressRepo.getLocationsCustomer(mealType, cityId)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<List<ServiceLocation>>() {
                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                        view?.showProgress()
                    }

                    override fun onResult(result: List<ServiceLocation>) {
                        view?.hideProgress()
                        locations = result
                    }

                    override fun onNetError(e: NetException) {
                        view?.hideProgress()
                        // After a load failure the list is empty, so any later request skips the
                        // nearby check and is submitted directly.
                        locations = ArrayList<ServiceLocation>()
                    }
                })
    }

    fun validateRequest(newPickupRequest: NewPickupRequest) {
        // Phone, address, location type, audience size and at least one time range are all
        // required; if any one is missing, nothing is checked or sent.
        if (TextUtils.isEmpty(newPickupRequest.phone)
            || TextUtils.isEmpty(newPickupRequest.deliveryAddress)
            || newPickupRequest.deliveryTimeRanges.isEmpty()
            || TextUtils.isEmpty(newPickupRequest.locationType)
            || TextUtils.isEmpty(newPickupRequest.audienceSize)) {
            view?.showIncompleteInfoError()
        } else {
            checkNearbyLocation(newPickupRequest)
        }
    }

    private fun checkNearbyLocation(request: NewPickupRequest) {
        val lat = request.latLng.latitude
        val lng = request.latLng.longitude
        // Starting at MAX_VALUE means any real distance replaces it; if there are no locations, it
        // stays there and the request is submitted.
        var minDistance = Double.MAX_VALUE
        var nearestLocation: ServiceLocation? = null
        locations?.let {locations ->
            locations.forEach { loc ->
                val distance = DistanceCalculatorUtil.distance(lat, lng, loc.geoPoint.latitude, loc.geoPoint.longitude, "M")
                if (distance < minDistance) {
                    minDistance = distance
                    nearestLocation = loc
                }
            }
        }

        // For example, a nearest distance of 0.2 shows the dialog with 0.2 and that location,
        // while 0.5 submits the request.
        if (minDistance <= 0.3) {
            // nearestLocation is always set together with minDistance, so it is non-null whenever
            // this branch is taken.
            nearestLocation?.let { view?.showCheckSpotDialog(minDistance, it) }
        } else {
            submitRequest(request)
        }
    }

    fun showServiceLocation(serviceLocation: ServiceLocation) {
        view?.showSetPickup(serviceLocation)
    }

    companion object
}
