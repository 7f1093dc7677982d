/*
 * Groups a schedule id, a list of goods ids and a location, each nullable and null by default.
 */
package com.ixrotix.repo.order.model

import java.util.ArrayList

class ShoppingCartGroupon(
    var scheduleId: String? = null,
    var goodsIds: ArrayList<String>? = null,
    var location: ShoppingCartGrouponLocation? = null
)
