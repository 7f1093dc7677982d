/*
 * Holds contact and address strings that default to empty, while geoPoint has no default and must
 * always be supplied.
 */
package com.ixrotix.repo.order.model

import com.ixrotix.repo.login.model.GeoPoint

data class UserAddressInfo(
    var name: String = "",
    var email: String = "",
    var city: String = "",
    var phone: String = "",
    var address: String = "",
    var geoPoint: GeoPoint
)
