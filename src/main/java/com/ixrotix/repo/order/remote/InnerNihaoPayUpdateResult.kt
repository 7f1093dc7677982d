/*
 * Holds the "data" NihaoPayUpdateStatus of the payment status update; reading it unset throws at
 * access.
 */
package com.ixrotix.repo.order.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.order.model.NihaoPayUpdateStatus

internal class InnerNihaoPayUpdateResult {
    @SerializedName("data") lateinit var data: NihaoPayUpdateStatus
}
