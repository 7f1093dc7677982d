/*
 * Declares the address operations as RxJava streams, with the city list as an Observable and each
 * other lookup or change as a Single. AddressRepository implements it by reading cities from a
 * local store before the remote and passing every other call to the remote source.
 */
package com.ixrotix.repo.address

import com.ixrotix.repo.address.model.AreaBaseUserCoordinate
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.address.model.DtdRegion
import com.ixrotix.repo.address.model.NewPickupRequest
import com.ixrotix.repo.address.model.ServiceLocation
import com.ixrotix.repo.address.model.UserLocationManage
import com.ixrotix.repo.address.model.UserLocationManageResp
import com.ixrotix.repo.address.remote.AddLocationManageRequest
import com.ixrotix.repo.login.model.GeoPoint

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList

interface AddressDataSource {
    /**
     * Kotlin overrides inherit these defaults, so callers may leave out all three filters; the
     * Observable can complete without emitting when no source has cities.
     */
    fun getCities(mealMode: String? = null, cityIds: ArrayList<String>? = null, cityId: String? = null): Observable<List<City>>

    fun deleteLocationManage(id: String, mealMode: String): Single<Boolean>

    fun fetchDtdRegion(mealMode: String, cityId: String): Single<ArrayList<DtdRegion>>

    fun fetchGrouponDtdRegion(grouponScheduleId: String): Single<ArrayList<DtdRegion>>

    fun fetchGrouponLocation(grouponScheduleId: String): Single<List<ServiceLocation>>

    fun addRequestLocation(newPickupRequest: NewPickupRequest): Single<Boolean>

    fun updateLocationManage(locationRequest: AddLocationManageRequest): Single<Boolean>

    fun addLocationManage(locationRequest: AddLocationManageRequest): Single<UserLocationManage>

    fun getLocationManageCustomer(): Single<UserLocationManageResp>

    fun getLocationsCustomer(mealMode: String, cityId: String): Single<List<ServiceLocation>>

    /**
     * point defaults to null, so callers may ask without a coordinate.
     */
    fun getAreaBaseOnUserCoordinate(mealMode: String,
                                    cityId: String,
                                    point: GeoPoint? = null): Single<AreaBaseUserCoordinate>
}
