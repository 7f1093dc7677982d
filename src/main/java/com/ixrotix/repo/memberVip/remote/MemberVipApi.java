package com.ixrotix.repo.memberVip.remote;

import com.ixrotix.repo.memberVip.model.SubscribeMembershipRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit POST endpoints for memberships, each returning one response through a Single.
 */
public interface MemberVipApi {

    /**
     * The Java parameter is named categoryId, but Retrofit sends its value under the form field
     * cityId.
     */
    @FormUrlEncoded
    @POST("getMembershipList")
    Single<GetMembershipListResponse> getMembershipList(@Field("cityId") String categoryId);

    /**
     * Sends the request object as a converter-serialized body rather than as form fields.
     */
    @POST("subscribeMembershipFromUser")
    Single<SubscribeMembershipFromUserResponse> subscribeMembershipFromUser(@Body SubscribeMembershipRequest request);

    @FormUrlEncoded
    @POST("updateSubscribeMembershipStatus")
    Single<UpdateSubscribeMembershipResponse> updateSubscribeMembershipStatus(@Field("subscribeMembershipId") String subscribeMembershipId);

}
