/*
 * Serves the home screen's data by passing each request (ads, news, order cutoff, dish and
 * restaurant lists, global search, coordinate-to-state lookup, membership dishes) straight to the
 * remote source and returning its Single unchanged. The one exception is fetchCurrentInfo, which
 * adds a success side effect that brings the fetched account in line with the account kept in
 * local storage. The local account source is used only there, so every other call has no effect on
 * local state.
 */
package com.ixrotix.repo.home

import android.text.TextUtils

import com.ixrotix.repo.address.model.State
import com.ixrotix.repo.home.model.AdMob
import com.ixrotix.repo.home.model.Dish
import com.ixrotix.repo.home.model.GlobalSearchRequest
import com.ixrotix.repo.home.model.HomeDishList
import com.ixrotix.repo.home.model.MembershipModeDish
import com.ixrotix.repo.home.model.New
import com.ixrotix.repo.home.model.SearchResult
import com.ixrotix.repo.home.remote.HomeRemoteSource
import com.ixrotix.repo.login.local.AccountLocalSource
import com.ixrotix.repo.login.model.GeoPoint
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.order.model.OrderCutoff
import com.ixrotix.repo.restaurant.model.Restaurant

import io.reactivex.Single

/**
 * Both dependencies come in through the constructor. mRemote backs every call, and mAccountLocal
 * is read and written only by fetchCurrentInfo.
 */
class HomeDataRepository(private val mRemote: HomeRemoteSource,
                         private val mAccountLocal: AccountLocalSource) : HomeDataSource {

    override fun fetchHeaderAdMob(areaid: String): Single<ArrayList<AdMob>> {
        return mRemote.fetchHeaderAdMob(areaid)
    }

    override fun fetchFullScrrenAdMob(areaid: String, admobId: String): Single<AdMob> {
        return mRemote.fetchFullScrrenAdMob(areaid, admobId)
    }

    override fun fetchMealBusBannerAdMob(areaId: String): Single<ArrayList<AdMob>> {
        return mRemote.fetchMealBusBannerAdMob(areaId)
    }

    override fun fetchBannerAdMob(areaid: String): Single<ArrayList<AdMob>> {
        return mRemote.fetchBannerAdMob(areaid)
    }

    override fun updateLastShowFirstDiscountTime(): Single<Boolean> {
        return mRemote.updateLastShowFirstDiscountTime()

    }

    override fun fetchNewsMessage(areaid: String): Single<New> {
        return mRemote.fetchNewsMessage(areaid)
    }

    override fun fetchOrderCutoffStatus(areaId: String, mealMode: String): Single<OrderCutoff> {
        return mRemote.fetchOrderCutoffStatus(areaId, mealMode)
    }

    override fun fetchHotSectionDishs(areaid: String, mealmode: String, nightSnackAreaId: String): Single<HomeDishList> {

        return mRemote.fetchHotSectionDishs(areaid, mealmode, nightSnackAreaId)
    }

    override fun fetchHotRestaurants(areaid: String, mealmode: String): Single<ArrayList<Restaurant>> {
        return mRemote.fetchHotRestaurants(areaid, mealmode)
    }

    /**
     * Unlike fetchHotSectionDishs, nightSnackAreaId may be null here, and it is passed on as is.
     */
    override fun fetchFreeHomeDishes(mealMode: String, areaId: String, nightSnackAreaId: String?, dishType: String): Single<ArrayList<Dish>> {
        return mRemote.fetchFreeHomeDishes(mealMode, areaId, nightSnackAreaId, dishType)
    }

    override fun fetchHomeNewDishes(areaId: String?, mealMode: String?, currentTime: String?): Single<ArrayList<Dish>> {
        return mRemote.fetchHomeNewDishes(areaId, mealMode, currentTime)

    }

    /**
     * The doOnSuccess block runs before the subscriber receives the account. If the stored account
     * is missing or its session token is null or empty, the local account info is cleared and the
     * fetched account is emitted without being saved. Otherwise the stored token is copied onto
     * the fetched account, replacing whatever token it carried, and that account is saved. The
     * subscriber therefore gets the same object that was persisted.
     */
    override fun fetchCurrentInfo(installationId: String): Single<HungryAccount> {
        return mRemote.fetchCurrentInfo(installationId).doOnSuccess {
            it?.let {
                val account = mAccountLocal.account
                // TextUtils.isEmpty treats both a null token and "" as absent. A null stored
                // account also lands here because of the safe call.
                if (TextUtils.isEmpty(account?.sessionToken)) {
                    mAccountLocal.clearAccountInfo()
                } else {
                    it.sessionToken = account?.sessionToken ?: ""
                    mAccountLocal.saveAccount(it)

                }
            }
        }
    }

    override fun fetchRecommendDishes(areaid: String, mealmode: String, dishId: String, currentTime: String): Single<ArrayList<Dish>> {
        return mRemote.fetchRecommendDishes(areaid, mealmode, dishId, currentTime)
    }

    override fun fetchGlobalSearchDishes(globalSearchRequest: GlobalSearchRequest): Single<SearchResult> {
        return mRemote.fetchGlobalSearchDishes(globalSearchRequest)
    }

    override fun getUserStateBaseOnCoordinate(point: GeoPoint): Single<State> {
        return mRemote.getUserStateBaseOnCoordinate(point)
    }

    override fun fetchVipMembershipDish(areaId: String?, mealMode: String?, currentTime: String?): Single<ArrayList<MembershipModeDish>> {
        return mRemote.fetchVipMembershipDish(areaId, mealMode, currentTime)
    }
}
