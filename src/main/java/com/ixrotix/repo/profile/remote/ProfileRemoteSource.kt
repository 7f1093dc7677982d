/*
 * Serves profile data from a remote API: each override forwards its arguments to the matching
 * ProfileApi call and returns that call's Single. A map step, usually toBean, converts each
 * response into the type the interface declares. Any error from the call or the mapping is swapped
 * for the error handleResponseError builds from it. The class keeps no state beyond the injected
 * client, so the methods need no call order and each stands alone.
 */
package com.ixrotix.repo.profile.remote

import com.ixrotix.repo.global.handleResponseError
import com.ixrotix.repo.home.remote.toBean
import com.ixrotix.repo.login.model.Info
import com.ixrotix.repo.profile.ProfileDataSource
import com.ixrotix.repo.profile.model.Bean
import com.ixrotix.repo.profile.model.Coupon
import com.ixrotix.repo.profile.model.CreditCard
import com.ixrotix.repo.profile.model.Notification
import com.ixrotix.repo.profile.model.UpdateInfo
import io.reactivex.Single

/**
 * The client is only read here; every method returns the client's Single with the same two
 * operators added.
 */
class ProfileRemoteSource(private val mApiClient: ProfileApi) : ProfileDataSource {

    override fun deleteCreditCard(creditCardId: String): Single<Boolean> {
        return mApiClient.deleteCreditCard(creditCardId)
            .map{
                it.toBean()
            }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    /**
     * The nullable sortBy, sortOrder and search are passed on as given, null included.
     */
    override fun fetchCouponList(status: String, page: Int, sortBy: String?, sortOrder: String?, search: String?): Single<ArrayList<Coupon>> {
        return mApiClient.fetchCouponList(status, page, sortBy, sortOrder, search)
            .map{
                it.toBean()
            }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    override fun fetchCreditCardList(): Single<ArrayList<CreditCard>> {
        return mApiClient.fetchCreditCardList()
            .map{
                it.toBean()
            }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    override fun fetchNotificationList(page: Int): Single<ArrayList<Notification>> {
        return mApiClient.fetchNotificationList(page)
            .map{
                it.toBean()
            }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    override fun fetchUserBeansHistory(page: Int): Single<ArrayList<Bean>> {
        return mApiClient.getUserBeansHistory(page)
            .map{
                it.toBean()
            }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    override fun inviterFriendEmail(email: String): Single<Boolean> {
        return mApiClient.inviterFriendEmail(email)
            .map{
                // The response content is ignored, so any successful reply becomes true. A failure
                // arrives only as an error, so this Single never emits false.
                true
            }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    override fun saveCreditCard(number: String, expirationMonth: String, expirationYear: String, name: String, cvv: String, default: Boolean): Single<CreditCard> {
        // The request is filled one field at a time, and the default parameter is stored as
        // isDefault.
        val body = SaveCreditCardRequest()
        body.number = number
        body.expirationMonth = expirationMonth
        body.expirationYear = expirationYear
        body.name = name
        body.cvv = cvv
        body.isDefault = default
        return mApiClient.saveCreditCard(body)
            .map{
                it.toBean()
            }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    override fun setUserLinkEmail(email: String): Single<Boolean> {
        return mApiClient.setUserLinkEmail(email)
            .map{
                it.toBean()
            }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    /**
     * Only type is non-null; the other seven values are forwarded unchanged, in the order the API
     * method takes them.
     */
    override fun submitRecruitmentInfo(type: String, country: String?, email: String?, mobile: String?, name: String?, postCode: String?, province: String?, city: String?): Single<Boolean> {
        return mApiClient.submitRecruitmentInfo(type, country, email, mobile, name, postCode, province, city)
            .map{
                it.toBean()
            }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    override fun updateAllReadNotification(): Single<Boolean> {
        return mApiClient.updateAllReadNotification()
            .map{
                it.toBean()
            }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    /**
     * Unlike saveCreditCard, which assembles its own request, this takes a body already built by
     * the caller.
     */
    override fun updateReadPushNotificationStaus(body: UpdateReadPushNotificationBody): Single<Boolean> {
        return mApiClient.updateReadPushNotificationStaus(body)
            .map{
                it.toBean()
            }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    override fun updateUserDefaultPayment(paymentMethod: String, creditCardId: String): Single<Boolean> {
        return mApiClient.updateUserDefaultPayment(paymentMethod, creditCardId)
            .map{
                it.toBean()
            }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    /**
     * The result type is Info from the login model package rather than a profile model, and
     * updateInfo is passed straight through as the request.
     */
    override fun updateUserInfo(updateInfo: UpdateInfo): Single<Info> {
        return mApiClient.updateUserInfo(updateInfo)
            .map{
                it.toBean()
            }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

}
