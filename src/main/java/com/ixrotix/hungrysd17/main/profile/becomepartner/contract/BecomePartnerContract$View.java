package com.ixrotix.hungrysd17.main.profile.becomepartner.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;

/**
 * Partner view reporting success, a network failure or a server-side failure.
 */
public interface BecomePartnerContract$View extends BaseContract$IView {
    void onNetError(NetException netException);

    void onServerError(ServerException serverException);

    void onSuccess();
}
