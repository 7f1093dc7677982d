/*
 * Pairs a type label with the dishes listed under it.
 */
package com.ixrotix.repo.restaurant.model

import com.ixrotix.repo.home.model.Dish

data class DishTypeList(var type: String, var dishes: ArrayList<Dish>)
