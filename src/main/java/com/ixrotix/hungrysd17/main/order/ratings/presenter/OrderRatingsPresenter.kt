/*
 * Sends a dish rating through OrderDataSource and reports progress and outcome to the attached
 * view. The request runs on the IO scheduler and its callbacks on the UI scheduler. showLoading
 * fires on subscribe; then either onResult calls showEmpty and hideLoading, or onNetError calls
 * hideLoading and shows a server or network error. attachView must come before orderRating, or the
 * null-safe view calls do nothing.
 */
package com.ixrotix.hungrysd17.main.order.ratings.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.order.ratings.contract.OrderRatingsContract
import com.ixrotix.repo.order.OrderDataSource
import com.ixrotix.repo.order.model.OrderRating

import io.reactivex.disposables.Disposable

class OrderRatingsPresenter(private val orderDataSource: OrderDataSource,
                            private val schedulerProvider: BaseSchedulerProvider) : OrderRatingsContract.Presenter {
    private var view: OrderRatingsContract.View? = null

    override fun attachView(view: OrderRatingsContract.View) {
        this.view = view
    }

    override fun orderRating(rating: OrderRating) {
        orderDataSource.orderRating(rating)
            .onErrorResumeNext(SingleResumeFunc())
            .observeOn(schedulerProvider.uiScheduler)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe(object : NetSingleObserver<Boolean>() {

                override fun doOnSubscribe(d: Disposable) {
                    view?.showLoading()
                }

                // The Boolean value is not inspected, so any successful response is treated as
                // done.
                override fun onResult(t: Boolean) {
                    view?.showEmpty()
                    view?.hideLoading()
                }

                override fun onNetError(error: NetException) {
                    view?.hideLoading()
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
