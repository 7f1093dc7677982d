/*
 * Parcelable pair holding an order's delivery time and address.
 */
package com.ixrotix.repo.order.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderUserInfo(
    val deliveryTime: String,
    val address: String
) : Parcelable
