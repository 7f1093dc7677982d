/*
 * Sends a push-notification read-status update through the profile repository and reports the
 * result to an attached view. attachView must come first for the loading and result callbacks to
 * reach a screen; with no view the request still runs, and the local settings are still updated on
 * success. The work runs on the io scheduler and the callbacks on the ui scheduler, and each
 * subscription is kept in the composite disposable.
 */
package com.ixrotix.hungrysd17.main.profile.settings.pushswitch.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.profile.settings.pushswitch.contract.PushSwitchContract
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.profile.ProfileDataSource
import com.ixrotix.repo.profile.remote.UpdateReadPushNotificationBody
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class PushSwitchPresenter(
        private val profileRepo: ProfileDataSource,
        private val schedulerProvider: BaseSchedulerProvider
) : PushSwitchContract.Presenter {

    private var view: PushSwitchContract.View? = null

    private val disposables = CompositeDisposable()

    override fun attachView(view: PushSwitchContract.View) {
        this.view = view
    }

    override fun updateReadPushNotificationStaus(body: UpdateReadPushNotificationBody) {
        profileRepo.updateReadPushNotificationStaus(body)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<Boolean>() {
                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        // Server-side failures go to showServerError and any other network failure
                        // goes to the view's onNetError; both branches first hide the spinner that
                        // doOnSubscribe showed.
                        if (error is ServerException) {
                            view?.showServerError(error)
                        } else {
                            view?.onNetError(error)
                        }
                    }

                    override fun onResult(result: Boolean) {
                        view?.hideLoading()
                        view?.onPushStatusUpdated()
                        // Local notification settings are written only after the server accepts
                        // the change, so a failed request never touches them here.
                        HungryAccountUtils.updateNotificationSettings(body)
                    }

                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                        view?.showLoading()
                    }
                })
    }
}
