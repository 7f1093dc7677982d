/*
 * Pairs a View that displays one Restaurant with a Presenter, typed on that View through
 * BaseContract.IPresenter, which is asked to fetch restaurant information for a restaurant id
 * string.
 */
package com.ixrotix.hungrysd17.main.discover.restaurant.contract;

import com.ixrotix.basic.common.BaseContract;
import com.ixrotix.repo.restaurant.model.Restaurant;

/**
 * The Restaurant screen's view and presenter.
 */
public interface RestaurantContract {
    interface View extends BaseContract.IView {

        /**
         * Static forwarders that take the view explicitly, because static methods have no
         * receiver, and hand it to BaseContract.IView's own showLoading and hideLoading.
         */
        public static final class DefaultImpls {
            public static void showLoading(View view) {
                BaseContract.IView.DefaultImpls.showLoading(view);
            }

            public static void hideLoading(View view) {
                BaseContract.IView.DefaultImpls.hideLoading(view);
            }
        }

        void showRestaurant(Restaurant restaurant);
    }

    interface Presenter extends BaseContract.IPresenter<View> {
        void fetchRestaurantInfo(String restaurantId);
    }
}
