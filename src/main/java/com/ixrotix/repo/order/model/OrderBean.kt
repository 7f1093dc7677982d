/*
 * Gson-mapped record of received, invited and used bean counts, each starting at zero when not
 * given.
 */
package com.ixrotix.repo.order.model

import com.google.gson.annotations.SerializedName

data class OrderBean(
        @SerializedName("recivedBeansNumber")
        var recivedBeansNumber: Int = 0,
        @SerializedName("invitedBeansNumber")
        var invitedBeansNumber: Int = 0,
        @SerializedName("usedBeansNumber")
        var usedBeansNumber: Int = 0
)
