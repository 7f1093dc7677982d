/*
 * Pairs one dish-type label with the dishes listed under it.
 */
package com.ixrotix.repo.home.model

data class DishTypeList(
    var type: String,
    var dishes: ArrayList<Dish>
)
