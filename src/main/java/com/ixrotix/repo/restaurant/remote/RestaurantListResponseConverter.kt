/*
 * Unwraps result.data, throwing UninitializedPropertyAccessException if Gson left either field
 * unset.
 */
package com.ixrotix.repo.restaurant.remote

import com.ixrotix.repo.restaurant.model.RestaurantAllList

fun RestaurantListResponse.toBean(): RestaurantAllList =  this.result.data
