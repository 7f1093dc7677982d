/*
 * Returns the nested cart list directly, and throws if Gson left either lateinit field unset.
 */
package com.ixrotix.repo.order.remote

import com.ixrotix.repo.order.model.ShoppingCartResult

fun ShoppingCartResponse.toBean(): ArrayList<ShoppingCartResult> {
    return this.result.data
}
