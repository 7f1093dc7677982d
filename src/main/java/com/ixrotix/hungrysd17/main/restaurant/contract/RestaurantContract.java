package com.ixrotix.hungrysd17.main.restaurant.contract;

import com.ixrotix.basic.common.BaseContract;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.restaurant.model.RestaurantAllList;

/**
 * The Restaurant screen's view and presenter.
 */
public interface RestaurantContract {
    interface View extends BaseContract.IView {

        void onRestaurantListLoaded(RestaurantAllList data);

        /**
         * Transport failures and server-reported errors are delivered separately.
         */
        void onNetError(NetException e);

        void onServerError(ServerException e);

        /**
         * Forwarders to the BaseContract.IView default loading handlers, for implementers written in
         * Java.
         */
        final class DefaultImpls {
            public static void showLoading(View view) {
                BaseContract.IView.DefaultImpls.showLoading(view);
            }

            public static void hideLoading(View view) {
                BaseContract.IView.DefaultImpls.hideLoading(view);
            }
        }
    }

    interface Presenter extends BaseContract.IPresenter<View> {

        /**
         * Returns void; the outcome is reported through the bound View.
         */
        void fetchRestaurantAllList(String cityId, String mealType, String restaurantId);
    }
}
