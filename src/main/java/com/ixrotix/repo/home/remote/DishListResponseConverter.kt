/*
 * Unwraps result.data as the Dish list, and throws if either lateinit field stayed unset.
 */
package com.ixrotix.repo.home.remote

import com.ixrotix.repo.home.model.Dish

fun DishListResponse.toBean(): ArrayList<Dish>  = this.result.data
