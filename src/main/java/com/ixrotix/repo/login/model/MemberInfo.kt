package com.ixrotix.repo.login.model

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.memberVip.model.MembershipType

/**
 * One membership that the user holds, for one city.
 */
data class MemberInfo(
    @SerializedName("type")
    val type: MembershipType,
    @SerializedName("enableCity")
    val enableCity: String,
    @SerializedName("isExpired")
    val isExpired: Boolean,
    @SerializedName("totalLimit")
    val totalLimit: Long,
    @SerializedName("endDate")
    val endDate: String? = null
)
