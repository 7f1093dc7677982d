/*
 * Declares the profile operations as RxJava Single calls covering credit cards, notifications,
 * coupons, bean history, invitations, recruitment and user info, so each call yields one result or
 * one error.
 */
package com.ixrotix.repo.profile

import com.ixrotix.repo.login.model.Info
import com.ixrotix.repo.profile.model.Bean
import com.ixrotix.repo.profile.model.Coupon
import com.ixrotix.repo.profile.model.CreditCard
import com.ixrotix.repo.profile.model.Notification
import com.ixrotix.repo.profile.model.UpdateInfo
import com.ixrotix.repo.profile.remote.UpdateReadPushNotificationBody

import io.reactivex.Single

interface ProfileDataSource {

    fun deleteCreditCard(creditCardId: String): Single<Boolean>

    /**
     * Paged fetches default to page 0 when the caller omits it, and implementers receive these
     * defaults without redeclaring them.
     */
    fun fetchNotificationList(page: Int = 0): Single<ArrayList<Notification>>

    /**
     * Only status is required here; type and the sort fields are nullable, so callers may leave
     * filtering and ordering unset.
     */
    fun fetchCouponList(
        status: String,
        page: Int = 0,
        type: String?,
        sortField: String?,
        sortOrder: String?
    ): Single<ArrayList<Coupon>>

    fun fetchCreditCardList(): Single<ArrayList<CreditCard>>

    fun fetchUserBeansHistory(page: Int = 0): Single<ArrayList<Bean>>

    fun inviterFriendEmail(email: String): Single<Boolean>

    fun saveCreditCard(
        number: String, expirationMonth: String, expirationYear: String,
        name: String, cvv: String, isDefault: Boolean
    ): Single<CreditCard>

    fun setUserLinkEmail(email: String): Single<Boolean>

    /**
     * Only type is required; every contact field defaults to null, so a caller passes just the
     * fields it has.
     */
    fun submitRecruitmentInfo(
        type: String,
        name: String? = null,
        phone: String? = null,
        email: String? = null,
        address: String? = null,
        city: String? = null,
        state: String? = null,
        zipCode: String? = null
    ): Single<Boolean>

    fun updateAllReadNotification(): Single<Boolean>

    fun updateReadPushNotificationStaus(body: UpdateReadPushNotificationBody): Single<Boolean>

    fun updateUserDefaultPayment(paymentMethod: String, creditCardId: String): Single<Boolean>

    fun updateUserInfo(updateInfo: UpdateInfo): Single<Info>

}
