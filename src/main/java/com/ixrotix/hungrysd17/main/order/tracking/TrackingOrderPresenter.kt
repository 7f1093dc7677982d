/*
 * Fetches driver tracking for an order from OrderDataSource and passes it to the attached view.
 * The request runs on the IO scheduler with callbacks on the UI scheduler. The view's refresh
 * spinner turns on at subscribe and turns off before either the list or an error is shown.
 * attachView should precede loadTracking, and detachView nulls the view so that results arriving
 * later are ignored.
 */
package com.ixrotix.hungrysd17.main.order.tracking

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.repo.order.OrderDataSource
import com.ixrotix.repo.order.model.OrderTracking

import io.reactivex.disposables.Disposable

class TrackingOrderPresenter(private val orderDataSource: OrderDataSource,
                             private val schedulerProvider: BaseSchedulerProvider) : TrackingOrderContract.Presenter {
    private var view: TrackingOrderContract.View? = null

    override fun attachView(view: TrackingOrderContract.View) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun loadTracking(orderId: String) {
        orderDataSource.fetchOrderDriverTracking(orderId)
            .onErrorResumeNext(SingleResumeFunc())
            .observeOn(schedulerProvider.uiScheduler)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe(object : NetSingleObserver<ArrayList<OrderTracking>>() {

                override fun doOnSubscribe(d: Disposable) {
                    view?.showLoading(true)
                }

                // The list is passed on even when empty; the view decides how to present that
                // case.
                override fun onResult(t: ArrayList<OrderTracking>) {
                    view?.showLoading(false)
                    view?.showTrackingOrders(t)
                }

                override fun onNetError(error: NetException) {
                    view?.showLoading(false)
                    // A ServerException gets its own display; any other NetException is shown as a
                    // network error.
                    if (error is ServerException) {
                        view?.showServerError(error)
                    } else {
                        view?.showNetError(error)
                    }
                }
            })
    }
}
