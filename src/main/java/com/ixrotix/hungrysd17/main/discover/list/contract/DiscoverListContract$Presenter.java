package com.ixrotix.hungrysd17.main.discover.list.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

public interface DiscoverListContract$Presenter extends BaseContract$IPresenter<DiscoverListContract$View> {
    /**
     * fetchNews takes a page and a type. fetchTutorial below takes only a page.
     */
    void fetchNews(int page, String type);

    void fetchTutorial(int page);
}
