/*
 * Implements AddressDataSource by passing each call to AddressApi and unwrapping the reply: some
 * methods return result.data as it is, while others convert the reply with toBean. Every call that
 * uses toBean, except getCities, sends any failure through handleResponseError and re-emits the
 * result as the error. The write calls and getCities emit apiClient's errors unchanged. No state
 * is kept between calls beyond apiClient, so each method only builds a new reactive chain around
 * one API call.
 */
package com.ixrotix.repo.address.remote

import com.ixrotix.repo.address.AddressDataSource
import com.ixrotix.repo.address.model.AreaBaseUserCoordinate
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.address.model.DtdRegion
import com.ixrotix.repo.address.model.NewPickupRequest
import com.ixrotix.repo.address.model.ServiceLocation
import com.ixrotix.repo.address.model.UserLocationManage
import com.ixrotix.repo.address.model.UserLocationManageResp
import com.ixrotix.repo.global.handleResponseError
import com.ixrotix.repo.login.model.GeoPoint

import io.reactivex.Observable
import io.reactivex.Single

class AddressRemoteSource(private val apiClient: AddressApi) :
    AddressDataSource {

    /**
     * Emits result.data from the reply as the success flag; errors from apiClient reach the caller
     * without going through handleResponseError.
     */
    override fun deleteLocationManage(id: String, mealMode: String): Single<Boolean> {
        return apiClient.deleteLocationManage(id, mealMode).map { it.result.data }
    }

    override fun getLocationManageCustomer(): Single<UserLocationManageResp> {
        // onErrorResumeNext swaps any upstream error for the one handleResponseError builds, so
        // callers receive that error instead of the raw failure.
        return apiClient.getLocationManageCustomer().map { it.toBean() }
            .onErrorResumeNext { Single.error(handleResponseError(it)) }
    }

    override fun fetchDtdRegion(
        mealMode: String,
        cityId: String
    ): Single<ArrayList<DtdRegion>> {
        return apiClient.fetchDtdRegion(mealMode, cityId).map {
            it.toBean()
        }.onErrorResumeNext { error -> Single.error(handleResponseError(error)) }
    }

    override fun fetchGrouponDtdRegion(grouponScheduleId: String): Single<ArrayList<DtdRegion>> {
        return apiClient.fetchGrouponDtdRegion(grouponScheduleId).map {
            it.toBean()
        }.onErrorResumeNext { error -> Single.error(handleResponseError(error)) }
    }

    override fun fetchGrouponLocation(grouponScheduleId: String): Single<List<ServiceLocation>> {
        return apiClient.fetchGrouponLocation(grouponScheduleId).map {
            it.toBean()
        }.onErrorResumeNext { error -> Single.error(handleResponseError(error)) }
    }

    override fun addRequestLocation(newPickupRequest: NewPickupRequest): Single<Boolean> {
        // Like the delete call, this returns result.data directly and leaves errors unmapped.
        return apiClient.addRequestLocation(newPickupRequest).map { it.result.data }
    }

    override fun getLocationsCustomer(
        mealMode: String,
        cityId: String
    ): Single<List<ServiceLocation>> {
        return apiClient.getLocationsCustomer(mealMode, cityId).map { it.toBean() }
            .onErrorResumeNext { error -> Single.error(handleResponseError(error)) }
    }

    override fun addLocationManage(locationRequest: AddLocationManageRequest): Single<UserLocationManage> {
        return apiClient.addLocationManage(locationRequest).map { it.result.data }
    }

    override fun updateLocationManage(locationRequest: AddLocationManageRequest): Single<Boolean> {
        return apiClient.updateLocationManage(locationRequest).map { it.result.data }
    }

    /**
     * Returns an Observable instead of a Single, and leaves its errors unmapped; the nullable
     * filters are handed to apiClient as they are.
     */
    override fun getCities(city: String?, area: ArrayList<String>?, serviceLocation: String?): Observable<List<City>> {
        return apiClient.getCities(city, area, serviceLocation).map { it.toBean() }
    }

    override fun getAreaBaseOnUserCoordinate(
        mealMode: String,
        cityId: String,
        point: GeoPoint?
    ): Single<AreaBaseUserCoordinate> {
        // point may be null and is forwarded unchanged, so the server-side lookup decides how a
        // missing coordinate is handled.
        return apiClient.getAreaBaseOnUserCoordinate(mealMode, cityId, point)
            .map { it.toBean() }
            .onErrorResumeNext { error -> Single.error(handleResponseError(error)) }
    }
}
