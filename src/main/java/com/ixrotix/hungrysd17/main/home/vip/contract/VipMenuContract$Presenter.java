package com.ixrotix.hungrysd17.main.home.vip.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

public interface VipMenuContract$Presenter extends BaseContract$IPresenter<VipMenuContract$View> {
    void loadVipMenu();
    /**
     * Takes area, city and user ids in that order.
     */
    void fetchVipMembershipDish(String areaId, String cityId, String userId);
}
