/*
 * Drives an order details screen by sending three requests through the order data source and
 * passing each outcome to the attached view. Every request follows the same path: errors go
 * through onErrorResumeNext(SingleResumeFunc()), work is subscribed on the io scheduler, and
 * results are delivered on the ui scheduler. A NetSingleObserver shows progress when the
 * subscription starts and hides it on either result or error. attachView must come first, since
 * requests started before it still run but nothing is shown.
 */
package com.ixrotix.hungrysd17.main.order.details.presenter

import android.content.Context
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.order.details.contract.OrderDetailsContract
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.repo.home.model.Dish
import com.ixrotix.repo.login.AccountDataSource
import com.ixrotix.repo.order.OrderDataSource
import com.ixrotix.repo.order.model.Order
import io.reactivex.disposables.Disposable

class OrderDetailsPresenter
constructor(private val accountDataSource: AccountDataSource,
            private val orderDataSource: OrderDataSource,
            private val schedulerProvider: BaseSchedulerProvider)
    : OrderDetailsContract.Presenter {
    // Stays null until attachView is called, so every view call is null-safe and is dropped without
    // one.
    private var view : OrderDetailsContract.View? = null
    // Holds the view until it is replaced; the presenter never detaches it.
    override fun attachView(view: OrderDetailsContract.View) {
        this.view = view
    }

    // Fetches one order by id and hands it to showOrderDetail before hiding the progress
    // indicator.
    override fun loadOrderDetail(orderId: String) {
        orderDataSource.fetchOrderDetail(orderId)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<Order>(){
                    override fun onNetError(error: NetException) {
                        view?.hideProgress()
                        // Progress is hidden first, then ServerException instances go to
                        // showServerException and any other NetException goes to showNetException.
                        if (error is ServerException){
                            view?.showServerException(error)
                        }else{
                            view?.showNetException(error)
                        }
                    }

                    override fun onResult(result: Order) {
                        view?.showOrderDetail(result)
                        view?.hideProgress()
                    }

                    // Runs when the request is subscribed, so the indicator appears before any
                    // network result arrives.
                    override fun doOnSubscribe(disposable: Disposable) {
                        view?.showProgress()
                    }

                })
    }

    // Calls buyAgainOrder and uses the returned dishes to rebuild a cart from the given order; the
    // orderId is used only for the request.
    override fun shareOrder(context: Context, orderId: String, order: Order) {
        orderDataSource.buyAgainOrder(orderId)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<ArrayList<Dish>>(){
                    override fun onNetError(error: NetException) {
                        view?.hideProgress()
                        if (error is ServerException){
                            view?.showServerException(error)
                        }else{
                            view?.showNetException(error)
                        }
                    }

                    override fun onResult(result: ArrayList<Dish>) {

                        val dishes = ArrayList<ShoppingDishEntity>()
                        var dishIdArray = ""
                        // Walks the order's own detail lines rather than the returned list, so the
                        // output keeps the order's sequence. A null detail list or null line is
                        // skipped.
                        order.detail?.forEach {
                            it?.run {
                                val dish = findDishById(result, dishId)
                                // Appends the matched dish id and a comma, so ids "3" and "12"
                                // give "3,12,". An unmatched dishId adds the text "null,".
                                dishIdArray += "${dish?.id},"
                                // A dishId missing from the result still adds an entity, built
                                // from a null dish with that line's dishQty.
                                dishes.add(ShoppingDishEntity().createFromDish(context, dish, dishQty))
                            }
                        }

                        view?.showDishes(dishes, dishIdArray)

                        view?.hideProgress()

                        // The view receives the entities and the id string, then progress is
                        // hidden, and onBuyAgainCompleted is signalled last.
                        view?.onBuyAgainCompleted()
                    }

                    override fun doOnSubscribe(disposable: Disposable) {
                        view?.showProgress()
                    }
                })
    }

    /**
     * 根据dishId查找Dish
     */
    private fun findDishById(dishes: ArrayList<Dish>, dishId: String): Dish?{
        // Scans the whole list and returns the first dish whose id equals dishId. With duplicate
        // ids the earliest wins, and with no match it returns null.
        return dishes.filter { it.id == dishId }.firstOrNull()
    }

    // Fetches a text message for the share id and shows it through showMessage.
    override fun fetchShareGrouponMessage(grouponShareId: String) {
        orderDataSource.fetchShareGrouponMessage(grouponShareId)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<String>(){
                    override fun onNetError(error: NetException) {
                        view?.hideProgress()
                        if (error is ServerException){
                            view?.showServerException(error)
                        }else{
                            view?.showNetException(error)
                        }
                    }

                    // The server's string is shown as received.
                    override fun onResult(result: String) {
                        view?.showMessage(result)
                        view?.hideProgress()
                    }

                    override fun doOnSubscribe(disposable: Disposable) {
                        view?.showProgress()
                    }
                })
    }
}
