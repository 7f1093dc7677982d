/*
 * Payload for updateUserOpen; every field is mutable and defaults to null, so callers may set only
 * some.
 */
package com.ixrotix.repo.updateData.model

data class UserUpdate(
    var openNews: Boolean? = null,
    var openPromotion: Boolean? = null,
    var openSystem: Boolean? = null,
    var openEmailReceipt: Boolean? = null,
    var couponAlert: Boolean? = null,
    var openPushNotification: Boolean? = null,
    var registrationID: String? = null
)
