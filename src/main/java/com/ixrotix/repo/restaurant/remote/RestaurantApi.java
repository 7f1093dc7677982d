/*
 * Retrofit POST endpoints for restaurant data, each returning an RxJava Single of a response
 * wrapper. The free-restaurant search sends its request object as the body. The other three calls
 * are form-encoded and send their arguments as form fields.
 */
package com.ixrotix.repo.restaurant.remote;

import com.ixrotix.repo.home.model.GlobalSearchRequest;
import com.ixrotix.repo.home.remote.RestaurantInfoResponse;
import com.ixrotix.repo.home.remote.RestaurantsResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RestaurantApi {

    @POST("getFreeRestaurants")
    Single<RestaurantsResponse> fetchFreeRestaurants(@Body GlobalSearchRequest data);

    @FormUrlEncoded
    @POST("restaurant_fetch")
    Single<RestaurantInfoResponse> fetchRestaurantInfo(@Field("id") String id);


    /**
     * The Java parameter id is sent under the form key restaurantId, not id as in
     * restaurant_fetch.
     */
    @FormUrlEncoded
    @POST("fetchRestaurantDishs")
    Single<RestaurantDetailsDishResponse> fetchRestaurantDetailsDishs(@Field("restaurantId") String id, @Field("lunchAreaId") String lunchAreaId, @Field("dinnerAreaId") String dinnerAreaId, @Field("nightSnackAreaId") String nightSnackAreaId);

    /**
     * No restaurant id is sent here, only the three area ids.
     */
    @FormUrlEncoded
    @POST("fetchRestaurantList")
    Single<RestaurantListResponse> fetchRestaurantAllList(@Field("lunchAreaId") String lunchAreaId, @Field("dinnerAreaId") String dinnerAreaId, @Field("nightSnackAreaId")String nightSnackAreaId);

}
