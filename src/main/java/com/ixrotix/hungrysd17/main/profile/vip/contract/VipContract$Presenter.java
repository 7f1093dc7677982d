package com.ixrotix.hungrysd17.main.profile.vip.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

/**
 * Both requests return void; results reach the attached view's callbacks.
 */
public interface VipContract$Presenter extends BaseContract$IPresenter<VipContract$View> {

    void fetchCities(String state);

    void getMembershipList(String city);
}
