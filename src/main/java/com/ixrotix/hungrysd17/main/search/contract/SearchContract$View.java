package com.ixrotix.hungrysd17.main.search.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.home.model.SearchResult;
import com.ixrotix.repo.home.remote.RestaurantsData;

public interface SearchContract$View extends BaseContract$IView {
    /**
     * Search results and restaurant data arrive through separate callbacks with different model
     * types.
     */
    void onSearchResult(SearchResult searchResult);

    void onRestaurantsLoaded(RestaurantsData data);

    void onNetError(NetException e);

    void onServerError(ServerException e);

    /**
     * Forwarders to the BaseContract$IView loading defaults for Java implementations.
     */
    final class DefaultImpls {
        public static void showLoading(SearchContract$View view) {
            BaseContract$IView.DefaultImpls.showLoading(view);
        }

        public static void hideLoading(SearchContract$View view) {
            BaseContract$IView.DefaultImpls.hideLoading(view);
        }
    }
}
