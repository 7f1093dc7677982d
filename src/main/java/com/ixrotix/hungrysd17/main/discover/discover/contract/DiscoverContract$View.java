package com.ixrotix.hungrysd17.main.discover.discover.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.repo.home.model.AdMob;

import java.util.List;

public interface DiscoverContract$View extends BaseContract$IView {

    /**
     * Static forwarders to the base view's default loading behaviour. Java implementers can reuse
     * them instead of writing their own.
     */
    public static final class DefaultImpls {
        public static void showLoading(DiscoverContract$View view) {
            BaseContract$IView.DefaultImpls.showLoading(view);
        }

        public static void hideLoading(DiscoverContract$View view) {
            BaseContract$IView.DefaultImpls.hideLoading(view);
        }
    }

    void showAdMob(List<AdMob> list);
}
