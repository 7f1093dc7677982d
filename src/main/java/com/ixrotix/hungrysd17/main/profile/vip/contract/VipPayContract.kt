/*
 * Pairs the membership payment screen's view with its presenter. The presenter's three requests
 * return nothing; results come back through onPaySuccess, onPayStatusUpdated, or a network or
 * server error.
 */
package com.ixrotix.hungrysd17.main.profile.vip.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.memberVip.model.PayMembership
import com.ixrotix.repo.memberVip.model.SubscribeMembershipRequest

interface VipPayContract {

    interface View : BaseContract.IView {
        /**
         * Carries the PayMembership model rather than a plain flag.
         */
        fun onPaySuccess(membership: PayMembership)

        fun onPayStatusUpdated(status: String)

        fun onNetError(error: NetException)

        fun onServerError(error: ServerException)
    }

    interface Presenter : BaseContract.IPresenter<View> {
        /**
         * Takes no arguments, unlike the other two requests.
         */
        fun fetchPayInfo()

        /**
         * Takes a prebuilt request model rather than separate fields.
         */
        fun subscribeMembershipFromUser(body: SubscribeMembershipRequest)

        /**
         * Takes the subscription id; the new status comes back through onPayStatusUpdated.
         */
        fun updateSubscribeMembershipStatus(subscribeMembershipId: String)
    }
}
