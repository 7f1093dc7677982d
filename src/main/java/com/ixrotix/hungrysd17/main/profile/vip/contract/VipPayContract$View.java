package com.ixrotix.hungrysd17.main.profile.vip.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.memberVip.model.PayMembership;

public interface VipPayContract$View extends BaseContract$IView {

    /**
     * Receives the PayMembership for a successful payment; failures use the error callbacks below.
     */
    void onPaySuccess(PayMembership membership);

    void onPayStatusUpdated(String status);

    void onNetError(NetException e);

    void onServerError(ServerException e);
}
