package com.ixrotix.hungrysd17.main.profile.becomdriver.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;

/**
 * Registration view reporting success, a network failure or a server-side failure.
 */
public interface BecomeDriverContract$View extends BaseContract$IView {
    void onNetError(NetException netException);

    void onServerError(ServerException serverException);

    void onSuccess();
}
