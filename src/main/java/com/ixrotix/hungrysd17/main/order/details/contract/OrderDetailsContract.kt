/*
 * Declares the order details screen's View and Presenter. The View shows an Order, a message, and
 * net or server exceptions through separate callbacks. It also shows a ShoppingDishEntity list
 * paired with a string, and onBuyAgainCompleted signals the end of a buy-again step. The Presenter
 * loads order detail from one string, shares an Order through an Android Context with a string,
 * and fetches a groupon share message.
 */
package com.ixrotix.hungrysd17.main.order.details.contract

import android.content.Context
import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.repo.order.model.Order

interface OrderDetailsContract {

    interface View : BaseContract.IView {
        fun showMessage(str: String)

        fun showNetException(netException: NetException)

        fun showOrderDetail(order: Order)

        fun showServerException(serverException: ServerException)

        /**
         * The dish list is an ArrayList of ShoppingDishEntity from the shopping dao package, not
         * of repo Dish models.
         */
        fun showDishes(arrayList: ArrayList<ShoppingDishEntity>, str: String)

        fun onBuyAgainCompleted()
    }

    /**
     * Actions the order details screen asks of its presenter; results come back through
     * OrderDetailsContract.View.
     */
    interface Presenter : BaseContract.IPresenter<View> {
        fun loadOrderDetail(str: String)

        fun shareOrder(context: Context, str: String, order: Order)

        fun fetchShareGrouponMessage(str: String)
    }
}
