/*
 * Holds a meal mode with its dishes and location info; available has no default, so every caller
 * must pass it, possibly null.
 */
package com.ixrotix.repo.order.model

import com.ixrotix.repo.home.model.Dish

import java.util.ArrayList

class ShoppingCartResult(
    var mealMode: String = "",
    var dishs: ArrayList<Dish>? = null,
    var available: Boolean?,
    var locationInfo: ShoppingCartResultLocation? = null
)
