/*
 * Retrofit POST endpoints for user updates, each returning a BooleanResponse wrapper.
 */
package com.ixrotix.repo.updateData.remote;

import com.ixrotix.repo.home.remote.BooleanResponse;
import com.ixrotix.repo.updateData.model.UserUpdate;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UpdateDataApi {

    /**
     * The area ids go in the URL query string, not the body. The night-snack id is sent under the
     * key nightAreaId.
     */
    @POST("user_updateArea")
    Single<BooleanResponse> updateUserArea(@Query("lunchAreaId") String lunchAreaId, @Query("dinnerAreaId") String dinnerAreaId, @Query("nightAreaId") String nightSnackAreaId);

    @POST("user_update")
    Single<BooleanResponse> updateUserOpen(@Body UserUpdate data);

}
