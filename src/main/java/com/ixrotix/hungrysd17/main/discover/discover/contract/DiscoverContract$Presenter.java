package com.ixrotix.hungrysd17.main.discover.discover.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

/**
 * Presenter side of the discover screen, bound to DiscoverContract$View.
 */
public interface DiscoverContract$Presenter extends BaseContract$IPresenter<DiscoverContract$View> {
    void fetchRestaurantsAdMob(String type);
}
