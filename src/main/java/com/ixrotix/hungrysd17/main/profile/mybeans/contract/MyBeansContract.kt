/*
 * Pairs the beans screen's view with its presenter. Every presenter request returns Unit, so any
 * data or status reaches the screen only through the view's callbacks. Failures arrive split into
 * network and server errors.
 */
package com.ixrotix.hungrysd17.main.profile.mybeans.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.profile.model.Bean
import com.ixrotix.repo.recharge.model.PayRechargeMoney
import com.ixrotix.repo.recharge.model.Recharge
import com.ixrotix.repo.recharge.model.RechargeMoneyRequest

interface MyBeansContract {

    interface View : BaseContract.IView {
        fun showNetError(error: NetException)

        fun showServerError(error: ServerException)

        fun showBeansHistory(beans: ArrayList<Bean>)

        /** Null when the list could not be loaded. */
        fun showRechargeList(recharges: ArrayList<Recharge>?)

        fun showRechargeResult(recharge: PayRechargeMoney)

        fun onRechargeBeansStatusUpdated(status: String)
    }

    /**
     * The view it works with is MyBeansContract.View, bound through BaseContract.IPresenter.
     */
    interface Presenter : BaseContract.IPresenter<View> {
        fun getMyBeans(page: Int)

        fun updateRechargeBeansStatus(beansHistoryId: String)

        fun getRechargeList()

        /**
         * The only request that takes a whole request model; the other three take at most one page
         * number or id.
         */
        fun rechargeMoney(body: RechargeMoneyRequest)
    }
}
