/*
 * Declares the home screen's View callbacks and the Presenter requests behind them. The View
 * receives ads in several forms: top, popup and banner lists, plus a single AdMob. It also
 * receives home, new and popular dish lists, news, hot restaurants, City and State data, a city
 * selector list, account and init data, order cutoff, and prompts for a holiday popup, a
 * first-order coupon and an update dialog. Failures reach it as ServerException or NetException
 * through separate callbacks. The Presenter works from ids, a GeoPoint, a city name or InitData.
 * Every one of its methods except isAreaSupported returns nothing to the caller.
 */
package com.ixrotix.hungrysd17.main.home.home.contract;

import com.ixrotix.basic.common.BaseContract;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.address.model.City;
import com.ixrotix.repo.address.model.State;
import com.ixrotix.repo.home.model.AdMob;
import com.ixrotix.repo.home.model.Dish;
import com.ixrotix.repo.home.model.New;
import com.ixrotix.repo.initdata.model.InitData;
import com.ixrotix.repo.login.model.GeoPoint;
import com.ixrotix.repo.login.model.HungryAccount;
import com.ixrotix.repo.order.model.OrderCutoff;
import com.ixrotix.repo.restaurant.model.Restaurant;
import com.ixrotix.repo.updateData.model.UserUpdate;
import com.ixrotix.repo.initdata.model.Holiday;
import com.ixrotix.repo.initdata.model.InitDataUpdate;
import java.util.ArrayList;
import java.util.List;

/**
 * The Home screen's view and presenter.
 */
public interface HomeContract {
    interface View extends BaseContract.IView {
        void showTopAds(ArrayList<AdMob> ads);
        void showHomeDishes(ArrayList<Dish> dishes);
        void showNewDishes(ArrayList<Dish> dishes);
        void showPopularDishes(ArrayList<Dish> dishes);
        void showPopupAds(ArrayList<AdMob> ads);
        void showMessage(String message);
        void showOrderCutoff(OrderCutoff cutoff);
        /**
         * Takes no argument, unlike showOrderCutoff, so the view must already hold whatever
         * order-day data it shows.
         */
        void showOrderDay();
        void showNews(New hungryNew);
        void showHotRestaurants(ArrayList<Restaurant> restaurants);
        void showAdMob(AdMob ad);
        void showCity(City city);
        void showState(State state);
        void showAccount(HungryAccount account);
        void showInitData(InitData data);
        void showBannerAds(ArrayList<AdMob> ads);
        void onServerError(ServerException se);
        void onNetError(NetException ne);
        /**
         * This is declared separately from the hideLoading that BaseContract.IView supplies
         * through its DefaultImpls.
         */
        void hideProgress();
        /**
         * A no-argument callback for the case where the hot dishes list comes back empty.
         */
        void onHotDishesEmpty();
        /**
         * Takes a List rather than the ArrayList used by the other list callbacks.
         */
        void showCitySelector(List<City> cities);
        void showFirstOrderCoupon();
        void showHolidayPopup(Holiday holiday);
        void showUpdateDialog(InitDataUpdate update);
    }

    /**
     * Contract between the home screen and its presenter. The presenter is bound to a
     * View.
     */
    interface Presenter extends BaseContract.IPresenter<View> {
        /**
         * The only synchronous query here; it answers directly from a single id string.
         */
        boolean isAreaSupported(String thfId);
        /**
         * Takes a provider name and a geo string alongside the GeoPoint itself.
         */
        void getAreaBaseOnUserCoordinate(String providerName, String geoString, GeoPoint geo);
        void getUserStateBaseOnCoordinate(GeoPoint geo);
        void updateUserOpen(UserUpdate userUpdate);
        void loadInitData(InitData data);
        void fetchCityByName(String name);
        void fetchUserAccount(String id);
        void selectCity(City city);
        void fetchUserArea(String userId);
        void fetchNewsMessage(String areaId);
        /**
         * The limit is passed as a String, not a number; the same holds for fetchHomeNewDishes.
         */
        void fetchHotRestaurants(String userId, String limit);
        void fetchAdMobs(String areaId);
        void fetchOrderCutoffStatus(String areaId, String cityId);
        void getUserOrderDayBaseOnArea();

        void fetchHomeNewDishes(String areaId, String userId, String limit);

        void fetchAreaDishes(String areaId);
        void fetchHomeAds(String userId, String areaId, String cityId);
        /**
         * Callers that want to leave some area ids out can go through DefaultImpls.updateUserArea
         * with a mask.
         */
        void updateUserArea(String lunchAreaId, String dinnerAreaId, String nightSnackAreaId);

        void fetchBanners(String areaId);

        /**
         * Static helper that replaces each masked area id with null, then calls updateUserArea on
         * the presenter it is given.
         */
        final class DefaultImpls {
            public static void updateUserArea(Presenter presenter, String lunchAreaId, String dinnerAreaId, String nightSnackAreaId, int defaultMask, Object marker) {
                // A non-null marker signals a super call with default arguments, which this helper
                // cannot serve. It throws instead of forwarding.
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateUserArea");
                }
                // Bit 1 nulls the first argument, bit 2 the second and bit 4 the third. For example,
                // mask 6 keeps lunchAreaId and nulls dinnerAreaId and nightSnackAreaId.
                if ((defaultMask & 1) != 0) {
                    lunchAreaId = null;
                }
                if ((defaultMask & 2) != 0) {
                    dinnerAreaId = null;
                }
                if ((defaultMask & 4) != 0) {
                    nightSnackAreaId = null;
                }
                // The implementation therefore receives null for every defaulted area and the
                // caller's value for the rest.
                presenter.updateUserArea(lunchAreaId, dinnerAreaId, nightSnackAreaId);
            }
        }
    }
}
