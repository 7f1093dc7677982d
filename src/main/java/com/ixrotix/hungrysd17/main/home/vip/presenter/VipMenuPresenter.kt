/*
 * Drives the VIP menu screen by running two data-source requests on the IO scheduler and
 * delivering their results to a view on the UI scheduler. attachView sets a nullable view field
 * and detachView clears it. Every callback reaches the view through a safe call, so results that
 * arrive after detach change nothing on screen. fetchVipMembershipDish shows loading when it
 * subscribes and hides it on either outcome. loadVipMenu saves the fetched account and then shows
 * the empty view, with no loading indicator. Both requests send errors through SingleResumeFunc
 * and separate server errors from other network errors.
 */
package com.ixrotix.hungrysd17.main.home.vip.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.home.vip.contract.VipMenuContract
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.home.HomeDataSource
import com.ixrotix.repo.home.model.MembershipModeDish
import com.ixrotix.repo.login.model.HungryAccount
import com.parse.ParseInstallation

import io.reactivex.disposables.Disposable

class VipMenuPresenter(homeDataSource: HomeDataSource, schedulerProvider: BaseSchedulerProvider) : VipMenuContract.Presenter {
    private val homeDataSource: HomeDataSource
    private val schedulerProvider: BaseSchedulerProvider
    private var view: VipMenuContract.View? = null

    init {
        this.homeDataSource = homeDataSource
        this.schedulerProvider = schedulerProvider
    }

    override fun detachView() {
        this.view = null
    }

    override fun attachView(view: VipMenuContract.View) {
        this.view = view
    }

    override fun fetchVipMembershipDish(city: String, suburb: String, keyword: String) {
        // onErrorResumeNext passes any error to SingleResumeFunc. subscribeOn runs the request on
        // the IO scheduler, while observeOn sends the callbacks to the UI scheduler.
        homeDataSource.fetchVipMembershipDish(city, suburb, keyword)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<ArrayList<MembershipModeDish>>() {
                    override fun onNetError(netError: NetException) {
                        // Loading is hidden before the error is shown, which balances the
                        // showLoading in doOnSubscribe.
                        view?.hideLoading()
                        // Server failures get their own view method, and any other NetException is
                        // shown as a network error.
                        if (netError is ServerException) {
                            view?.showServerError(netError)
                        } else {
                            view?.showNetError(netError)
                        }
                    }

                    override fun onResult(result: ArrayList<MembershipModeDish>) {
                        view?.showMembershipDishes(result)
                        view?.hideLoading()
                    }

                    // The loading indicator shown here is hidden again in both onNetError and
                    // onResult.
                    override fun doOnSubscribe(disposable: Disposable) {
                        view?.showLoading()
                    }
                })
    }

    override fun loadVipMenu() {
        // The current Parse installation id is the key for the account lookup.
        val installation: ParseInstallation = ParseInstallation.getCurrentInstallation()
        val installationId: String = installation.installationId
        homeDataSource.fetchCurrentInfo(installationId)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<HungryAccount>() {
                    // Unlike fetchVipMembershipDish, this handler does not touch the loading
                    // state, because none is shown on subscribe.
                    override fun onNetError(netError: NetException) {
                        if (netError is ServerException) {
                            view?.showServerError(netError)
                        } else {
                            view?.showNetError(netError)
                        }
                    }

                    override fun onResult(result: HungryAccount) {
                        // The account is saved through HungryAccountUtils before the view is
                        // updated.
                        HungryAccountUtils.setAccount(result)
                        // A successful account fetch ends by showing the empty view, not menu
                        // content.
                        view?.showEmptyView()
                    }

                    // Left empty because this request shows no loading indicator.
                    override fun doOnSubscribe(disposable: Disposable) {

                    }
                })
    }
}
