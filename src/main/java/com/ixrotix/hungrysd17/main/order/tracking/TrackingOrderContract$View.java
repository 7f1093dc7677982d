package com.ixrotix.hungrysd17.main.order.tracking;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.order.model.OrderTracking;

import java.util.List;

public interface TrackingOrderContract$View extends BaseContract$IView {
    /**
     * Called with true while loading and false when it ends. Failures arrive through the two error
     * callbacks instead.
     */
    void showLoading(boolean loading);
    void showNetError(NetException netException);
    void showServerError(ServerException serverException);
    void showTrackingOrders(List<OrderTracking> list);
}
