/*
 * Unwraps result.data into the tracking list, throwing if a lateinit was never set.
 */
package com.ixrotix.repo.order.remote

internal fun OrderTrackingResponse.toBean() = this.result.data
