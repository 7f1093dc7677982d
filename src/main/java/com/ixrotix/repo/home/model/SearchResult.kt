/*
 * Pairs a noGrouponDishes list with groupon search data; both default to null.
 */
package com.ixrotix.repo.home.model

data class SearchResult(
    var noGrouponDishes: ArrayList<Dish>? = null,
    var groupon: SearchGrouponData? = null
)
