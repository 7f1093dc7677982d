/*
 * Sends profile edits and an email link to the profile repository on the IO scheduler, and reports
 * progress to an attached view on the UI scheduler. attachView must be called before a request for
 * the loading and result callbacks to reach the screen. detachView clears the shared
 * CompositeDisposable, which disposes any request still in flight. On success the sent values are
 * also written to the local account store, and then the view returns to the profile page.
 */
package com.ixrotix.hungrysd17.main.profile.settings.change.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.profile.settings.change.contract.ChangeContract
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.login.AccountDataSource
import com.ixrotix.repo.login.model.Info
import com.ixrotix.repo.profile.ProfileDataSource
import com.ixrotix.repo.profile.model.UpdateAvatar
import com.ixrotix.repo.profile.model.UpdateInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ChangePresenter
@Inject
constructor(private val profileRepo: ProfileDataSource,
                private val accountRepo: AccountDataSource,
                private val schedulerProvider: BaseSchedulerProvider) :
    ChangeContract.Presenter {

    // Null until attachView and again after detachView; every callback reaches it through ?. so a
    // missing view turns the UI calls into no-ops.
    private var view: ChangeContract.View? = null

    // Holds the subscription of each request started here, so detachView can dispose them all at
    // once.
    private val disposables = CompositeDisposable()

    override fun attachView(view: ChangeContract.View) {
        this.view = view
    }

    override fun detachView() {
        // Clearing before dropping the view stops pending requests so no result arrives for a
        // screen that is gone; unlike dispose, clear leaves the composite usable for later
        // requests.
        disposables.clear()
        view = null
    }

    override fun updateUserInfo(avatarData: UpdateAvatar?, nickname: String?, phone: String?) {
        // Without a picked avatar the default user icon is sent
        var infoData = UpdateInfo(UpdateAvatar("user_avatar_url", "user_icon"), nickname, phone)
        // A non-null avatar replaces the default whole; nickname and phone go through unchanged,
        // so null ones are sent as null.
        if (avatarData != null) {
            infoData = UpdateInfo(avatarData, nickname, phone)
        }
        // Errors pass through SingleResumeFunc before reaching the observer; the request runs on
        // the IO scheduler and callbacks run on the UI scheduler, whatever the order of the two
        // scheduler calls.
        profileRepo.updateUserInfo(infoData)
            .onErrorResumeNext(SingleResumeFunc())
            .observeOn(schedulerProvider.uiScheduler)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe(object : NetSingleObserver<Info>() {
                override fun doOnSubscribe(d: Disposable) {
                    // Registering the disposable here lets detachView cancel this request.
                    disposables.add(d)
                    view?.showLoading()
                }

                override fun onResult(t: Info) {
                    // The local account copy takes only the fields that were sent.
                    nickname?.let { HungryAccountUtils.setNickname(it) }
                    phone?.let { HungryAccountUtils.setPhone(it) }
                    view?.hideLoading()
                    view?.switchToProfilePage()
                }

                override fun onNetError(error: NetException) {
                    view?.hideLoading()
                    // A ServerException gets its own message; every other NetException is shown as
                    // a network error.
                    if (error is ServerException) {
                        view?.showServerError(error)
                    } else {
                        view?.showNetError(error)
                    }
                }
            })
    }

    override fun setUserLinkEmail(email: String) {
        profileRepo.setUserLinkEmail(email)
            .onErrorResumeNext(SingleResumeFunc())
            .observeOn(schedulerProvider.uiScheduler)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe(object : NetSingleObserver<Boolean>() {
                override fun doOnSubscribe(d: Disposable) {
                    disposables.add(d)
                    view?.showLoading()
                }

                override fun onResult(t: Boolean) {
                    // The local email changes only in onResult, never on an error.
                    HungryAccountUtils.setEmail(email)
                    view?.hideLoading()
                    view?.switchToProfilePage()
                }

                override fun onNetError(error: NetException) {
                    view?.hideLoading()
                    if (error is ServerException) {
                        view?.showServerError(error)
                    } else {
                        view?.showNetError(error)
                    }
                }
            })
    }
}
