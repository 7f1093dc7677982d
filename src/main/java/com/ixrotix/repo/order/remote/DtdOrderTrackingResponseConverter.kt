/*
 * Unwraps result.data into DtdOrderTracking, throwing if a lateinit was never set.
 */
package com.ixrotix.repo.order.remote

internal fun DtdOrderTrackingResponse.toBean() = this.result.data
