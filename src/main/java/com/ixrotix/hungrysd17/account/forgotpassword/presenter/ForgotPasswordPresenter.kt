/*
 * Sends a password-reset request through the account repository and reports the outcome to the
 * attached view. The request subscribes on the io scheduler and is observed on the UI scheduler,
 * so view callbacks run on the UI scheduler.
 */
package com.ixrotix.hungrysd17.account.forgotpassword.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.account.forgotpassword.contract.ForgotPasswordContract
import com.ixrotix.repo.login.AccountDataSource

import io.reactivex.disposables.Disposable

/**
 * Forgot password's presenter class.
 */
class ForgotPasswordPresenter(private val mAccountRepo: AccountDataSource,
                              private val schedulerProvider: BaseSchedulerProvider)
    : ForgotPasswordContract.Presenter {

    /**
     * The view is null until attachView is called. Every callback uses safe calls, so results that
     * arrive after detachView are dropped.
     */
    private var view: ForgotPasswordContract.View? = null

    // region View
    override fun detachView() {
        this.view = null
    }

    override fun attachView(view: ForgotPasswordContract.View) {
        this.view = view
    }
    // endregion

    override fun requestPasswordReset(email: String) {
        // onErrorResumeNext hands upstream errors to SingleResumeFunc before the observer sees
        // them.
        mAccountRepo
                .forgetPassword(email)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<Boolean>() {
                    // Loading is hidden first. A ServerException is routed to the server-error
                    // display, and any other NetException goes to the network-error display.
                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        if (error is ServerException) {
                            view?.showServerError(error)
                        } else {
                            view?.showNetError(error)
                        }
                    }

                    // A false result still hides loading; the view then shows the success toast
                    // only when the result is true.
                    override fun onResult(result: Boolean) {
                        view?.hideLoading()
                        view?.showLoading(result)
                    }

                    // Loading is shown when the subscription starts, which pairs it with the
                    // hideLoading call in both terminal callbacks.
                    override fun doOnSubscribe(d: Disposable) {
                        view?.showLoading()
                    }
                })
    }
}
