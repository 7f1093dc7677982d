package com.ixrotix.hungrysd17.main.discover.list.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.repo.discover.model.DiscoverData;

import java.util.List;

public interface DiscoverListContract$View extends BaseContract$IView {

    /**
     * Delegates loading indicators to the base view defaults, so implementers need not override
     * showLoading or hideLoading.
     */
    public static final class DefaultImpls {
        public static void showLoading(DiscoverListContract$View view) {
            BaseContract$IView.DefaultImpls.showLoading(view);
        }

        public static void hideLoading(DiscoverListContract$View view) {
            BaseContract$IView.DefaultImpls.hideLoading(view);
        }
    }

    /**
     * News and tutorials arrive through separate callbacks, both as DiscoverData lists.
     */
    void showNews(List<DiscoverData> list);

    void showTutorials(List<DiscoverData> list);
}
