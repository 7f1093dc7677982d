/*
 * Passes every discover request straight to the remote source, so callers get its Singles with no
 * caching or transformation here.
 */
package com.ixrotix.repo.discover

import com.ixrotix.repo.discover.remote.DiscoverRemoteSource

class DiscoverRepository(private val mRemote: DiscoverRemoteSource) : DiscoverDataSource {

    override fun fetchNews(page: Int, areaid: String) = mRemote.fetchNews(page, areaid)

    override fun fetchRestaurantsAdMob(areaid: String) = mRemote.fetchRestaurantsAdMob(areaid)

    override fun fetchTutorial(page: Int) = mRemote.fetchTutorial(page)
}
