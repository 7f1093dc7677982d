package com.ixrotix.hungrysd17.main.checkout.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.order.model.CreateWebRedPackets;
import com.ixrotix.repo.order.model.LotteryAward;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface PaySuccessContract$View extends BaseContract$IView {

    /**
     * The single string parameter is named time.
     */
    void showMessage(String time);

    void showNetError(NetException e);

    void showServerError(ServerException e);

    /**
     * Red packets and lottery awards have their own callbacks, so either can be shown on its own.
     */
    void showRedPackets(CreateWebRedPackets createWebRedPackets);

    void showLotteryAward(LotteryAward lotteryAward);

}
