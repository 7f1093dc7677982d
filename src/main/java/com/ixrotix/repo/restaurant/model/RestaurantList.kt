package com.ixrotix.repo.restaurant.model

import java.util.ArrayList

/**
 *  Restaurants of a date.
 *
 */
data class RestaurantList(
    var date: String,
    var restaurants:  ArrayList<Restaurant>
)
