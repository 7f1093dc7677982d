/*
 * Unwraps result.data; if a lateinit field was never set, reading it here throws.
 */
package com.ixrotix.repo.memberVip.remote

import com.ixrotix.repo.memberVip.model.Membership

fun GetMembershipListResponse.toBean(): ArrayList<Membership> {
    return this.result.data
}
