/*
 * Parcelable subscription state: its id, end date as a string, expiry flag and total limit.
 */
package com.ixrotix.repo.memberVip.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MembershipInfo(
    var subscribeId: String,
    var endDate: String,
    var isExpired: Boolean,
    var totalLimit: Long
): Parcelable
