/*
 * Unwraps result.data into PromotionCode, throwing if a lateinit was never set.
 */
package com.ixrotix.repo.order.remote

internal fun FetchPromotionCodeResponse.toBean() = this.result.data
