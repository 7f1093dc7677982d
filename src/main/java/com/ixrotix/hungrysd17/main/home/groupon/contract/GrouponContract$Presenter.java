package com.ixrotix.hungrysd17.main.home.groupon.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

/**
 * Presenter for GrouponActivity, which receives it through GrouponActivity_MembersInjector.
 */
public interface GrouponContract$Presenter extends BaseContract$IPresenter<GrouponContract$View> {

    /**
     * 获取商户信息
     */
    void loadVendorDetails(String city, String areaId, String isDefault);

    /**
     * 获取groupon
     */
    void loadGroupons(String city, String areaId);
}
