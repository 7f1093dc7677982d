package com.ixrotix.hungrysd17.main.order.tracking.dtdTracking

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.order.model.DtdOrderTracking

interface DtdTrackingOrderContract {

    /**
     * Tracking view with separate callbacks for a loaded tracking, a network failure and a server-side
     * failure.
     */
    interface View : BaseContract.IView {
        fun showTracking(orderTracking: DtdOrderTracking)

        fun onNetError(netException: NetException)

        fun onServerError(serverException: ServerException)
    }

    /**
     * Presenter bound to a DtdTrackingOrderContract.View, which offers showTracking, onNetError and
     * onServerError for the outcome.
     */
    interface Presenter : BaseContract.IPresenter<View> {
        fun requestTracking(id: String)
    }
}
