package com.ixrotix.hungrysd17.main.checkout.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.order.model.CreateWebRedPackets
import com.ixrotix.repo.order.model.LotteryAward

/**
 * This specifies the contract between the view and the presenter.
 */
interface PaySuccessContract {

    interface View : BaseContract.IView {

        /**
         * The single string parameter is named time.
         */
        fun showMessage(time: String)

        fun showNetError(e: NetException)

        fun showServerError(e: ServerException)

        /**
         * Red packets and lottery awards have their own callbacks, so either can be shown on its own.
         */
        fun showRedPackets(createWebRedPackets: CreateWebRedPackets)

        fun showLotteryAward(lotteryAward: LotteryAward)
    }

    /**
     * Listens to user actions from the UI, retrieves the data and updates
     * the UI as required.
     */
    interface Presenter : BaseContract.IPresenter<View> {

        fun requestWebRedPackets(orderID: String)

        fun loadShareGrouponMessage(grouponScheduleId: String)

        fun loadLotteryDraw(orderID: String)
    }
}
