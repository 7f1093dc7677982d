/*
 * Unwraps a recharge list reply down to its data list.
 */
package com.ixrotix.repo.recharge.remote

import com.ixrotix.repo.recharge.model.Recharge

fun GetRechargeListResponse.toBean(): ArrayList<Recharge> {
    return this.result.data
}
