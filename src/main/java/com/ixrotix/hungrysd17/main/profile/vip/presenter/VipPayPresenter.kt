/*
 * Drives the VIP payment screen: it refreshes the account for this device's Parse installation,
 * submits a membership subscription, and updates a subscription's status by id. Each request runs
 * on the IO scheduler and is delivered on the UI scheduler to a NetSingleObserver, with errors
 * first routed through SingleResumeFunc. Results go to the view stored by attachView, and every
 * view call uses a safe call, so responses that arrive before attachView reach no view. The two
 * membership calls show loading on subscribe and hide it before reporting either outcome.
 */
package com.ixrotix.hungrysd17.main.profile.vip.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.profile.vip.contract.VipPayContract
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.home.HomeDataSource
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.memberVip.MemberVipSource
import com.ixrotix.repo.memberVip.model.PayMembership
import com.ixrotix.repo.memberVip.model.SubscribeMembershipRequest
import com.parse.ParseInstallation

import io.reactivex.disposables.Disposable

class VipPayPresenter(private val homeDataSource: HomeDataSource, private val memberVipSource: MemberVipSource, private val schedulerProvider: BaseSchedulerProvider) : VipPayContract.Presenter {


    /**
     * Set only by attachView and never cleared here; callbacks read it when they run, so the view
     * attached at delivery time is the one notified.
     */
    private var view: VipPayContract.View? = null

    override fun attachView(view: VipPayContract.View) {
        this.view = view
    }

    // Refreshes the stored account for this installation; errors are ignored.
    override fun fetchPayInfo() {
        // The installation id is the only key sent to fetchCurrentInfo, so the account fetched is
        // tied to this device's installation.
        val currentInstallation = ParseInstallation.getCurrentInstallation()
        val installationId = currentInstallation.installationId
        homeDataSource.fetchCurrentInfo(installationId)
                .onErrorResumeNext(SingleResumeFunc())
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeWith(object : NetSingleObserver<HungryAccount>() {
                    // No loading indicator is shown, so this refresh happens without any visible
                    // effect on the screen.
                    override fun doOnSubscribe(d: Disposable) {

                    }

                    // The fetched account is handed to HungryAccountUtils.setAccount rather than
                    // to the view.
                    override fun onResult(t: HungryAccount) {
                        HungryAccountUtils.setAccount(t)
                    }

                    override fun onNetError(error: NetException) {

                    }
                })
    }

    override fun subscribeMembershipFromUser(body: SubscribeMembershipRequest) {
        memberVipSource.subscribeMembershipFromUser(body)
                .onErrorResumeNext(SingleResumeFunc())
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeWith(object : NetSingleObserver<PayMembership>() {
                    override fun doOnSubscribe(d: Disposable) {
                        view?.showLoading()
                    }

                    override fun onResult(t: PayMembership) {
                        // hideLoading comes first in both callbacks, so the indicator shown in
                        // doOnSubscribe is cleared whatever the outcome.
                        view?.hideLoading()
                        view?.onPaySuccess(t)
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        // ServerException is a NetException subtype with its own view callback;
                        // every other NetException goes to onNetError.
                        if (error is ServerException) {
                            view?.onServerError(error)
                        } else {
                            view?.onNetError(error)
                        }

                    }
                })
    }

    override fun updateSubscribeMembershipStatus(subscribeMembershipId: String) {
        memberVipSource.updateSubscribeMembershipStatus(subscribeMembershipId)
                .onErrorResumeNext(SingleResumeFunc())
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeWith(object : NetSingleObserver<String>() {
                    override fun doOnSubscribe(d: Disposable) {
                        view?.showLoading()
                    }

                    override fun onResult(t: String) {
                        view?.hideLoading()
                        // The view receives the String the source returns, unchanged.
                        view?.onPayStatusUpdated(t)
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        // Same split as the subscription call: server errors and other network
                        // errors reach different view methods.
                        if (error is ServerException) {
                            view?.onServerError(error)
                        } else {
                            view?.onNetError(error)
                        }
                    }
                })
    }

}
