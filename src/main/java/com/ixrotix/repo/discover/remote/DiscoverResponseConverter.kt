package com.ixrotix.repo.discover.remote

import com.ixrotix.repo.discover.model.DiscoverData

/**
 *  Converts the response into its own data object.
 */

fun DiscoverResponse.toBean(): ArrayList<DiscoverData> = result.data
