/*
 * Runs the sign-up request off the main thread and sends its outcome to whichever view is attached
 * at that moment. register adds the Parse installation id of this device to the account data,
 * subscribes the request on the io scheduler and delivers results and errors on the ui scheduler.
 * Each subscription goes into one CompositeDisposable, so detachView can cancel requests in
 * flight, and because the view reference is nullable, any result arriving after detach is silently
 * dropped.
 */
package com.ixrotix.hungrysd17.account.register.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.account.register.contract.RegisterContract
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.login.AccountDataSource
import com.ixrotix.repo.login.model.HungryAccount
import com.parse.ParseInstallation

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RegisterPresenter constructor(
        private val mAccountRepo: AccountDataSource,
        private val schedulerProvider: BaseSchedulerProvider
) : RegisterContract.Presenter {

    /**
     * Null before attachView and after detachView; every callback uses a safe call, so late
     * results do nothing to the screen.
     */
    private var view: RegisterContract.View? = null

    /**
     * clear() rather than dispose() keeps this container usable, so a reattached view can register
     * again.
     */
    private val disposables = CompositeDisposable()

    override fun detachView() {
        view = null
        disposables.clear()
    }

    override fun attachView(view: RegisterContract.View) {
        this.view = view
    }

    override fun register(areaId: String, email: String, password: String, referralEmail: String?) {
        // Ties the new account to this device's Parse installation.
        val installationId = ParseInstallation.getCurrentInstallation().installationId
        // Errors pass through SingleResumeFunc first, so the observer's error path receives them
        // as NetException values.
        mAccountRepo.parseSignUp(areaId, email, password, referralEmail, installationId)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<HungryAccount>() {
                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        // ServerException is a NetException subtype and gets its own view method;
                        // every other network failure goes to showNetError.
                        when (error) {
                            is ServerException -> {
                                view?.showServerError(error)
                            }
                            else -> {
                                view?.showNetError(error)
                            }
                        }
                    }

                    override fun onResult(t: HungryAccount) {
                        // The account is saved even if the view has already detached, since only
                        // the view calls are null-guarded.
                        HungryAccountUtils.setAccount(t)
                        view?.hideLoading()
                        view?.showRegisterSuccess(t)
                    }

                    // Loading shows at subscribe time and both outcomes hide it, so the dialog
                    // never stays up after a result.
                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                        view?.showLoading()
                    }
                })
    }
}
