/*
 * Runs the checkout screen's logic. It answers two synchronous lookups from the loaded init data
 * and runs three order requests, pushing each outcome to an attached view. Each request goes
 * through orderDataSource, passes its errors through SingleResumeFunc, is subscribed on the io
 * scheduler and observed on the ui scheduler, and reports through a NetSingleObserver. That
 * observer calls showLoading in doOnSubscribe and calls hideLoading before the result or the error
 * is shown. The view gets nothing until attachView, and after detachView the null view turns every
 * callback into a no-op.
 */
package com.ixrotix.hungrysd17.main.checkout.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.main.checkout.contract.CheckoutContract
import com.ixrotix.repo.address.model.NewArea
import com.ixrotix.repo.initdata.InitDataSource
import com.ixrotix.repo.memberVip.model.MembershipType
import com.ixrotix.repo.order.OrderDataSource
import com.ixrotix.repo.order.model.CheckoutEntity
import com.ixrotix.repo.order.model.NihaoPayUpdateStatus
import com.ixrotix.repo.order.model.Order
import com.ixrotix.repo.order.model.PromotionCode
import io.reactivex.disposables.Disposable

class CheckoutPresenter(private val initDataSource: InitDataSource,
                        private val orderDataSource: OrderDataSource,
                        private val schedulerProvider: com.ixrotix.basic.util.BaseSchedulerProvider) : CheckoutContract.Presenter {
    /**
     * Nullable, so callbacks that arrive after detachView are skipped by the safe calls instead of
     * reaching a released view.
     */
    private var view: CheckoutContract.View? = null
    override fun detachView() {
        view = null
    }

    override fun attachView(view: CheckoutContract.View) {
        this.view = view
    }

    override fun hasMembership(cityId: String, membershipType: MembershipType): Boolean {
        // Reads the global Config init data, unlike findArea, which asks initDataSource; a null
        // initData or citys list makes city null.
        val city = Config.instance.initData?.citys?.filter {
            it.id == cityId
        }
        // True only when some city matches and the first match lists the type; for example, cities
        // [A, B] both with this id consult only A, and a null supportMembershipTypes yields null
        // == true, which is false.
        return city?.size != null && city.size > 0 && city[0].supportMembershipTypes?.contains(membershipType) == true
    }

    // Returns null when the init data has no area with this id
    override fun findArea(areaId: String): NewArea? {
        // Also null when getInitData() or its newAreas is null; when several areas share the id,
        // the first in list order wins.
        return initDataSource.getInitData()?.newAreas?.firstOrNull {
            it.id == areaId
        }
    }

    override fun createOrder(areaid: String, checkout: CheckoutEntity) {
        orderDataSource.createOrder(areaid, checkout)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object :NetSingleObserver<Order>() {
                    override fun doOnSubscribe(d: Disposable) {
                        view?.showLoading()
                    }

                    override fun onResult(t: Order) {
                        view?.hideLoading()
                        view?.showOrder(t)
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        // Errors that are ServerException go to showServerError; every other
                        // NetException goes to showNetError.
                        if (error is ServerException)
                            view?.showServerError(error)
                        else
                            view?.showNetError(error)
                    }

                })
    }

    override fun fetchPromotionCode(code: String, areaId: String?, memberId: String?) {
        orderDataSource.fetchPromotionCode(code, areaId, memberId)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<PromotionCode>() {
                    override fun doOnSubscribe(d: Disposable) {
                        view?.showLoading()
                    }

                    override fun onResult(t: PromotionCode) {
                        view?.hideLoading()
                        view?.showPromotionCode(t)
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        // Unlike createOrder, a failed promotion lookup also calls showEmpty
                        // before the error is reported.
                        view?.showEmpty()
                        if (error is ServerException)
                            view?.showServerError(error)
                        else
                            view?.showNetError(error)
                    }

                })
    }

    /**
     * Follows the same loading and error pattern as createOrder, handing the NihaoPayUpdateStatus
     * result to showNihaoPayStatus.
     */
    override fun updateNihaoPayStatusCustomer(orderId: String) {
        orderDataSource.updateNihaoPayStatusCustomer(orderId)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<NihaoPayUpdateStatus>() {
                    // The order in which these overrides are declared does not change when the
                    // observer calls them.
                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        if (error is ServerException)
                            view?.showServerError(error)
                        else
                            view?.showNetError(error)
                    }

                    override fun onResult(t: NihaoPayUpdateStatus) {
                        view?.hideLoading()
                        view?.showNihaoPayStatus(t)
                    }

                    override fun doOnSubscribe(d: Disposable) {
                        view?.showLoading()
                    }

                })
    }
}
