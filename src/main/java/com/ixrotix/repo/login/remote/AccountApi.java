/*
 * Retrofit POST endpoints for account actions, each emitting a single parsed response or an error
 * through a Single.
 */
package com.ixrotix.repo.login.remote;

import com.ixrotix.repo.home.remote.BooleanResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AccountApi  {

    /**
     * Form-encoded: email, password, referralEmail and installationId become url-encoded body
     * fields, while areaId goes in the areaid header.
     */
    @FormUrlEncoded
    @POST("parseSignUp")
    Single<SignUpResponse> parseSignUp(@Header("areaid") String areaId,
                                       @Field("email") String email,
                                       @Field("password") String password,
                                       @Field("referralEmail") String referralEmail,
                                       @Field("installationId") String installationId);

    @FormUrlEncoded
    @POST("parseLogin")
    Single<LoginResponse> parseLogin(@Field("email") String email,
                                     @Field("password") String password,
                                     @Field("installationId") String installationId);


    /**
     * Not form-encoded. The client's converter serializes the whole InnerAuthDataRequest as the
     * body, and areaId again goes in the areaid header.
     */
    @POST("authDataSignIn")
    Single<LoginResponse> authDataSignIn(@Header("areaid") String areaId,
                                         @Body InnerAuthDataRequest authData);

    /**
     * Reuses BooleanResponse from the home package for the password-reset result.
     */
    @FormUrlEncoded
    @POST("user_forgetPassword")
    Single<BooleanResponse> forgetPassword(@Field("email") String email);


}
