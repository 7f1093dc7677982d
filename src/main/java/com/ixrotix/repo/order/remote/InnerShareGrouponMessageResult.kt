/*
 * Holds the "data" ShareMessage of the share reply; reading it unset throws.
 */
package com.ixrotix.repo.order.remote

import com.google.gson.annotations.SerializedName

internal class InnerShareGrouponMessageResult {
    @SerializedName("data") lateinit var data: ShareMessage
}
