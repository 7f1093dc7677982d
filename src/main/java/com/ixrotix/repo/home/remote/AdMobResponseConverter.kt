/*
 * Unwraps result.data as the AdMob list, and reading an unset lateinit field throws.
 */
package com.ixrotix.repo.home.remote

import com.ixrotix.repo.home.model.AdMob

fun AdMobResponse.toBean(): ArrayList<AdMob>  = this.result.data
