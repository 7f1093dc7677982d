/*
 * Unwraps result.data, throwing UninitializedPropertyAccessException if Gson left either field
 * unset.
 */
package com.ixrotix.repo.restaurant.remote

import com.ixrotix.repo.restaurant.model.RestaurantDetailsDish

fun RestaurantDetailsDishResponse.toBean(): RestaurantDetailsDish = this.result.data
