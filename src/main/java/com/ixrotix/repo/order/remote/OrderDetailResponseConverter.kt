/*
 * Unwraps result.data into one Order, throwing if a lateinit was never set.
 */
package com.ixrotix.repo.order.remote

internal fun OrderDetailResponse.toBean() = this.result.data
