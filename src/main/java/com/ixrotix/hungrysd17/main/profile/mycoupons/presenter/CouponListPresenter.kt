/*
 * Loads a page of coupons for a view and reports the result on the UI scheduler; it also sends a
 * user-open update whose outcome is ignored. attachView must be called before a load for the
 * loading and result callbacks to reach anything. Each callback calls the view null-safely, so a
 * detached view simply drops them. detachView clears the tracked subscriptions, which disposes a
 * load that is still in flight.
 */
package com.ixrotix.hungrysd17.main.profile.mycoupons.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.profile.mycoupons.contract.CouponListContract
import com.ixrotix.repo.profile.ProfileDataSource
import com.ixrotix.repo.profile.model.Coupon
import com.ixrotix.repo.updateData.UpdateDataSource
import com.ixrotix.repo.updateData.model.UserUpdate

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CouponListPresenter(private val updateDataSource: UpdateDataSource, private var profileDataSource: ProfileDataSource, private var schedulerProvider: BaseSchedulerProvider
) : CouponListContract.Presenter {

    private var view: CouponListContract.View? = null
    /**
     * Holds only coupon-list subscriptions. The user-open request is never added here, so
     * detaching does not cancel it.
     */
    private val disposables = CompositeDisposable()

    override fun detachView() {
        disposables.clear()
        view = null
    }

    override fun attachView(view: CouponListContract.View) {
        this.view = view
    }

    override fun getCouponList(couponType: String, page: Int, available_from: String?, available_to: String?, sort: String?) {
        // Network work is subscribed on the IO scheduler and delivered on the UI scheduler, no
        // matter where subscribeOn sits in the chain.
        profileDataSource.fetchCouponList(couponType, page, available_from, available_to, sort)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<ArrayList<Coupon>>() {
                    override fun onNetError(error: NetException) {
                        // Loading is hidden before the error is shown. Server errors and all other
                        // net errors go to the same showError call.
                        view?.hideLoading()
                        when (error) {
                            is ServerException -> view?.showError(error)
                            else -> view?.showError(error)
                        }
                    }

                    // The coupon list is handed to the view as received, with loading hidden
                    // first.
                    override fun onResult(t: ArrayList<Coupon>) {
                        view?.hideLoading()
                        view?.showCoupons(t)
                    }

                    // Registering the disposable here ties the request to detachView. showLoading
                    // fires at subscription time, before any result or error arrives.
                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                        view?.showLoading()
                    }
                })
    }

    override fun updateUserOpen(update: UserUpdate) {
        // All three callbacks are empty, so neither success nor failure reaches the view, and the
        // subscription is not tracked.
        updateDataSource.updateUserOpen(update)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<Boolean>() {
                    override fun onNetError(error: NetException) {
                    }

                    override fun onResult(success: Boolean) {
                    }

                    override fun doOnSubscribe(d: Disposable) {
                    }
                })
    }
}
