/*
 * Handles the network requests behind the order list screen. Each request method fetches from
 * OrderDataSource on the IO scheduler, gets its callbacks on the UI scheduler, and reports to the
 * attached view. All three requests follow one pattern. Loading is shown on subscribe. On success
 * the result is rendered and loading is hidden. On failure loading is hidden and a server or
 * network error is shown, depending on the exception type. attachView sets the view and detachView
 * clears it. Every callback uses safe calls, so results that arrive with no view attached are
 * dropped.
 */
package com.ixrotix.hungrysd17.main.order.list.presenter

import android.content.Context
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.order.list.contract.OrderContract
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.repo.home.model.Dish
import com.ixrotix.repo.order.OrderDataSource
import com.ixrotix.repo.order.model.Order
import io.reactivex.disposables.Disposable

class OrderPresenter(private val orderDataSource: OrderDataSource,
                     private val schedulerProvider: BaseSchedulerProvider) : OrderContract.Presenter {

    private var view: OrderContract.View? = null

    override fun updateOrderStatus(orderType: Int, status: String) {
        // In RxJava the position of subscribeOn does not matter, so the fetch runs on the IO
        // scheduler while observeOn moves the callbacks to the UI scheduler. Errors pass through
        // SingleResumeFunc before they reach the observer.
        orderDataSource.fetchOrderList(orderType, status)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<ArrayList<Order>>() {
                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        // Server-side failures get their own error display, and any other
                        // NetException is shown as a network error.
                        if (error is ServerException) {
                            view?.showServerError(error)
                        } else {
                            view?.showNetError(error)
                        }
                    }

                    override fun onResult(result: ArrayList<Order>) {
                        view?.showOrders(result)
                        view?.hideLoading()
                    }

                    override fun doOnSubscribe(disposable: Disposable) {
                        view?.showLoading()
                    }
                })
    }

    /**
     * Requests the buy-again dish list for orderId, then turns the given order's detail lines into
     * shopping-cart entries for the view.
     */
    override fun shareOrder(context: Context, orderId: String, order: Order) {
        orderDataSource.buyAgainOrder(orderId)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<ArrayList<Dish>>() {

                    override fun onResult(dishes: ArrayList<Dish>) {
                        val cartList = arrayListOf<ShoppingDishEntity>()
                        // Collects the matched dish ids, each followed by a comma, so ids "a" and
                        // "b" give "a,b,". A line with no matching dish adds "null," because the
                        // template prints the id of a null dish.
                        var message = ""
                        // Quantities come from the order line and dish data from the server
                        // response. If order.detail is null, the cart and message stay empty but
                        // showCart still runs.
                        order.detail?.forEach {
                            val dish = findDishById(dishes, it.dishId)
                            message += "${dish?.id},"
                            cartList.add(ShoppingDishEntity().createFromDish(context, dish, it.dishQty))
                        }

                        // After the cart is shown, loading is hidden and showEmpty is called on
                        // the view.
                        view?.showCart(cartList, message)
                        view?.hideLoading()
                        view?.showEmpty()
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        if (error is ServerException) {
                            view?.showServerError(error)
                        } else {
                            view?.showNetError(error)
                        }
                    }

                    override fun doOnSubscribe(disposable: Disposable) {
                        view?.showLoading()
                    }
                })
    }

    /**
     * Fetches the share message for grouponShareId and passes the returned string to the view's
     * showMessage.
     */
    override fun fetchShareGrouponMessage(grouponShareId: String) {
        orderDataSource.fetchShareGrouponMessage(grouponShareId)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<String>() {
                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        if (error is ServerException) {
                            view?.showServerError(error)
                        } else {
                            view?.showNetError(error)
                        }
                    }

                    override fun onResult(result: String) {
                        view?.showMessage(result)
                        view?.hideLoading()
                    }

                    override fun doOnSubscribe(disposable: Disposable) {
                        view?.showLoading()
                    }
                })
    }

    /**
     * Does a linear scan and returns the first dish whose id equals dishId, or null when none
     * matches. With duplicate ids, the later dishes are never returned.
     */
    private fun findDishById(dishes: ArrayList<Dish>, dishId: String): Dish? {
        return dishes.filter { it.id == dishId }.firstOrNull()
    }

    override fun attachView(view: OrderContract.View) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }
}
