/*
 * Pairs the discover-list view and presenter. fetchNews takes a page and a type, and fetchTutorial
 * takes a page. The view then gets showNews or showTutorials with that page's list.
 */
package com.ixrotix.hungrysd17.main.discover.list.contract;

import com.ixrotix.basic.common.BaseContract;
import com.ixrotix.repo.discover.model.DiscoverData;
import java.util.List;

/**
 * The DiscoverList screen's view and presenter.
 */
public interface DiscoverListContract {
    interface View extends BaseContract.IView {

        /**
         * These forward to the base showLoading and hideLoading defaults, which are both empty in
         * BaseContract. showProgress and hideProgress get no forwarder here.
         */
        public static final class DefaultImpls {
            public static void showLoading(View view) {
                BaseContract.IView.DefaultImpls.showLoading(view);
            }

            public static void hideLoading(View view) {
                BaseContract.IView.DefaultImpls.hideLoading(view);
            }
        }

        void showNews(List<DiscoverData> list);

        void showTutorials(List<DiscoverData> list);
    }

    interface Presenter extends BaseContract.IPresenter<View> {
        void fetchNews(int page, String type);

        void fetchTutorial(int page);
    }
}
