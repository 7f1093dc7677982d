/*
 * Implements RestaurantDataSource by passing every call, with its arguments unchanged, to the
 * RestaurantRemoteSource given at construction and returning that source's Single as is. It adds
 * no caching, mapping, error handling or scheduling, so callers see the remote source's results
 * and failures directly.
 */
package com.ixrotix.repo.restaurant

import com.ixrotix.repo.home.model.GlobalSearchRequest
import com.ixrotix.repo.home.remote.RestaurantsData
import com.ixrotix.repo.restaurant.model.Restaurant
import com.ixrotix.repo.restaurant.model.RestaurantAllList
import com.ixrotix.repo.restaurant.model.RestaurantDetailsDish
import com.ixrotix.repo.restaurant.remote.RestaurantRemoteSource
import io.reactivex.Single

/**
 * mRemote is the only collaborator, so swapping in another RestaurantRemoteSource changes where
 * every fetch goes.
 */
class RestaurantDataRepository constructor(private val mRemote: RestaurantRemoteSource) : RestaurantDataSource {
    override fun fetchFreeRestaurants(globalSearchRequest: GlobalSearchRequest): Single<RestaurantsData> {
        return mRemote.fetchFreeRestaurants(globalSearchRequest)
    }

    /**
     * The three area ids go on in the same order they arrive, one per meal period, so callers must
     * match the remote source's parameter order.
     */
    override fun fetchRestaurantAllList(lunchAreaId: String, dinnerAreaId: String, nightSnackAreaId: String): Single<RestaurantAllList> {
        return mRemote.fetchRestaurantAllList(lunchAreaId, dinnerAreaId, nightSnackAreaId)
    }

    override fun fetchRestaurantDetailsDishs(restaurantId: String, lunchAreaId: String, dinnerAreaId: String, nightSnackAreaId: String): Single<RestaurantDetailsDish> {
        return mRemote.fetchRestaurantDetailsDishs(restaurantId, lunchAreaId, dinnerAreaId, nightSnackAreaId)
    }

    override fun fetchRestaurantInfo(id: String): Single<Restaurant> {
        return mRemote.fetchRestaurantInfo(id)
    }
}
