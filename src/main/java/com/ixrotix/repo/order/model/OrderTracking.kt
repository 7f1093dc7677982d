/*
 * Record of one order tracking step, with its location, message, status and time.
 */
package com.ixrotix.repo.order.model

import com.ixrotix.repo.login.model.GeoPoint
import java.util.Date

data class OrderTracking(
    val geoPoint: GeoPoint? = null,
    val locationId: String = "",
    val message: String = "",
    val name: String = "",
    val time: Date?,
    val planTime: String = "",
    val status: String = ""
)
