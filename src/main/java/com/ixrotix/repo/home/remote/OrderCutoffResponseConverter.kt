/*
 * Unwraps the OrderCutoff from result.data, and unset lateinit fields throw on access.
 */
package com.ixrotix.repo.home.remote

import com.ixrotix.repo.order.model.OrderCutoff

fun OrderCutoffResponse.toBean(): OrderCutoff  = this.result.data
