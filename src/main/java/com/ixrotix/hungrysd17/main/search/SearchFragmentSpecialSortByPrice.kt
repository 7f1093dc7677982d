/*
 * Orders Dish items by showPrice, lowest first.
 */
package com.ixrotix.hungrysd17.main.search

import com.ixrotix.repo.home.model.Dish
import java.util.Comparator

class SearchFragmentSpecialSortByPrice<T> : Comparator<T> {
    /**
     * Null sorts first; a non-Dish item throws ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as Dish).showPrice, (o2 as Dish).showPrice)
}
