/*
 * Membership plan that @Parcelize lets pass between Android components; info is its only nullable
 * field, and isOpenSaleMembership defaults to false.
 */
package com.ixrotix.repo.memberVip.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Membership(
    var id: String,
    var monthPrice: ArrayList<MonthPrice>,
    var rate: Double,
    var type: MembershipType,
    var name: String,
    var describe: String,
    var isOpenSaleMembership: Boolean = false,
    var saleMessage: String,
    var info: MembershipInfo?,
    var allInOneFeatures: ArrayList<MembershipType>
): Parcelable
