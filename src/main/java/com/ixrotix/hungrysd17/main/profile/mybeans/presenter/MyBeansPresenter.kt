/*
 * Loads and acts on bean data for a view: the recharge options, a recharge payment, a status
 * update for a recharge history entry, and pages of the user's bean history. Every request uses
 * the same chain. Errors pass through SingleResumeFunc, work runs on the I/O scheduler, and
 * callbacks arrive on the UI scheduler through a NetSingleObserver. Each subscription is added to
 * disposables as soon as it starts, so detachView can cancel everything still in flight. Call
 * attachView before issuing requests, because results that arrive while no view is attached are
 * dropped by the null-checked view calls.
 */
package com.ixrotix.hungrysd17.main.profile.mybeans.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.profile.mybeans.contract.MyBeansContract
import com.ixrotix.repo.profile.ProfileDataSource
import com.ixrotix.repo.profile.model.Bean
import com.ixrotix.repo.recharge.RechargeSource
import com.ixrotix.repo.recharge.model.PayRechargeMoney
import com.ixrotix.repo.recharge.model.Recharge
import com.ixrotix.repo.recharge.model.RechargeMoneyRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class MyBeansPresenter(
        private val profileDataSource: ProfileDataSource,
        private val rechargeSource: RechargeSource,
        private val schedulerProvider: BaseSchedulerProvider
) : MyBeansContract.Presenter {
    /**
     * Null until attachView runs and again after detachView. Every callback reaches the view
     * through ?., so a late result after detaching does nothing.
     */
    private var view: MyBeansContract.View? = null
    /**
     * Collects the subscription of every request this presenter makes, so one clear in detachView
     * cancels them all together.
     */
    private val disposables = CompositeDisposable()


    /**
     * Fetches the recharge options without showing a loading indicator. On any error the view
     * receives null instead of a list, so showRechargeList has to treat null as the failure case.
     */
    override fun getRechargeList() {
        rechargeSource.getRechargeList()
                .onErrorResumeNext(SingleResumeFunc())
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.uiScheduler)
                .subscribe(object : NetSingleObserver<ArrayList<Recharge>>() {

                    override fun onResult(result: ArrayList<Recharge>) {
                        view?.showRechargeList(result)
                    }

                    override fun onNetError(error: NetException) {
                        // Unlike the other requests, server and network failures are not told
                        // apart here, and no error message is shown.
                        view?.showRechargeList(null)
                    }

                    override fun doOnSubscribe(disposable: Disposable) {
                        disposables.add(disposable)
                    }
                })
    }

    /**
     * Submits a recharge request. Loading is shown once the subscription starts and is hidden on
     * both the success and the error path, so each indicator is closed by whichever outcome
     * arrives.
     */
    override fun rechargeMoney(body: RechargeMoneyRequest) {
        rechargeSource.rechargeMoney(body)
                .onErrorResumeNext(SingleResumeFunc())
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.uiScheduler)
                .subscribe(object : NetSingleObserver<PayRechargeMoney>() {

                    override fun onResult(result: PayRechargeMoney) {
                        view?.hideLoading()
                        view?.showRechargeResult(result)
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        // A ServerException gets the server-error display, and any other
                        // NetException falls through to the generic network error.
                        when (error) {
                            is ServerException -> view?.showServerError(error)
                            else -> view?.showNetError(error)
                        }
                    }

                    override fun doOnSubscribe(disposable: Disposable) {
                        disposables.add(disposable)
                        view?.showLoading()
                    }
                })
    }



    /**
     * Uses the same loading and error handling as rechargeMoney. On success the view receives the
     * String returned by the source for the given history id.
     */
    override fun updateRechargeBeansStatus(beansHistoryId: String) {
        rechargeSource.updateRechargeBeansStatus(beansHistoryId)
                .onErrorResumeNext(SingleResumeFunc())
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.uiScheduler)
                .subscribe(object : NetSingleObserver<String>() {

                    override fun onResult(result: String) {
                        view?.hideLoading()
                        view?.onRechargeBeansStatusUpdated(result)
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        when (error) {
                            is ServerException -> view?.showServerError(error)
                            else -> view?.showNetError(error)
                        }
                    }

                    override fun doOnSubscribe(disposable: Disposable) {
                        disposables.add(disposable)
                        view?.showLoading()
                    }
                })
    }


    /**
     * Loads one page of bean history. The page number is passed straight through, so the caller
     * keeps the paging state, not this presenter.
     */
    override fun getMyBeans(page: Int) {
        profileDataSource.fetchUserBeansHistory(page)
                .onErrorResumeNext(SingleResumeFunc())
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.uiScheduler)
                .subscribe(object : NetSingleObserver<ArrayList<Bean>>() {

                    override fun onResult(result: ArrayList<Bean>) {
                        view?.hideLoading()
                        view?.showBeansHistory(result)
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        when (error) {
                            is ServerException -> view?.showServerError(error)
                            else -> view?.showNetError(error)
                        }
                    }

                    override fun doOnSubscribe(disposable: Disposable) {
                        disposables.add(disposable)
                        view?.showLoading()
                    }
                })
    }


    override fun attachView(view: MyBeansContract.View) {
        this.view = view
    }


    /**
     * Drops the view reference and clears the subscriptions held in disposables.
     */
    override fun detachView() {
        view = null
        // clear disposes every collected subscription but leaves the CompositeDisposable usable. A
        // later attachView followed by new requests can therefore add to it again, which dispose
        // would not allow.
        disposables.clear()
    }

}
