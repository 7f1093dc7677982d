/*
 * Declares the order list screen's View and Presenter. The View shows an Order list or an empty
 * state, a cart as a ShoppingDishEntity list with a string, a message, and net or server errors.
 * The Presenter updates an order's status from an Int code and an order id. It can also share an
 * Order through a Context and fetch a groupon share message.
 */
package com.ixrotix.hungrysd17.main.order.list.contract

import android.content.Context
import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.repo.order.model.Order

interface OrderContract {

    interface View : BaseContract.IView {
        fun showCart(arrayList: ArrayList<ShoppingDishEntity>, str: String)
        fun showEmpty()
        fun showMessage(str: String)
        fun showNetError(netException: NetException)
        fun showOrders(arrayList: ArrayList<Order>)
        fun showServerError(serverException: ServerException)
    }

    /**
     * Presenter for the order list, bound to an OrderContract.View.
     */
    interface Presenter : BaseContract.IPresenter<View> {
        fun fetchShareGrouponMessage(orderId: String)
        fun shareOrder(context: Context, s: String, o: Order)
        fun updateOrderStatus(status: Int, orderId: String)
    }
}
