/*
 * Saves a credit card through the profile data source on the I/O scheduler and reports progress
 * and the outcome to the attached view on the UI scheduler. The view is a nullable field that
 * attachView sets and detachView clears, and each callback reaches it through safe calls, so
 * results that arrive after a detach are dropped. Each subscription joins a shared
 * CompositeDisposable, and detachView clears it to cancel pending saves.
 */
package com.ixrotix.hungrysd17.main.profile.payment.addcard.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.profile.payment.addcard.contract.AddCardContract
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.profile.ProfileDataSource
import com.ixrotix.repo.profile.model.CreditCard
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AddCardPresenter(
    private var profileDataSource: ProfileDataSource,
    private var schedulerProvider: BaseSchedulerProvider
) : AddCardContract.Presenter {
    private var view: AddCardContract.View? = null
    private val disposables: CompositeDisposable =
        CompositeDisposable()

    override fun detachView() {
        // clear() rather than dispose() keeps the container usable, so saves started after a later
        // attachView are still tracked.
        disposables.clear()
        view = null
    }

    override fun attachView(view: AddCardContract.View) {
        this.view = view
    }

    override fun saveCreditCard(number: String, expirationMonth: String, expirationYear: String, name: String, cvv: String, isDefault: Boolean) {
        profileDataSource.saveCreditCard(
            number,
            expirationMonth,
            expirationYear,
            name,
            cvv,
            isDefault
        )
            .onErrorResumeNext(SingleResumeFunc())
            .observeOn(schedulerProvider.uiScheduler)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe(object : NetSingleObserver<CreditCard>() {
                override fun onNetError(error: NetException) {
                    view?.dismissLoading()
                    // Server failures arrive as ServerException and get their own display; any
                    // other network failure goes to showNetError.
                    if (error is ServerException) {
                        view?.showServerError(error)
                    } else {
                        view?.showNetError(error)
                    }
                }

                override fun onResult(t: CreditCard) {
                    view?.dismissLoading()
                    // The default payment is recorded only after a successful save and only when
                    // requested, before the screen closes and the payment list reads it. A failed
                    // save leaves it unchanged.
                    if (isDefault)
                        HungryAccountUtils.instance.setDefaultPayment("CreditCard")
                    view?.onSaveSuccess(t)
                }

                // Runs on subscription, before any result arrives, so loading shows first and a
                // detach can cancel this save.
                override fun doOnSubscribe(d: Disposable) {
                    disposables.add(d)
                    view?.displayLoading()
                }
            })
    }
}
