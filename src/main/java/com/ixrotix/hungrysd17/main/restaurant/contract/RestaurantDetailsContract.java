/*
 * Pairs the restaurant details screen's view with its presenter. The presenter's fetch request
 * returns nothing; dishes or a network or server error come back through the view. The nested
 * DefaultImpls lets Java implementers reach the IView loading defaults.
 */
package com.ixrotix.hungrysd17.main.restaurant.contract;

import com.ixrotix.basic.common.BaseContract;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.restaurant.model.RestaurantDetailsDish;

/**
 * The RestaurantDetails screen's view and presenter.
 */
public interface RestaurantDetailsContract {
    interface View extends BaseContract.IView {

        void onDishesLoaded(RestaurantDetailsDish data);

        void onNetError(NetException e);

        void onServerError(ServerException e);

        /**
         * Delegates to the BaseContract.IView defaults so Java implementers need not write loading
         * handlers.
         */
        final class DefaultImpls {
            /**
             * Passes this view to the IView default, so the shared loading behaviour applies to
             * it.
             */
            public static void showLoading(View view) {
                BaseContract.IView.DefaultImpls.showLoading(view);
            }

            /**
             * Same forwarding as showLoading, for the hide side.
             */
            public static void hideLoading(View view) {
                BaseContract.IView.DefaultImpls.hideLoading(view);
            }
        }
    }

    interface Presenter extends BaseContract.IPresenter<View> {

        /**
         * Four plain Strings in a row: swapping restaurantId and cityId still compiles, so callers
         * must keep this order.
         */
        void fetchRestaurantDetailsDishs(String restaurantId, String cityId,
                String mealType, String dishType);
    }
}
