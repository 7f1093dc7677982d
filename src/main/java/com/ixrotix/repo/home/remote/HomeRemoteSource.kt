/*
 * Serves home-screen data from the network: each method forwards its arguments to the matching
 * HomeApi call, converts the response into a model with toBean, and turns any failure into the
 * error produced by handleResponseError. The only state is the injected client, so calls are
 * independent and may run in any order. Every method returns a Single that emits one converted
 * result or one error, and no request is made until that Single is subscribed.
 */
package com.ixrotix.repo.home.remote

import com.ixrotix.repo.address.model.State
import com.ixrotix.repo.global.handleResponseError
import com.ixrotix.repo.home.HomeDataSource
import com.ixrotix.repo.home.model.AdMob
import com.ixrotix.repo.home.model.Dish
import com.ixrotix.repo.home.model.GlobalSearchRequest
import com.ixrotix.repo.home.model.HomeDishList
import com.ixrotix.repo.home.model.MembershipModeDish
import com.ixrotix.repo.home.model.New
import com.ixrotix.repo.home.model.SearchResult
import com.ixrotix.repo.login.model.GeoPoint
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.login.remote.toBean
import com.ixrotix.repo.order.model.OrderCutoff
import com.ixrotix.repo.restaurant.model.Restaurant

import io.reactivex.Single

/**
 * Implements HomeDataSource over the HomeApi client. Every method uses the same call, map,
 * onErrorResumeNext chain, so a new endpoint should copy that shape to keep error handling
 * uniform.
 */
class HomeRemoteSource(private val mApiClient: HomeApi) : HomeDataSource {

    override fun fetchBannerAdMob(areaid: String): Single<ArrayList<AdMob>> {
        // toBean picks its target type from the declared return type, here ArrayList<AdMob>.
        // onErrorResumeNext sits after map, so an exception thrown during conversion is also
        // routed through handleResponseError, not only a failed request.
        return mApiClient.fetchBannerAdMob(areaid).map {
            it.toBean()
        }.onErrorResumeNext {
            // The explicit type argument lets the error Single match the mapped result type.
            // Callers receive the throwable returned by handleResponseError rather than the raw
            // network error.
            Single.error<ArrayList<AdMob>>(handleResponseError(it))
        }
    }

    override fun fetchCurrentInfo(installationId: String): Single<HungryAccount> {
        return mApiClient.fetchCurrentInfo(installationId).map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error<HungryAccount>(handleResponseError(it))
        }
    }

    /**
     * snackAreaId may be null and is passed to the client unchanged; the other three arguments are
     * non-null.
     */
    override fun fetchFreeHomeDishes(mealMode: String, areaId: String, snackAreaId: String?, dishType: String): Single<ArrayList<Dish>> {
        return mApiClient.fetchFreeHomeDishes(mealMode, areaId, snackAreaId, dishType).map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error<ArrayList<Dish>>(handleResponseError(it))
        }
    }

    override fun fetchFullScrrenAdMob(areaid: String, admobId: String): Single<AdMob> {
        return mApiClient.fetchFullScrrenAdMob(areaid, admobId).map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error<AdMob>(handleResponseError(it))
        }
    }

    override fun fetchGlobalSearchDishes(globalSearchRequest: GlobalSearchRequest): Single<SearchResult> {
        return mApiClient.fetchGlobalSearchDishes(globalSearchRequest).map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error<SearchResult>(handleResponseError(it))
        }
    }

    override fun fetchHeaderAdMob(areaid: String): Single<ArrayList<AdMob>> {
        return mApiClient.fetchHeaderAdMob(areaid).map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error<ArrayList<AdMob>>(handleResponseError(it))
        }
    }

    /**
     * All three parameters are nullable and reach the client as given, so any null decisions
     * belong to HomeApi or the caller.
     */
    override fun fetchHomeNewDishes(mealMode: String?, areaId: String?, dishType: String?): Single<ArrayList<Dish>> {
        return mApiClient.fetchHomeNewDishes(mealMode, areaId, dishType).map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error<ArrayList<Dish>>(handleResponseError(it))
        }
    }

    override fun fetchHotRestaurants(areaid: String, mealmode: String): Single<ArrayList<Restaurant>> {
        return mApiClient.fetchHotRestaurants(areaid, mealmode).map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error<ArrayList<Restaurant>>(handleResponseError(it))
        }
    }

    override fun fetchHotSectionDishs(areaid: String, mealmode: String, nightSnackAreaId: String): Single<HomeDishList> {
        return mApiClient.fetchHotSectionDishs(areaid, mealmode, nightSnackAreaId).map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error<HomeDishList>(handleResponseError(it))
        }
    }

    override fun fetchMealBusBannerAdMob(areaId: String): Single<ArrayList<AdMob>> {
        return mApiClient.fetchMealBusBannerAdMob(areaId).map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error<ArrayList<AdMob>>(handleResponseError(it))
        }
    }

    override fun fetchNewsMessage(areaid: String): Single<New> {
        return mApiClient.fetchNewsMessage(areaid).map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error<New>(handleResponseError(it))
        }
    }

    override fun fetchOrderCutoffStatus(areaId: String, mealMode: String): Single<OrderCutoff> {
        return mApiClient.fetchOrderCutoffStatus(areaId, mealMode).map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error<OrderCutoff>(handleResponseError(it))
        }
    }

    override fun fetchRecommendDishes(areaid: String, mealmode: String, dishId: String, currentTime: String): Single<ArrayList<Dish>> {
        // The client receives mealmode, dishId, areaid, currentTime in that order, which differs
        // from this method's parameter order. Check both signatures when editing either, because
        // all four are Strings and a swap would still compile.
        return mApiClient.fetchRecommendDishes(mealmode, dishId, areaid, currentTime).map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error<ArrayList<Dish>>(handleResponseError(it))
        }
    }

    override fun fetchVipMembershipDish(mealMode: String?, areaId: String?, dishType: String?): Single<ArrayList<MembershipModeDish>> {
        return mApiClient.fetchVipMembershipDish(mealMode, areaId, dishType).map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error<ArrayList<MembershipModeDish>>(handleResponseError(it))
        }
    }

    /**
     * The whole GeoPoint goes to the client as one argument, and the reply is converted into a
     * State.
     */
    override fun getUserStateBaseOnCoordinate(point: GeoPoint): Single<State> {
        return mApiClient.getUserStateBaseOnCoordinate(point).map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error<State>(handleResponseError(it))
        }
    }

    /**
     * Takes no arguments and emits the Boolean converted from the response; failures follow the
     * same handleResponseError path as every other call.
     */
    override fun updateLastShowFirstDiscountTime(): Single<Boolean> {
        return mApiClient.updateLastShowFirstDiscountTime().map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error<Boolean>(handleResponseError(it))
        }
    }
}
