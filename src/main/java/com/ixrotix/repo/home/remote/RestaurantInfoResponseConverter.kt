/*
 * Unwraps the single Restaurant from result.data, and throws if Gson left fields unset.
 */
package com.ixrotix.repo.home.remote

import com.ixrotix.repo.restaurant.model.Restaurant

fun RestaurantInfoResponse.toBean(): Restaurant  = this.result.data
