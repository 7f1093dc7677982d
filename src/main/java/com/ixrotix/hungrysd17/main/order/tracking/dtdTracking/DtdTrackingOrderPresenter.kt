/*
 * Fetches tracking for an order on the io scheduler and hands it to the attached view on the ui
 * scheduler. Loading is shown when the subscription starts and hidden on either outcome. The view
 * lives in a nullable field set by attachView and cleared by detachView, so callbacks after detach
 * do nothing.
 */
package com.ixrotix.hungrysd17.main.order.tracking.dtdTracking

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.repo.order.OrderDataSource
import com.ixrotix.repo.order.model.DtdOrderTracking
import io.reactivex.disposables.Disposable

class DtdTrackingOrderPresenter(
    private val orderDataSource: OrderDataSource,
    private val schedulerProvider: BaseSchedulerProvider
) : DtdTrackingOrderContract.Presenter {
    private var view: DtdTrackingOrderContract.View? = null

    override fun detachView() {
        view = null
    }

    override fun attachView(view: DtdTrackingOrderContract.View) {
        this.view = view
    }

    override fun requestTracking(orderId: String) {
        // subscribeOn puts the fetch on ioScheduler wherever it sits in the chain, while observeOn
        // delivers every observer callback on uiScheduler.
        orderDataSource.orderTracking(orderId)
            .onErrorResumeNext(SingleResumeFunc<DtdOrderTracking>())
            .observeOn(schedulerProvider.uiScheduler)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe(object : NetSingleObserver<DtdOrderTracking>() {
                override fun onNetError(ex: NetException) {
                    view?.hideLoading()
                    // A ServerException goes to onServerError; any other NetException goes to
                    // onNetError.
                    if (ex is ServerException) {
                        view?.onServerError(ex)
                    } else {
                        view?.onNetError(ex)
                    }
                }

                override fun onResult(t: DtdOrderTracking) {
                    view?.hideLoading()
                    view?.showTracking(t)
                }

                override fun doOnSubscribe(d: Disposable) {
                    view?.showLoading()
                }
            })
    }
}
