package com.ixrotix.hungrysd17.main.profile.invitefriends.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;

/**
 * Invite view reporting success, a network failure or a server-side failure.
 */
public interface InviteContract$View extends BaseContract$IView {
    void onSuccess();

    void onNetError(NetException netException);

    void onServerError(ServerException serverException);
}
