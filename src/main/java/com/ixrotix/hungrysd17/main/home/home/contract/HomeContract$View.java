package com.ixrotix.hungrysd17.main.home.home.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.address.model.City;
import com.ixrotix.repo.address.model.State;
import com.ixrotix.repo.home.model.AdMob;
import com.ixrotix.repo.home.model.Dish;
import com.ixrotix.repo.home.model.New;
import com.ixrotix.repo.initdata.model.InitData;
import com.ixrotix.repo.login.model.HungryAccount;
import com.ixrotix.repo.order.model.OrderCutoff;
import com.ixrotix.repo.restaurant.model.Restaurant;

import java.util.ArrayList;

/**
 * Callbacks the home presenter drives. Data, the empty state and failures each arrive through
 * their own method.
 */
public interface HomeContract$View extends BaseContract$IView {
    void showTopAds(ArrayList<AdMob> ads);
    void showHomeDishes(ArrayList<Dish> dishes);
    void showNewDishes(ArrayList<Dish> dishes);
    void showPopularDishes(ArrayList<Dish> dishes);
    void showPopupAds(ArrayList<AdMob> ads);
    void showMessage(String message);
    void showOrderCutoff(OrderCutoff cutoff);
    void showOrderDay();
    void showNews(New hungryNew);
    void showHotRestaurants(ArrayList<Restaurant> restaurants);
    void showAdMob(AdMob ad);
    void showCity(City city);
    void showState(State state);
    void showAccount(HungryAccount account);
    void showInitData(InitData data);
    void showBannerAds(ArrayList<AdMob> ads);
    /**
     * Server failures and network failures come through separate callbacks, so a view must handle
     * both.
     */
    void onServerError(ServerException se);
    void onNetError(NetException ne);
    void hideProgress();
}
