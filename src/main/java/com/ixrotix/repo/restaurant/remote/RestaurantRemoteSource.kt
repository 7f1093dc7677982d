/*
 * Serves RestaurantDataSource from the network by passing each call to RestaurantApi. Every method
 * follows the same chain: the API Single is mapped to its model by a toBean extension, then
 * onErrorResumeNext replaces any failure with the error built by handleResponseError. Nothing runs
 * until a subscriber subscribes, and each subscription issues its own request.
 */
package com.ixrotix.repo.restaurant.remote

import com.ixrotix.repo.global.handleResponseError
import com.ixrotix.repo.home.model.GlobalSearchRequest
import com.ixrotix.repo.home.remote.RestaurantsData
import com.ixrotix.repo.home.remote.toBean
import com.ixrotix.repo.restaurant.RestaurantDataSource
import com.ixrotix.repo.restaurant.model.Restaurant
import com.ixrotix.repo.restaurant.model.RestaurantAllList
import com.ixrotix.repo.restaurant.model.RestaurantDetailsDish

import io.reactivex.Single

/**
 * Keeps no state besides the injected API client, so calls do not depend on one another or on call
 * order.
 */
class RestaurantRemoteSource(private val mApiClient: RestaurantApi) : RestaurantDataSource {

    override fun fetchFreeRestaurants(globalSearchRequest: GlobalSearchRequest): Single<RestaurantsData> {
        return mApiClient
                .fetchFreeRestaurants(globalSearchRequest)
                .map { response -> response.toBean() }
                .onErrorResumeNext {
                    // A throw inside map also arrives here, so conversion failures get the same
                    // handling as network errors.
                    Single.error(handleResponseError(it))
                }
    }

    /**
     * Area ids are forwarded unchanged and in the order received.
     */
    override fun fetchRestaurantAllList(lunchAreaId: String, dinnerAreaId: String, nightSnackAreaId: String
    ): Single<RestaurantAllList> {
        return mApiClient
                .fetchRestaurantAllList(lunchAreaId, dinnerAreaId, nightSnackAreaId)
                .map { response -> response.toBean() }
                .onErrorResumeNext {
                    Single.error(handleResponseError(it))
                }
    }

    override fun fetchRestaurantDetailsDishs(restaurantId: String, lunchAreaId: String, dinnerAreaId: String, nightSnackAreaId: String): Single<RestaurantDetailsDish> {
        return mApiClient.fetchRestaurantDetailsDishs(
                restaurantId,
                lunchAreaId, dinnerAreaId, nightSnackAreaId)
                .map { response -> response.toBean() }
                .onErrorResumeNext {
                    Single.error(handleResponseError(it))
                }
    }

    override fun fetchRestaurantInfo(id: String): Single<Restaurant> {
        return mApiClient
                .fetchRestaurantInfo(id)
                .map { response -> response.toBean() }
                .onErrorResumeNext {
                    Single.error(handleResponseError(it))
                }
    }
}
