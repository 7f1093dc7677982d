/*
 * Retrofit endpoints for the home screen. The area id is passed in different ways per endpoint, as
 * an areaid header, an areaId query or an areaId form field, so a new call must follow its own
 * endpoint's convention. Form-encoded methods send Field values in the body; the rest use headers,
 * queries or a JSON body.
 */
package com.ixrotix.repo.home.remote;

import com.ixrotix.repo.home.model.GlobalSearchRequest;
import com.ixrotix.repo.login.model.GeoPoint;
import com.ixrotix.repo.login.remote.LoginResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeApi {

    @POST("fetchHeaderAdMob")
    Single<AdMobResponse> fetchHeaderAdMob(@Header("areaid") String areaid);

    @POST("fetchBannerAdMob")
    Single<AdMobResponse> fetchBannerAdMob(@Header("areaid") String areaid);

    /**
     * Unlike the neighbouring ad calls, the area id here goes in an areaId query parameter, not a
     * header.
     */
    @POST("fetchMealBusBannerAdMob")
    Single<AdMobResponse> fetchMealBusBannerAdMob(@Query("areaId") String areaid);

    @POST("admob_fullScreen")
    Single<AdMobFullResponse> fetchFullScrrenAdMob(@Header("areaid") String areaid, @Query("admobId") String name);

    @POST("news_fetch")
    Single<NewsResponse> fetchNewsMessage(@Header("areaid") String areaid);

    @FormUrlEncoded
    @POST("fetchHotRestaurants")
    Single<HomeRestaurantListResponse> fetchHotRestaurants(@Field("areaId") String areaid, @Field("mealMode") String name);

    /**
     * The third argument, though named deliveryType, is sent as the nightSnackAreaId query
     * parameter.
     */
    @POST("fetchHotSectionDishs")
    Single<HomeDishListResponse> fetchHotSectionDishs(@Header("areaid") String areaid, @Header("mealmode") String name, @Query("nightSnackAreaId") String deliveryType);

    @FormUrlEncoded
    @POST("user_currentInfo")
    Single<LoginResponse> fetchCurrentInfo(@Field("installationId") String installationId);

    @FormUrlEncoded
    @POST("fetchMembershipDish")
    Single<VipMembershipDishResponse> fetchVipMembershipDish(@Field("lunchAreaId") String lunchAreaId, @Field("dinnerAreaId") String dinnerAreaId, @Field("nightAreaId") String nightAreaId);

    @FormUrlEncoded
    @POST("fetchHomeNewDishes")
    Single<DishListResponse> fetchHomeNewDishes(@Field("lunchAreaId") String lunchAreaId, @Field("dinnerAreaId") String dinnerAreaId, @Field("nightAreaId") String nightAreaId);

    /**
     * Parameter names do not match their fields: the first argument is sent as mealMode, the
     * second as areaId, the third as dishServiceType and the fourth as dishType.
     */
    @FormUrlEncoded
    @POST("fetchFreeHomeDishes")
    Single<DishListResponse> fetchFreeHomeDishes(@Field("mealMode") String lunchAreaId,
                                                 @Field("areaId") String dinnerAreaId,
                                                 @Field("dishServiceType") String nightAreaId,
                                                 @Field("dishType") String type);

    /**
     * Query names, not parameter names, decide the mapping: arguments go out in order as mealMode,
     * dishId, currentAreaId and currentTime.
     */
    @POST("fetchRecommendDishes")
    Single<DishListResponse> fetchRecommendDishes(@Query("mealMode") String lunchAreaId,
                                                 @Query("dishId") String dinnerAreaId,
                                                 @Query("currentAreaId") String nightAreaId,
                                                 @Query("currentTime") String type);
    /**
     * The whole request object is serialized as the body by the configured converter.
     */
    @POST("fetchGlobalSearchDishes")
    Single<GlobalSearchResponse> fetchGlobalSearchDishes(@Body GlobalSearchRequest requestParam);

    @POST("updateLastShowFirstDiscountTime")
    Single<BooleanResponse> updateLastShowFirstDiscountTime();

    /**
     * The coordinate travels as a serialized body, not as form fields.
     */
    @POST("getUserStateBaseOnCoordinate")
    Single<UserStateResponse> getUserStateBaseOnCoordinate(@Body GeoPoint coordinate);

    @FormUrlEncoded
    @POST("getCutoffOrderStatus")
    Single<OrderCutoffResponse> fetchOrderCutoffStatus(@Field("areaId") String areaId,
                                           @Field("mealMode") String mealMode);
}
