/*
 * Unwraps result.data as the Restaurant list, and throws if Gson left either field unset.
 */
package com.ixrotix.repo.home.remote

import com.ixrotix.repo.restaurant.model.Restaurant

fun HomeRestaurantListResponse.toBean(): ArrayList<Restaurant>  = this.result.data
