/*
 * Holds the MainContract view between attachView and detachView and owns a CompositeDisposable for
 * its subscriptions.
 */
package com.ixrotix.hungrysd17.main.main.presenter

import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.main.contract.MainContract
import com.ixrotix.repo.address.AddressDataSource
import com.ixrotix.repo.login.AccountDataSource
import io.reactivex.disposables.CompositeDisposable

class MainPresenter(
        private val accountRepo: AccountDataSource,
        private val addressRepo: AddressDataSource,
        private val schedulerProvider: BaseSchedulerProvider
) : MainContract.Presenter {

    private var view: MainContract.View? = null
    private val disposables = CompositeDisposable()

    override fun attachView(view: MainContract.View) {
        this.view = view
    }

    override fun detachView() {
        view = null
        // clear disposes the held subscriptions but keeps the container usable, so a later attach
        // can add more.
        disposables.clear()
    }
}
