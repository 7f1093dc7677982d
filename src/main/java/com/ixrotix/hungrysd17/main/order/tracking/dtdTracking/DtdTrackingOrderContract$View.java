package com.ixrotix.hungrysd17.main.order.tracking.dtdTracking;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.order.model.DtdOrderTracking;

/**
 * Tracking view with separate callbacks for a loaded tracking, a network failure and a server-side
 * failure.
 */
public interface DtdTrackingOrderContract$View extends BaseContract$IView {
    void showTracking(DtdOrderTracking orderTracking);

    void onNetError(NetException netException);

    void onServerError(ServerException serverException);
}
