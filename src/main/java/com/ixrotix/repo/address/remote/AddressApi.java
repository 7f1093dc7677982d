/*
 * Retrofit endpoint definitions for the address server: every call is a POST to a path resolved
 * against the Retrofit base URL. Most send form-encoded fields, while the last four either send no
 * body or serialize a request object into the body with the configured converter. Single calls
 * emit one response or an error; getCities returns an Observable.
 */
package com.ixrotix.repo.address.remote;

import com.ixrotix.repo.address.model.NewPickupRequest;
import com.ixrotix.repo.home.remote.BooleanResponse;
import com.ixrotix.repo.login.model.GeoPoint;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddressApi {
    @FormUrlEncoded @POST("fetchDtdRegion")
    Single<FetchDtdRegionResponse> fetchDtdRegion(@Field("mealMode") String mealMode, @Field("cityId") String cityId);

    @FormUrlEncoded @POST("fetchGrouponDtdRegion")
    Single<FetchDtdRegionResponse> fetchGrouponDtdRegion(@Field("grouponScheduleId") String grouponScheduleId);

    /**
     * Retrofit repeats the "ids" key once per list element, e.g. ids=a&ids=b; a null field value
     * is left out of the form.
     */
    @FormUrlEncoded @POST("getCities")
    Observable<GetCitiesResponse> getCities(@Field("id") String id, @Field("ids") ArrayList<String> ids, @Field("stateId") String stateId);

    @FormUrlEncoded @POST("getLocationsCustomer")
    Single<GetLocationsInCityResponse> getLocationsCustomer(@Field("mealMode") String mealMode, @Field("cityId") String cityId);

    /**
     * The GeoPoint goes into the form as a single string, produced by a registered string
     * converter or else by toString().
     */
    @FormUrlEncoded @POST("getAreaBaseOnUserCoordinate")
    Single<GetAreaBaseOnUserCoordinateResponse> getAreaBaseOnUserCoordinate(@Field("mealMode") String mealMode, @Field("cityId") String cityId, @Field("coordinate") GeoPoint coordinate);

    @FormUrlEncoded @POST("fetchGrouponLocation")
    Single<GetLocationsInCityResponse> fetchGrouponLocation(@Field("grouponScheduleId") String grouponScheduleId);

    @FormUrlEncoded
    @POST("deleteLocationManage")
    Single<BooleanResponse> deleteLocationManage(@Field("objectId") String objectId, @Field("mealMode") String mealMode);

    @POST("getLocationManageCustomer")
    Single<GetLocationManageResponse> getLocationManageCustomer();

    @POST("addLocationManage")
    Single<AddLocationManageResponse> addLocationManage(@Body AddLocationManageRequest requestBody);

    /**
     * Reuses the add request type as its body but answers with a plain BooleanResponse instead of
     * an AddLocationManageResponse.
     */
    @POST("updateLocationManage")
    Single<BooleanResponse> updateLocationManage(@Body AddLocationManageRequest requestBody);

    @POST("addRequestLocation")
    Single<AddRequestLcoationResponse> addRequestLocation(@Body NewPickupRequest requestBody);
}
