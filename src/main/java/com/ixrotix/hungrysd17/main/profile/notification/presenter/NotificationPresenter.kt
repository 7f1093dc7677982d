/*
 * Loads notification pages and marks all notifications read through the profile data source,
 * running each request on the io scheduler and delivering results on the ui scheduler. Each
 * subscription's disposable goes into one shared CompositeDisposable and shows the view's progress
 * indicator; success or failure hides it and forwards the outcome to the view. Calls made while no
 * view is attached still run, but their callbacks reach nothing because every view call is
 * null-safe.
 */
package com.ixrotix.hungrysd17.main.profile.notification.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.profile.notification.contract.NotificationContract
import com.ixrotix.repo.profile.ProfileDataSource
import com.ixrotix.repo.profile.model.Notification
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class NotificationPresenter(private val profileDataSource: ProfileDataSource,
                            private val schedulerProvider: BaseSchedulerProvider) :
        NotificationContract.Presenter {

    /**
     * Null before attachView and after detachView.
     */
    private var view: NotificationContract.View? = null

    private val disposables = CompositeDisposable()

    /**
     * Clearing disposes pending requests but keeps the container usable for a later attachView;
     * nulling the view afterwards silences any late callback.
     */
    override fun detachView() {
        view?.hideProgress()
        disposables.clear()
        this.view = null
    }

    override fun attachView(view: NotificationContract.View) {
        this.view = view
    }

    override fun fetchNotificationList(page: Int) {
        // The page number is passed through unchanged; the fragment decides whether the result
        // replaces or appends.
        profileDataSource.fetchNotificationList(page)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<ArrayList<Notification>>() {

                    override fun onResult(t: ArrayList<Notification>) {
                        view?.hideProgress()
                        view?.showNotifications(t)
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideProgress()
                        // ServerException is a NetException subtype, so server errors get their
                        // own message path and all others fall to the network-error path.
                        if (error is ServerException) {
                            view?.onServerError(error)
                        } else {
                            view?.onNetError(error)
                        }
                    }

                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                        view?.showProgress()
                    }
                })
    }

    override fun updateAllReadNotification() {
        profileDataSource.updateAllReadNotification()
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<Boolean>() {

                    // The Boolean result is not inspected; any successful response marks every row
                    // read.
                    override fun onResult(t: Boolean) {
                        view?.hideProgress()
                        view?.markAllRead()
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideProgress()
                        if (error is ServerException) {
                            view?.onServerError(error)
                        } else {
                            view?.onNetError(error)
                        }
                    }

                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                        view?.showProgress()
                    }
                })
    }

}
