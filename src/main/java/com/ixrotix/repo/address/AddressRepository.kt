/*
 * Serves address data by combining a remote source with a local store. Only the city list is
 * cached: it is read from the local store first, and it is fetched from the remote and then saved
 * locally only when the store has nothing. Every other call is handed straight to the remote
 * source.
 */
package com.ixrotix.repo.address

import com.ixrotix.repo.address.model.NewPickupRequest
import com.ixrotix.repo.address.remote.AddLocationManageRequest
import com.ixrotix.repo.address.remote.AddressRemoteSource
import com.ixrotix.repo.login.model.GeoPoint

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList

internal class AddressRepository(private val remote: AddressRemoteSource,
                                 private val local: AddressDataStore) : AddressDataSource {

    /**
     * concat subscribes to the remote stream only after the local one completes, and firstElement
     * stops at the first list, so a cached list skips the remote entirely; if both streams are
     * empty the result completes with no items.
     */
    override fun getCities(mealMode: String?, cityIds: ArrayList<String>?, cityId: String?) =
            Observable.concat(
                    local.getCities(),
                    remote.getCities().doOnNext { local.saveCities(it) }
            ).firstElement().toObservable()

    override fun getAreaBaseOnUserCoordinate(mealMode: String, cityId: String, point: GeoPoint?) =
            remote.getAreaBaseOnUserCoordinate(mealMode, cityId, point)

    override fun getLocationManageCustomer() = remote.getLocationManageCustomer()

    override fun getLocationsCustomer(mealMode: String, cityId: String) = remote.getLocationsCustomer(mealMode, cityId)

    override fun fetchDtdRegion(mealMode: String, cityId: String) = remote.fetchDtdRegion(mealMode, cityId)

    override fun fetchGrouponDtdRegion(grouponScheduleId: String) = remote.fetchGrouponDtdRegion(grouponScheduleId)

    override fun fetchGrouponLocation(grouponScheduleId: String) = remote.fetchGrouponLocation(grouponScheduleId)

    override fun addRequestLocation(newPickupRequest: NewPickupRequest): Single<Boolean> =
            remote.addRequestLocation(newPickupRequest)

    override fun updateLocationManage(locationRequest: AddLocationManageRequest) =
            remote.updateLocationManage(locationRequest)

    override fun addLocationManage(locationRequest: AddLocationManageRequest) =
            remote.addLocationManage(locationRequest)

    override fun deleteLocationManage(id: String, mealMode: String) =
            remote.deleteLocationManage(id, mealMode)
}
