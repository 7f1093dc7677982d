/*
 * Adds nothing to RestaurantDataSource; it gives the same contract a separate type name.
 */
package com.ixrotix.repo.restaurant;

public interface RestaurantDataStore extends RestaurantDataSource {
}
