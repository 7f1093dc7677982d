package com.ixrotix.hungrysd17.main.order.ratings.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;

/**
 * Callbacks for the ratings screen. Network and server failures are reported separately.
 */
public interface OrderRatingsContract$View extends BaseContract$IView {
    void showEmpty();
    void showNetError(NetException netException);
    void showServerError(ServerException serverException);
}
