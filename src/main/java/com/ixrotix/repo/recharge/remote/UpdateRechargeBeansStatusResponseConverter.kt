/*
 * Reduces a status update reply to its nested status string.
 */
package com.ixrotix.repo.recharge.remote

fun UpdateRechargeBeansStatusResponse.toBean(): String {
    return this.result.data.status
}
