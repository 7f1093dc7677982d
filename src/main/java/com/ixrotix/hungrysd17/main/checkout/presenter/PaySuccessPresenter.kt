/*
 * Runs the post-payment screen's logic by fetching red packets, a groupon share message and a
 * lottery award through orderDataSource. Each request passes its errors through SingleResumeFunc,
 * subscribes on the io scheduler, observes on the ui scheduler and reports to the attached view.
 * The share-message and lottery requests show a loading indicator on subscribe and hide it before
 * the result or error. They also split errors into server and network cases. The red packet
 * request surfaces only a successful result.
 */
package com.ixrotix.hungrysd17.main.checkout.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.hungrysd17.main.checkout.contract.PaySuccessContract
import com.ixrotix.repo.order.OrderDataSource
import com.ixrotix.repo.order.model.CreateWebRedPackets
import com.ixrotix.repo.order.model.LotteryAward
import io.reactivex.disposables.Disposable

class PaySuccessPresenter(private val orderDataSource: OrderDataSource,
                          private val schedulerProvider: com.ixrotix.basic.util.BaseSchedulerProvider) : PaySuccessContract.Presenter {
    /**
     * Null until attachView; every callback uses safe calls, so results that arrive before a view
     * is attached reach nothing.
     */
    private var view: PaySuccessContract.View? = null
    override fun attachView(view: PaySuccessContract.View) {
        this.view = view
    }

    override fun requestWebRedPackets(orderID: String) {
        orderDataSource.createWebRedPackets(orderID)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object :NetSingleObserver<CreateWebRedPackets>(){
                    override fun onResult(t: CreateWebRedPackets) {
                        view?.showRedPackets(t)
                    }

                    // Failures are dropped with no message and no loading state, so when no red
                    // packets come back the screen stays unchanged.
                    override fun onNetError(error: NetException) {}

                    override fun doOnSubscribe(d: Disposable) {}
                })
    }

    override fun loadShareGrouponMessage(grouponScheduleId: String) {
        orderDataSource.fetchShareGrouponMessage(grouponScheduleId)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<String>() {
                    override fun doOnSubscribe(d: Disposable) {
                        view?.showLoading()
                    }

                    // The share message arrives as a plain String and is passed to showMessage
                    // unchanged.
                    override fun onResult(t: String) {
                        view?.hideLoading()
                        view?.showMessage(t)
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        if (error is ServerException)
                            view?.showServerError(error)
                        else
                            view?.showNetError(error)
                    }

                })
    }

    override fun loadLotteryDraw(orderID: String) {
        orderDataSource.getLotteryDraw(orderID)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<LotteryAward>() {
                    override fun doOnSubscribe(d: Disposable) {
                        view?.showLoading()
                    }

                    override fun onResult(t: LotteryAward) {
                        view?.hideLoading()
                        view?.showLotteryAward(t)
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        // ServerException errors get showServerError; any other NetException gets
                        // showNetError.
                        if (error is ServerException)
                            view?.showServerError(error)
                        else
                            view?.showNetError(error)
                    }

                })
    }

}
