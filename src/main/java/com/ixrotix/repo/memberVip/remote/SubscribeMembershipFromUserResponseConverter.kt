/*
 * Unwraps result.data into the PayMembership that carries the order info and subscription id.
 */
package com.ixrotix.repo.memberVip.remote

import com.ixrotix.repo.memberVip.model.PayMembership

fun SubscribeMembershipFromUserResponse.toBean(): PayMembership {
    return this.result.data
}
