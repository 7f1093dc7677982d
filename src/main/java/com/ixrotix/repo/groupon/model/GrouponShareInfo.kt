/*
 * Share details returned for a groupon code; every field defaults to an empty string.
 */
package com.ixrotix.repo.groupon.model

data class GrouponShareInfo(
    var cityId: String = "",
    var vendorId: String = "",
    var deliveryDate: String = "",
    var grouponScheduleId: String = "",
    var grouponScheduleName: String = "",
)
