/*
 * Returns result.data as the HomeDishList, and unset lateinit fields throw when read here.
 */
package com.ixrotix.repo.home.remote

import com.ixrotix.repo.home.model.HomeDishList

fun HomeDishListResponse.toBean(): HomeDishList  = this.result.data
