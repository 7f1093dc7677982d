/*
 * Groups three restaurant lists, one each for lunch, dinner and night snack.
 */
package com.ixrotix.repo.restaurant.model

class RestaurantAllList(
        var lunch: RestaurantList,
        var dinner: RestaurantList,
        var nightSnack: RestaurantList)
