/*
 * Holds string lists for lunch, dinner and night snack plus an optional groupon, all nullable and
 * null by default.
 */
package com.ixrotix.repo.order.model

import java.util.ArrayList

class ShoppingCartRequest(
    var lunch: ArrayList<String>? = null,
    var dinner: ArrayList<String>? = null,
    var nightSnack: ArrayList<String>? = null,
    var groupon: ShoppingCartGroupon? = null
)
