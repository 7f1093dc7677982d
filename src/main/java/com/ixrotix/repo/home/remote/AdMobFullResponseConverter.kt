/*
 * Unwraps the AdMob from result.data, and throws if either lateinit field is unset.
 */
package com.ixrotix.repo.home.remote

import com.ixrotix.repo.home.model.AdMob

fun AdMobFullResponse.toBean(): AdMob  = this.result.data
