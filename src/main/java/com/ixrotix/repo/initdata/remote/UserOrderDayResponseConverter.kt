/*
 * Unwraps an order day response; throws if result or data was never set.
 */
package com.ixrotix.repo.initdata.remote

import com.ixrotix.repo.initdata.model.UserOrderDay

fun UserOrderDayResponse.toBean(): UserOrderDay {
    return result.data
}
