/*
 * Unwraps two levels, result.data then shareMessage, yielding the plain share text.
 */
package com.ixrotix.repo.order.remote

internal fun ShareGrouponMessageResponse.toBean() = this.result.data.shareMessage
