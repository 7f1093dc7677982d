package com.ixrotix.repo.order.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Counts are Doubles; minPayment is the only numeric field that cannot be null.
 */
@Parcelize
data class PromotionCode(
    val id: String,
    val code: String,
    val maxCount: Double?,
    val usedCount: Double?,
    val rate: Double?,
    val discount: Double?,
    val maxDiscount: Double?,
    val minPayment : Double,
    val type: String?
) : Parcelable
