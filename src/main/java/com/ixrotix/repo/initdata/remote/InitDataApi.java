/*
 * Retrofit POST endpoints for startup data, each returning one response or an error through a
 * Single.
 */
package com.ixrotix.repo.initdata.remote;

import io.reactivex.Single;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InitDataApi {

    /**
     * mealMode travels as an HTTP header, while stateName is appended as a URL query parameter.
     */
    @POST("getInitData")
    Single<InitDataResponse> getInitData(@Header("mealMode") String mealMode, @Query("stateName") String stateName);

    @POST("getUserOrderDayBaseOnArea")
    Single<UserOrderDayResponse> getUserOrderDayBaseOnArea();
}
