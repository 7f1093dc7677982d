/*
 * Declares the ratings screen's View, which shows an empty state or a net or server error. Its
 * Presenter declares one request, orderRating, which takes a single OrderRating.
 */
package com.ixrotix.hungrysd17.main.order.ratings.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.order.model.OrderRating

interface OrderRatingsContract {

    interface View : BaseContract.IView {
        fun showEmpty()
        fun showNetError(netException: NetException)
        fun showServerError(serverException: ServerException)
    }

    /**
     * Presenter for the ratings screen, bound to OrderRatingsContract.View.
     */
    interface Presenter : BaseContract.IPresenter<View> {
        fun orderRating(orderRating: OrderRating)
    }
}
