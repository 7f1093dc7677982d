/*
 * Each request fetches from the API client and unwraps the response through toBean; any error is
 * replaced by the one handleResponseError returns, emitted as a failed Single.
 */
package com.ixrotix.repo.discover.remote

import com.ixrotix.repo.discover.DiscoverDataSource
import com.ixrotix.repo.global.handleResponseError
import com.ixrotix.repo.home.remote.toBean
import io.reactivex.Single

/**
 *  Network data source: fetches discover data through the API client.
 */
class DiscoverRemoteSource(private val mApiClient: DiscoverApi) : DiscoverDataSource {

    /**
     * The error mapping comes after map, so failures inside toBean also pass through
     * handleResponseError.
     */
    override fun fetchNews(page: Int, areaid: String) =
        mApiClient.fetchNews(page, areaid).map { it.toBean() }
            .onErrorResumeNext { Single.error(handleResponseError(it)) }

    override fun fetchRestaurantsAdMob(areaid: String) =
        mApiClient.fetchRestaurantsAdMob(areaid).map { it.toBean() }
            .onErrorResumeNext { Single.error(handleResponseError(it)) }

    override fun fetchTutorial(page: Int) =
        mApiClient.fetchTutorial(page).map { it.toBean() }
            .onErrorResumeNext { Single.error(handleResponseError(it)) }
}
