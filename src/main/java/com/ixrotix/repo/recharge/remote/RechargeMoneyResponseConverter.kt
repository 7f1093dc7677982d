/*
 * Unwraps a recharge money reply to its PayRechargeMoney data.
 */
package com.ixrotix.repo.recharge.remote

import com.ixrotix.repo.recharge.model.PayRechargeMoney

fun RechargeMoneyResponse.toBean(): PayRechargeMoney {
    return this.result.data
}
