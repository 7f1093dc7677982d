/*
 * Implements the profile data source by handing every call straight to the remote source, with no
 * caching, mapping or error handling of its own. Each method returns the remote Single unchanged,
 * so when work starts, which thread it runs on and which errors it emits all come from the remote
 * source.
 */
package com.ixrotix.repo.profile

import com.ixrotix.repo.login.model.Info
import com.ixrotix.repo.profile.local.ProfileLocalSource
import com.ixrotix.repo.profile.model.Bean
import com.ixrotix.repo.profile.model.Coupon
import com.ixrotix.repo.profile.model.CreditCard
import com.ixrotix.repo.profile.model.Notification
import com.ixrotix.repo.profile.model.UpdateInfo
import com.ixrotix.repo.profile.remote.ProfileRemoteSource
import com.ixrotix.repo.profile.remote.UpdateReadPushNotificationBody

import io.reactivex.Single

/**
 * Both sources are supplied by the caller; the repository creates neither and keeps them for its
 * lifetime.
 */
class ProfileRepository(
    private val mRemote: ProfileRemoteSource,
    private val mLocal: ProfileLocalSource
) : ProfileDataSource {

    override fun deleteCreditCard(creditCardId: String): Single<Boolean> {
        return mRemote.deleteCreditCard(creditCardId)
    }

    /**
     * Kotlin overrides cannot declare their own defaults, so page still defaults to 0 from the
     * interface when callers omit it.
     */
    override fun fetchUserBeansHistory(page: Int): Single<ArrayList<Bean>> {
        return mRemote.fetchUserBeansHistory(page)
    }

    override fun fetchNotificationList(page: Int): Single<ArrayList<Notification>> {
        return mRemote.fetchNotificationList(page)
    }

    /**
     * The nullable filter and sort values are forwarded as given, nulls included, so what a null
     * means is decided by the remote source.
     */
    override fun fetchCouponList(
        status: String,
        page: Int,
        type: String?,
        sortField: String?,
        sortOrder: String?
    ): Single<ArrayList<Coupon>> {
        return mRemote.fetchCouponList(status, page, type, sortField, sortOrder)
    }

    override fun fetchCreditCardList(): Single<ArrayList<CreditCard>> {
        return mRemote.fetchCreditCardList()
    }

    override fun inviterFriendEmail(email: String): Single<Boolean> {
        return mRemote.inviterFriendEmail(email)
    }

    /**
     * Card details, cvv included, are passed on in their declared order, and the saved card the
     * remote source emits is handed back unchanged.
     */
    override fun saveCreditCard(
        number: String,
        expirationMonth: String,
        expirationYear: String,
        name: String,
        cvv: String,
        isDefault: Boolean
    ): Single<CreditCard> {
        return mRemote.saveCreditCard(number, expirationMonth, expirationYear, name, cvv, isDefault)
    }

    override fun setUserLinkEmail(email: String): Single<Boolean> {
        return mRemote.setUserLinkEmail(email)
    }

    /**
     * Nullable contact fields reach the remote source unchanged, so a field the caller skipped
     * arrives there as null.
     */
    override fun submitRecruitmentInfo(
        type: String,
        name: String?,
        phone: String?,
        email: String?,
        address: String?,
        city: String?,
        state: String?,
        zipCode: String?
    ): Single<Boolean> {
        return mRemote.submitRecruitmentInfo(type, name, phone, email, address, city, state, zipCode)
    }

    override fun updateAllReadNotification(): Single<Boolean> {
        return mRemote.updateAllReadNotification()
    }

    override fun updateReadPushNotificationStaus(body: UpdateReadPushNotificationBody): Single<Boolean> {
        return mRemote.updateReadPushNotificationStaus(body)
    }

    override fun updateUserDefaultPayment(paymentMethod: String, creditCardId: String): Single<Boolean> {
        return mRemote.updateUserDefaultPayment(paymentMethod, creditCardId)
    }

    override fun updateUserInfo(updateInfo: UpdateInfo): Single<Info> {
        return mRemote.updateUserInfo(updateInfo)
    }

}
