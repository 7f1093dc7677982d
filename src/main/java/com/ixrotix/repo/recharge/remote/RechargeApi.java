/*
 * Retrofit endpoint declarations for recharge calls, each a POST relative to the client's base URL
 * and returning an RxJava Single of a response wrapper.
 */
package com.ixrotix.repo.recharge.remote;

import com.ixrotix.repo.recharge.model.RechargeMoneyRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RechargeApi {

    @POST("getRechargeList")
    Single<GetRechargeListResponse> getRechargeList();

    @POST("rechargeMoney")
    Single<RechargeMoneyResponse> rechargeMoney(@Body RechargeMoneyRequest data);

    @FormUrlEncoded
    @POST("updateRechargeBeansStatus")
    Single<UpdateRechargeBeansStatusResponse> updateRechargeBeansStatus(@Field("beansHistoryId") String id);

}
