/*
 * Backs the VIP screen by loading the city list and the membership list for a chosen city. Both
 * requests run on the IO scheduler, are delivered on the UI scheduler, and report to the view
 * stored by attachView; before that call, the safe calls skip every view update. City loading
 * shows no loading state and ignores failures. Membership loading shows loading, and on failure it
 * clears the list before reporting the error.
 */
package com.ixrotix.hungrysd17.main.profile.vip.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetObserver
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ObservableResumeFunc
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.profile.vip.contract.VipContract
import com.ixrotix.repo.address.AddressDataSource
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.memberVip.MemberVipSource
import com.ixrotix.repo.memberVip.model.Membership

import io.reactivex.disposables.Disposable

class VipPresenter(private val addressRepo: AddressDataSource, private val memberVipSource: MemberVipSource, private val schedulerProvider: BaseSchedulerProvider) : VipContract.Presenter {

    private var view: VipContract.View? = null

    override fun attachView(view: VipContract.View) {
        this.view = view
    }

    /**
     * selectAreaId is not sent with the request; it is only passed through to showCities alongside
     * the result.
     */
    override fun fetchCities(selectAreaId: String) {
        addressRepo.getCities()
                .onErrorResumeNext(ObservableResumeFunc<List<City>>())
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeWith(object : NetObserver<List<City>>(view) {

                    override fun onNext(t: List<City>) {
                        // showCities takes an ArrayList, so getCities must emit ArrayList
                        // instances for this cast to succeed.
                        view?.showCities(t as ArrayList<City>, selectAreaId)
                    }

                    // A failed city fetch leaves the view unchanged.
                    override fun onNetError(error: NetException) {

                    }

                    override fun doOnSubscribe(d: Disposable) {
                    }
                })
    }

    override fun getMembershipList(cityId: String) {
        memberVipSource.getMembershipList(cityId)
                .onErrorResumeNext(SingleResumeFunc())
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeWith(object : NetSingleObserver<ArrayList<Membership>>() {
                    override fun doOnSubscribe(d: Disposable) {
                        view?.showLoading()
                    }

                    override fun onResult(t: ArrayList<Membership>) {
                        view?.hideLoading()
                        view?.showMembershipList(t)
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        // On failure, the view still gets a showMembershipList call, with null in
                        // place of a list, before the error is reported.
                        view?.showMembershipList(null)
                        if (error is ServerException) {
                            view?.onServerError(error)
                        } else {
                            view?.onNetError(error)
                        }
                    }
                })

    }
}
