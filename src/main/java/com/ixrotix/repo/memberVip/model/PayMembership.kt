/*
 * Result of a membership subscription payment, with every field defaulting to empty.
 */
package com.ixrotix.repo.memberVip.model

class PayMembership(
        val status: String = "",
        val message: String = "",
        val orderInfo: String = "",
        val subscribeMembershipId: String = ""
)
