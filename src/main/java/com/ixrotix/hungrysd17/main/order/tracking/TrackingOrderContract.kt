/*
 * Declares the tracking screen's View, which has a showLoading overload with a Boolean flag, net
 * and server error callbacks, and an OrderTracking list. Its Presenter loads tracking from one
 * string.
 */
package com.ixrotix.hungrysd17.main.order.tracking

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.order.model.OrderTracking

interface TrackingOrderContract {

    interface View : BaseContract.IView {
        fun showLoading(loading: Boolean)
        fun showNetError(netException: NetException)
        fun showServerError(serverException: ServerException)
        fun showTrackingOrders(list: List<OrderTracking>)
    }

    interface Presenter : BaseContract.IPresenter<View> {
        fun loadTracking(str: String)
    }
}
