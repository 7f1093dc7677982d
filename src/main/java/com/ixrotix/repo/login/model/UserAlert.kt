/*
 * Carries one coupon flag that Gson maps from the JSON key coupon, false unless set.
 */
package com.ixrotix.repo.login.model

import com.google.gson.annotations.SerializedName

data class UserAlert(
    @SerializedName("coupon")
    var coupon: Boolean = false
)
