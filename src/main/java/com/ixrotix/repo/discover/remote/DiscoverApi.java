/*
 * Retrofit endpoints for Discover content; news and tutorials are form-posted with the page number
 * in a page field, and the area id travels as an areaid header.
 */
package com.ixrotix.repo.discover.remote;

import com.ixrotix.repo.home.remote.AdMobResponse;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface DiscoverApi {

    @FormUrlEncoded
    @POST("discover_fetchNews")
    Single<DiscoverResponse> fetchNews(@Field("page") int index,@Header("areaid") String areaId);

    @FormUrlEncoded
    @POST("discover_fetchTutorial")
    Single<DiscoverResponse> fetchTutorial(@Field("page") int index);

    /**
     * No form encoding here, since Retrofit rejects form-encoded methods that declare no field.
     */
    @POST("fetchRestaurantsAdMob")
    Single<AdMobResponse> fetchRestaurantsAdMob(@Header("areaid") String areaId);
}
