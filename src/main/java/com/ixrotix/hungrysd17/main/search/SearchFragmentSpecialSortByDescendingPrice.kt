/*
 * Orders Dish items by showPrice, highest first.
 */
package com.ixrotix.hungrysd17.main.search

import com.ixrotix.repo.home.model.Dish
import java.util.Comparator

class SearchFragmentSpecialSortByDescendingPrice<T> : Comparator<T> {
    /**
     * Swapped arguments: prices 5 and 8 sort as 8, 5.
     */
    override fun compare(o1: T, o2: T): Int = compareValues((o2 as Dish).showPrice, (o1 as Dish).showPrice)
}
