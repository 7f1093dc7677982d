/*
 * Backs the free-delivery screen. It reads order-day data synchronously from the init data source
 * for a given meal mode and area. It also makes three network calls: one for the current account
 * info, one for the order cutoff status and one to save the user's chosen areas. Each call runs on
 * the IO scheduler and delivers on the UI scheduler. Results reach the view through a nullable
 * field that attachView sets and detachView clears, so anything arriving after detach is dropped.
 * Only the account call and the cutoff call update the view, and a failure in any of the three
 * leaves the view untouched.
 */
package com.ixrotix.hungrysd17.main.home.freedelivery.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.home.freedelivery.contract.FreeDeliveryContract
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.home.HomeDataSource
import com.ixrotix.repo.initdata.InitDataSource
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.order.model.OrderCutoff
import com.ixrotix.repo.updateData.UpdateDataSource
import com.parse.ParseInstallation

import io.reactivex.disposables.Disposable

class FreeDeliveryPresenter(private val initDataSource: InitDataSource,
                            private val homeDataSource: HomeDataSource,
                            private val updateDataSource: UpdateDataSource,
                            private val schedulerProvider: BaseSchedulerProvider) : FreeDeliveryContract.Presenter {

    /**
     * Set by attachView and cleared by detachView. All view calls use safe calls, so nothing
     * happens while no view is attached.
     */
    private var view: FreeDeliveryContract.View? = null

    override fun attachView(view: FreeDeliveryContract.View) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun loadFreeDeliveryInfo(areaid: String, mealmode: String) {
        val userOrderDay = initDataSource.getUserOrderDay()
        // unknown meal modes fall back to lunch
        val userOrderDayDetail = when (mealmode) {
            "LUNCH" -> userOrderDay?.lunch?.get(areaid)
            "DINNER" -> userOrderDay?.dinner?.get(areaid)
            "NIGHTSNACK" -> {
                // For example, mealmode "NIGHTSNACK" with areaid "A1" reads
                // nightSnackInArea["A1"]. The match is case-sensitive, so "lunch" or any other
                // unlisted value goes to the else branch.
                userOrderDay?.nightSnackInArea?.get(areaid)
            }
            else -> userOrderDay?.lunch?.get(areaid)
        }
        // The view is not called when the detail is null. That happens when there is no order-day
        // data, the map for the mode is missing, or the map has no entry for areaid.
        userOrderDayDetail?.let {
            view?.showUserOrderDayDetail(it)
        }

    }

    override fun fetchDeliveryStatus() {
        val installation = ParseInstallation.getCurrentInstallation()
        // The current Parse installation's id is the device identifier sent to fetchCurrentInfo.
        val deviceId = installation.installationId


        homeDataSource.fetchCurrentInfo(deviceId)
                .onErrorResumeNext(SingleResumeFunc())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribe(object : NetSingleObserver<HungryAccount>() {
                    override fun doOnSubscribe(d: Disposable) {

                    }

                    override fun onResult(t: HungryAccount) {
                        // set hungry account
                        HungryAccountUtils.setAccount(t)
                        // The account is stored through HungryAccountUtils. The view only gets
                        // showEmpty and is not given the account itself.
                        view?.showEmpty()
                    }

                    override fun onNetError(error: NetException) {
                    }
                })

    }

    override fun fetchOrderCutoffStatus(areaid: String, mealmode: String) {

        homeDataSource.fetchOrderCutoffStatus(areaid, mealmode)
                .onErrorResumeNext(SingleResumeFunc())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribe(object : NetSingleObserver<OrderCutoff>() {
                    override fun doOnSubscribe(d: Disposable) {

                    }

                    override fun onResult(t: OrderCutoff) {
                        // The cutoff model is passed to the view unchanged.
                        view?.showOrderCutoff(t)
                    }

                    override fun onNetError(error: NetException) {
                    }
                })

    }

    override fun updateUserArea(lunchAreaId: String?, dinnerAreaId: String?, nightSnackAreaId: String?) {
        // Any of the three area ids may be null, and they are passed to the update source as they
        // are. The Boolean result is not used.
        updateDataSource.updateUserArea(lunchAreaId, dinnerAreaId, nightSnackAreaId)
                .onErrorResumeNext(SingleResumeFunc())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribe(object : NetSingleObserver<Boolean>() {
                    override fun doOnSubscribe(d: Disposable) {

                    }

                    override fun onResult(result: Boolean) {
                    }

                    override fun onNetError(error: NetException) {

                    }
                })
    }

}
