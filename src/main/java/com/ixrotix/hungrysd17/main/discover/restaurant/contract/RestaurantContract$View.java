package com.ixrotix.hungrysd17.main.discover.restaurant.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.repo.restaurant.model.Restaurant;

public interface RestaurantContract$View extends BaseContract$IView {

    /**
     * Forwarders to the base view's loading defaults. This contract adds only showRestaurant on
     * top of them.
     */
    public static final class DefaultImpls {
        public static void showLoading(RestaurantContract$View view) {
            BaseContract$IView.DefaultImpls.showLoading(view);
        }

        public static void hideLoading(RestaurantContract$View view) {
            BaseContract$IView.DefaultImpls.hideLoading(view);
        }
    }

    void showRestaurant(Restaurant restaurant);
}
