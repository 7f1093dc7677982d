/*
 * Retrofit endpoints backing Groupon data; every call is a form-encoded POST whose string
 * arguments become same-named form fields, and each response arrives wrapped in an
 * endpoint-specific response type emitted once by a Single.
 */
package com.ixrotix.repo.groupon.remote;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GrouponApi {

    @FormUrlEncoded
    @POST("getGroupOnHomePage")
    Single<GrouponHomeResponse> fetchGroupOnHomePage(@Field("cityId") String cityId,@Field("currentTime") String currentTime);

    @FormUrlEncoded
    @POST("fetchVendorDetails")
    Single<VendorDetailsResponse> fetchVendorDetails(@Field("cityId") String cityId,
                                                     @Field("vendorId") String vendorId,
                                                     @Field("grouponScheduleId") String grouponScheduleId);

    @FormUrlEncoded
    @POST("parseGrouponShareInfo")
    Single<GrouponShareInfoResponse> parseGrouponShareInfo(@Field("willParseGrouponCode") String willParseGrouponCode);
}
