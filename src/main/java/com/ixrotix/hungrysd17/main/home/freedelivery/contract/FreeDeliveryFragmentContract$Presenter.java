package com.ixrotix.hungrysd17.main.home.freedelivery.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

/**
 * Presenter for the free delivery list fragment, which receives it through
 * FreeDeliveryListFragment_MembersInjector.
 */
public interface FreeDeliveryFragmentContract$Presenter extends BaseContract$IPresenter<FreeDeliveryFragmentContract$View> {
    /**
     * 获取免运费商品
     * @param zoneId  商圈id
     */
    void loadDishes( String zoneId, String vendorId, String dayOfWeek, String areaId);
}
