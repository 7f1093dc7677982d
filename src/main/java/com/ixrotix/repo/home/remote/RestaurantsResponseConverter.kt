/*
 * Unwraps RestaurantsData from result.data, and reading unset lateinit fields throws.
 */
package com.ixrotix.repo.home.remote

fun RestaurantsResponse.toBean(): RestaurantsData = this.result.data
