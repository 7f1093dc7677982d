/*
 * Orders Dish items by sold count, highest first.
 */
package com.ixrotix.hungrysd17.main.search

import com.ixrotix.repo.home.model.Dish
import java.util.Comparator

class SearchFragmentSortResultSortByDescendingSold<T> : Comparator<T> {
    /**
     * Swapped arguments: sold 3 and 10 sort as 10, 3.
     */
    override fun compare(o1: T, o2: T): Int = compareValues((o2 as Dish).sold, (o1 as Dish).sold)
}
