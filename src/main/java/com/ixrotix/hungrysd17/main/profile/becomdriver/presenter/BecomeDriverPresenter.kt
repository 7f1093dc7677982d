/*
 * Sends a driver recruitment submission through ProfileDataSource and reports the outcome to the
 * attached view. The request runs on the io scheduler, and its callbacks run on the UI scheduler.
 * Every view call is null-safe, so results arriving after detachView are dropped, and detachView
 * also disposes the pending subscription.
 */
package com.ixrotix.hungrysd17.main.profile.becomdriver.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.profile.becomdriver.contract.BecomeDriverContract
import com.ixrotix.repo.profile.ProfileDataSource

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 成为司机模块
 */
class BecomeDriverPresenter constructor(
    private val profileDataSource: ProfileDataSource,
    private val schedulerProvider: BaseSchedulerProvider
) : BecomeDriverContract.Presenter {

    /**
     * Nullable so the presenter does not keep the view after detachView clears it.
     */
    private var view: BecomeDriverContract.View? = null
    private val disposables = CompositeDisposable()

    override fun attachView(view: BecomeDriverContract.View) {
        this.view = view
    }

    override fun detachView() {
        disposables.clear()
        view = null
    }

    override fun becomeDriver(
        occupation: String?,
        firstName: String,
        lastName: String,
        telephone: String,
        email: String,
        message: String,
        storeName: String?
    ) {

        // The type is fixed to "driver", while occupation and storeName are forwarded as given,
        // null included.
        profileDataSource.submitRecruitmentInfo(
            "driver",
            occupation,
            firstName,
            lastName,
            telephone,
            email,
            message, storeName
        )
            .onErrorResumeNext(SingleResumeFunc())
            .observeOn(schedulerProvider.uiScheduler)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe(object : NetSingleObserver<Boolean>() {
                // Registering the disposable lets detachView's clear cancel a request still in
                // flight.
                override fun doOnSubscribe(d: Disposable) {
                    disposables.add(d)
                    view?.showLoadingView()
                }

                override fun onNetError(error: NetException) {
                    view?.hideLoadingView()
                    // A ServerException is also a NetException, so it is tested first to route it
                    // to onServerError.
                    if (error is ServerException) {
                        view?.onServerError(error)
                    } else {
                        view?.onNetError(error)
                    }
                }

                // The Boolean value is ignored, so any result, true or false, counts as success.
                override fun onResult(t: Boolean) {
                    view?.hideLoadingView()
                    view?.onSuccess()
                }
            })
    }
}
