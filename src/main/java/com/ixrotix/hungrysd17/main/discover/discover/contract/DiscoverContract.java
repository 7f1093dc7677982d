/*
 * Pairs the discover screen's view and presenter. fetchRestaurantsAdMob asks for ads of a type
 * string, and the view receives them as a list in showAdMob.
 */
package com.ixrotix.hungrysd17.main.discover.discover.contract;

import com.ixrotix.basic.common.BaseContract;
import com.ixrotix.repo.home.model.AdMob;
import java.util.List;

/**
 * The Discover screen's view and presenter.
 */
public interface DiscoverContract {
    interface View extends BaseContract.IView {

        /**
         * These are static forwarders a Java implementer can call to reach the base showLoading
         * and hideLoading, whose bodies in BaseContract are empty.
         */
        public static final class DefaultImpls {
            public static void showLoading(View view) {
                BaseContract.IView.DefaultImpls.showLoading(view);
            }

            public static void hideLoading(View view) {
                BaseContract.IView.DefaultImpls.hideLoading(view);
            }
        }

        void showAdMob(List<AdMob> list);
    }

    /**
     * Presenter side of the discover screen, bound to View.
     */
    interface Presenter extends BaseContract.IPresenter<View> {
        void fetchRestaurantsAdMob(String type);
    }
}
