package com.ixrotix.repo.restaurant.model

import com.ixrotix.repo.home.model.DishTypeList
import java.util.ArrayList

/**
 *  Holds a restaurant together with the dish type lists of each day time.
 *
 */
class RestaurantDetailsDish(
    var restaurant: Restaurant,
    var lunch: ArrayList<DishTypeList>,
    var dinner: ArrayList<DishTypeList>,
    var nightSnack: ArrayList<DishTypeList>
)
