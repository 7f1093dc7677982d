/*
 * Names a groupon location by a type string and an id, both nullable and null by default.
 */
package com.ixrotix.repo.order.model

class ShoppingCartGrouponLocation(
    var type: String? = null,
    var id: String? = null
)
