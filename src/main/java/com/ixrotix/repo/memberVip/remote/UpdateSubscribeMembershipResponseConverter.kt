/*
 * Reduces the status update reply to its status string, three levels down.
 */
package com.ixrotix.repo.memberVip.remote

fun UpdateSubscribeMembershipResponse.toBean(): String {
    return this.result.data.status
}
