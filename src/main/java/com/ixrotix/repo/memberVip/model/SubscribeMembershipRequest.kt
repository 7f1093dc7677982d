/*
 * Body sent to subscribe to a membership for monthNumber months; only latestSubscribeMembershipId
 * may be null.
 */
package com.ixrotix.repo.memberVip.model

import com.ixrotix.repo.order.model.CheckoutPaymentInfo

class SubscribeMembershipRequest (
    var payment: CheckoutPaymentInfo,
    var membershipId: String,
    var monthNumber: Int,
    var customerAmount: Long,
    var latestSubscribeMembershipId: String?,
    var cityId: String
)
