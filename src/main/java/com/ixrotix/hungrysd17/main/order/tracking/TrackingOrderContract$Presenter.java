package com.ixrotix.hungrysd17.main.order.tracking;

import com.ixrotix.basic.common.BaseContract$IPresenter;

public interface TrackingOrderContract$Presenter extends BaseContract$IPresenter<TrackingOrderContract$View> {
    /**
     * Starts loading tracking steps. The view receives them through showTrackingOrders.
     */
    void loadTracking(String str);
}
