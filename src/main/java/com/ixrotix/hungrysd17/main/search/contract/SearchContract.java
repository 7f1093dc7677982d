package com.ixrotix.hungrysd17.main.search.contract;

import com.ixrotix.basic.common.BaseContract;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.home.model.SearchResult;
import com.ixrotix.repo.home.remote.RestaurantsData;

/**
 * The Search screen's view and presenter.
 */
public interface SearchContract {
    interface View extends BaseContract.IView {
        /**
         * Search results and restaurant data arrive through separate callbacks with different model
         * types.
         */
        void onSearchResult(SearchResult searchResult);

        void onRestaurantsLoaded(RestaurantsData data);

        void onNetError(NetException e);

        void onServerError(ServerException e);

        /**
         * Forwarders to the BaseContract.IView loading defaults for Java implementations.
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

    /**
     * Declares no methods of its own beyond BaseContract.IPresenter.
     */
    interface Presenter extends BaseContract.IPresenter<View> {
    }
}
