/*
 * Retrofit interface declaring profile-related POST endpoints, each returning an RxJava Single
 * that emits one parsed response or an error. Methods marked FormUrlEncoded send their Field
 * parameters as form fields. The Body methods serialize a request object with the configured
 * converter. The remaining two send POSTs with no parameters. Paths are relative, so they resolve
 * against the Retrofit base URL.
 */
package com.ixrotix.repo.profile.remote;

import com.ixrotix.repo.home.remote.BooleanResponse;
import com.ixrotix.repo.profile.model.UpdateInfo;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProfileApi {
    @FormUrlEncoded
    @POST("getUserBeansHistory")
    Single<BeanListResponse> getUserBeansHistory(@Field("page") int page);

    /**
     * The Java parameter cityId is sent under the form name orderLocationId.
     */
    @FormUrlEncoded
    @POST("getCoupon")
    Single<CouponListResponse> fetchCouponList(@Field("status") String status, @Field("page") int page, @Field("mealMode") String mealMode, @Field("customerPickupMethod") String customerPickupMethod, @Field("orderLocationId") String cityId);

    @FormUrlEncoded
    @POST("user_notificationList")
    Single<NotificationListResponse> fetchNotificationList(@Field("page") int page);

    @POST("user_allReadNotification")
    Single<BooleanResponse> updateAllReadNotification();

    @FormUrlEncoded
    @POST("user_linkEmail")
    Single<BooleanResponse> setUserLinkEmail(@Field("email") String email);

    @POST("updateUserInfo")
    Single<UpdateUserResponse> updateUserInfo(@Body UpdateInfo request);

    @FormUrlEncoded
    @POST("user_defaultPayment")
    Single<DefaultPaymentResponse> updateUserDefaultPayment(@Field("paymentMethod") String paymentMethod, @Field("creditCardId") String creditCardId);

    @POST("payment_creditCardList")
    Single<CreditCardListResponse> fetchCreditCardList();

    @POST("payment_saveCreditCard")
    Single<CreditCardSaveResponse> saveCreditCard(@Body SaveCreditCardRequest request);

    @FormUrlEncoded
    @POST("payment_deleteCreditCard")
    Single<CreditCardDeleteResponse> deleteCreditCard(@Field("creditCardId") String cardId);

    /**
     * All eight values go out as separate form fields, and Retrofit leaves any null argument out
     * of the form.
     */
    @FormUrlEncoded
    @POST("submitRecruitmentInfo")
    Single<BooleanResponse> submitRecruitmentInfo(@Field("type") String type, @Field("address") String address, @Field("firstName") String firstName, @Field("lastName") String lastName, @Field("phone") String phone, @Field("email") String email, @Field("message") String message, @Field("vendorName") String vendorName);

    /**
     * Sends a converter-serialized body rather than form fields, since Retrofit does not allow
     * Body together with form encoding.
     */
    @POST("user_updatePushNotification")
    Single<BooleanResponse> updateReadPushNotificationStaus(@Body UpdateReadPushNotificationBody body);

    @FormUrlEncoded
    @POST("inviter_sendEmail")
    Single<InviteFriendResponse> inviterFriendEmail(@Field("email") String email);
}
