/*
 * Keeps the city list in a disk cache as JSON under one hashed key at a fixed index, and
 * implements the rest of AddressDataStore by throwing UnsupportedOperationException. When it
 * serves as AddressRepository's local store, cities are read here first and remote results are
 * written back through saveCities.
 */
package com.ixrotix.repo.address.local

import com.google.gson.reflect.TypeToken
import com.ixrotix.basic.util.JsonUtils
import com.ixrotix.repo.address.AddressDataStore
import com.ixrotix.repo.address.model.AreaBaseUserCoordinate
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.address.model.DtdRegion
import com.ixrotix.repo.address.model.NewPickupRequest
import com.ixrotix.repo.address.model.ServiceLocation
import com.ixrotix.repo.address.model.UserLocationManage
import com.ixrotix.repo.address.model.UserLocationManageResp
import com.ixrotix.repo.address.remote.AddLocationManageRequest
import com.ixrotix.repo.login.model.GeoPoint
import com.ixrotix.repo.util.DiskCacheUtils

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList

internal class AddressLocalSource(private val diskCacheUtils: DiskCacheUtils) : AddressDataStore {

    /**
     * These expression bodies throw as soon as they are called, before any Single exists, so a
     * caller gets the exception directly rather than through onError.
     */
    override fun getLocationsCustomer(mealMode: String, cityId: String): Single<List<ServiceLocation>> =
            throw UnsupportedOperationException("Address local source not support getting service locations!")

    override fun getCities(mealMode: String?, cityIds: ArrayList<String>?, cityId: String?): Observable<List<City>> {
        // An empty observable lets the caller fall back to the remote source
        val cities = diskCacheUtils
                .get(KEY_CITIES, INDEX_VALUE)
                .let {
                    // If the cache gives null, Gson's fromJson returns null and the elvis below
                    // returns an empty Observable; malformed JSON throws JsonSyntaxException from
                    // this call.
                    JsonUtils.gson.fromJson<List<City>>(it,
                            object : TypeToken<List<City>>() {}.type)
                }
                ?: return Observable.empty()

        // Emits one list and completes, which is all firstElement in AddressRepository needs to
        // skip the remote.
        return Observable.just(cities)
    }

    override fun deleteLocationManage(id: String, mealMode: String): Single<Boolean> =
            throw UnsupportedOperationException("Address local source not support delete location!")

    override fun getAreaBaseOnUserCoordinate(mealMode: String, cityId: String, point: GeoPoint?): Single<AreaBaseUserCoordinate> =
            throw UnsupportedOperationException("Address local source not support getting area base on user coordinate!")

    override fun fetchDtdRegion(mealMode: String, cityId: String): Single<ArrayList<DtdRegion>> =
            throw UnsupportedOperationException("Address local source not support fetchDtdRegion!")

    override fun fetchGrouponDtdRegion(grouponScheduleId: String): Single<ArrayList<DtdRegion>> =
            throw UnsupportedOperationException("Address local source not support getting groupon dtd region!")

    override fun fetchGrouponLocation(grouponScheduleId: String): Single<List<ServiceLocation>> =
            throw UnsupportedOperationException("Address local source not support getting groupon location!")

    override fun addRequestLocation(newPickupRequest: NewPickupRequest): Single<Boolean> =
            throw UnsupportedOperationException("Address local source not support adding request location!")

    override fun updateLocationManage(locationRequest: AddLocationManageRequest): Single<Boolean> =
            throw UnsupportedOperationException("Address local source not support update location manage!")

    override fun addLocationManage(locationRequest: AddLocationManageRequest): Single<UserLocationManage> =
            throw UnsupportedOperationException("Address local source not support adding location manage!")

    override fun getLocationManageCustomer(): Single<UserLocationManageResp> =
            throw UnsupportedOperationException("Address local source not support getting location manage customer!")

    override fun saveCities(cities: List<City>) {
        // An empty list removes the entry instead of caching it, so the next getCities reads
        // nothing and asks the remote again rather than serving an empty cached list.
        if (cities.isEmpty()) {
            diskCacheUtils.remove(KEY_CITIES)
        } else {
            diskCacheUtils.putAsJson(KEY_CITIES, INDEX_VALUE, cities)
        }
    }

    companion object {

        /**
         * The disk key is the decimal hashCode of a fixed string; String.hashCode is specified, so
         * the key stays the same across runs and reads find what writes stored.
         */
        private val KEY_CITIES = "key_cities".hashCode().toString()
        const val KEY_ADDRESS = "address"

        /**
         * Both get and putAsJson use this same index.
         */
        private const val INDEX_VALUE = 0
    }
}
