/*
 * Asynchronous contract for home-screen data: area-scoped ad lists, news, restaurant and dish
 * lists, search, order cutoff status, account info and user state lookup, with each operation
 * returning an RxJava Single that emits one result or an error.
 */
package com.ixrotix.repo.home;

import com.ixrotix.repo.address.model.State;
import com.ixrotix.repo.home.model.AdMob;
import com.ixrotix.repo.home.model.Dish;
import com.ixrotix.repo.home.model.GlobalSearchRequest;
import com.ixrotix.repo.home.model.HomeDishList;
import com.ixrotix.repo.home.model.MembershipModeDish;
import com.ixrotix.repo.home.model.New;
import com.ixrotix.repo.home.model.SearchResult;
import com.ixrotix.repo.login.model.GeoPoint;
import com.ixrotix.repo.login.model.HungryAccount;
import com.ixrotix.repo.order.model.OrderCutoff;
import com.ixrotix.repo.restaurant.model.Restaurant;

import io.reactivex.Single;

import java.util.ArrayList;

public interface HomeDataSource {

    Single<ArrayList<AdMob>> fetchHeaderAdMob(String areaId);

    Single<ArrayList<AdMob>> fetchBannerAdMob(String areaId);

    Single<ArrayList<AdMob>> fetchMealBusBannerAdMob(String areaId);

    /**
     * Returns one AdMob rather than a list; the name is passed alongside the area id.
     */
    Single<AdMob> fetchFullScrrenAdMob(String areaId, String name);

    Single<New> fetchNewsMessage(String areaId);

    Single<ArrayList<Restaurant>> fetchHotRestaurants(String areaId, String mealMode);

    Single<HungryAccount> fetchCurrentInfo(String installationId);

    /**
     * Takes separate area ids for lunch, dinner and night, so callers must supply all three even
     * when they share an area.
     */
    Single<ArrayList<MembershipModeDish>> fetchVipMembershipDish(String lunchAreaId, String dinnerAreaId, String nightAreaId);

    Single<ArrayList<Dish>> fetchHomeNewDishes(String lunchAreaId, String dinnerAreaId, String nightAreaId);

    Single<ArrayList<Dish>> fetchFreeHomeDishes(String lunchAreaId, String dinnerAreaId, String nightAreaId, String mealMode);

    /**
     * Parameter order is meal mode, account id, delivery area, then delivery time; all are
     * strings, so swapped arguments still compile.
     */
    Single<ArrayList<Dish>> fetchRecommendDishes(String mealMode, String hungryAccountId, String deliveryAreaId, String deliveryTime);

    Single<HomeDishList> fetchHotSectionDishs(String areaId, String mealMode, String deliveryType);

    Single<SearchResult> fetchGlobalSearchDishes(GlobalSearchRequest requestParam);

    Single<OrderCutoff> fetchOrderCutoffStatus(String areaId, String mealMode);

    Single<Boolean> updateLastShowFirstDiscountTime();

    Single<State> getUserStateBaseOnCoordinate(GeoPoint geoPoint);
}
