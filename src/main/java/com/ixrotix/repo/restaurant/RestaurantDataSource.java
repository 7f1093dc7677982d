/*
 * Declares restaurant read operations as RxJava Singles: a free-restaurant search driven by a
 * GlobalSearchRequest, one restaurant's info by id, its dishes, and the full restaurant list. The
 * dishes query and the list query both take the three meal area ids for lunch, dinner and night
 * snack.
 */
package com.ixrotix.repo.restaurant;

import com.ixrotix.repo.home.model.GlobalSearchRequest;
import com.ixrotix.repo.home.remote.RestaurantsData;
import com.ixrotix.repo.restaurant.model.Restaurant;
import com.ixrotix.repo.restaurant.model.RestaurantAllList;
import com.ixrotix.repo.restaurant.model.RestaurantDetailsDish;

import io.reactivex.Single;

public interface RestaurantDataSource {

    // load free stores
    Single<RestaurantsData> fetchFreeRestaurants(GlobalSearchRequest data);

    // fetch restaurant detail
    Single<Restaurant> fetchRestaurantInfo(String id);

    // fetch restaurant dishes
    Single<RestaurantDetailsDish> fetchRestaurantDetailsDishs(String id, String lunchAreaId, String dinnerAreaId, String nightSnackAreaId);

    // fetch restaurant all list
    Single<RestaurantAllList> fetchRestaurantAllList(String lunchAreaId, String dinnerAreaId, String nightSnackAreaId);
}
