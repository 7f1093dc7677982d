/*
 * Sends an email invitation through ProfileDataSource and reports progress, success and errors to
 * whichever InviteContract.View is attached. The request runs on the io scheduler and delivers its
 * result on the ui scheduler. Each subscription is kept in a CompositeDisposable so detachView can
 * cancel pending requests before dropping the view. Every view call uses a safe call, so a
 * callback arriving after detach does nothing.
 */
package com.ixrotix.hungrysd17.main.profile.invitefriends.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.profile.invitefriends.contract.InviteContract
import com.ixrotix.repo.profile.ProfileDataSource

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class InvitePresenter(profileDataSource: ProfileDataSource, schedulerProvider: BaseSchedulerProvider)
    : InviteContract.Presenter {
    private var dataSource: ProfileDataSource
    private var schedulerProvider: BaseSchedulerProvider
    private var view: InviteContract.View? = null
    private val disposables: CompositeDisposable

    init {
        this.dataSource = profileDataSource
        this.schedulerProvider = schedulerProvider
        disposables = CompositeDisposable()
    }

    override fun detachView() {
        // clear cancels pending requests but leaves the container usable, so the presenter can be
        // attached and used again.
        disposables.clear()
        this.view = null
    }

    override fun attachView(view: InviteContract.View) {
        this.view = view
    }

    override fun inviterFriendEmail(email: String) {
        dataSource.inviterFriendEmail(email)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<Boolean>() {
                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                        view?.showProgress()
                    }

                    override fun onResult(t: Boolean) {
                        handleSuccess(t)
                    }

                    override fun onNetError(e: NetException) {
                        view?.hideProgress()
                        // ServerException is a kind of NetException, so it is tested first to
                        // reach its own view handler.
                        if (e is ServerException) {
                            view?.onServerError(e)
                        } else {
                            view?.onNetError(e)
                        }
                    }

                    // The Boolean is not inspected; true or false is reported to the view as
                    // success.
                    fun handleSuccess(success: Boolean) {
                        view?.hideProgress()
                        view?.onSuccess()
                    }

                })


    }

}
