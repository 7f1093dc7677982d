/*
 * Loads groupon date lists for a city and hands them to an attached view, using two request paths
 * that end in the same showVendors call. Each request runs on the IO scheduler and reports on the
 * UI scheduler. Loading is shown on subscribe and hidden on result or error. Server errors are
 * reported apart from other network errors. attachView must come before a load for results to
 * reach a view.
 */
package com.ixrotix.hungrysd17.main.home.groupon.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.home.groupon.contract.GrouponContract
import com.ixrotix.repo.groupon.GrouponDataSource
import com.ixrotix.repo.groupon.remote.GrouponHomeData
import com.ixrotix.repo.groupon.remote.VendorDetailsData
import com.ixrotix.repo.groupon.remote.VendorDetailsDataDate

import io.reactivex.disposables.Disposable

class GrouponPresenter(
    private val grouponDataSource: GrouponDataSource,
    private val schedulerProvider: BaseSchedulerProvider
) :
    GrouponContract.Presenter {

    /**
     * Nullable so callbacks arriving after detachView become no-ops through the safe calls.
     */
    private var view: GrouponContract.View? = null

    override fun detachView() {
        this.view = null
    }

    override fun attachView(view: GrouponContract.View) {
        this.view = view
    }

    /**
     * Fetches vendor details for one vendor and schedule and shows its date list together with the
     * current date.
     */
    override fun loadGroupons(cityId: String, vendorId: String, grouponScheduleId: String) {
        grouponDataSource.fetchVendorDetails(cityId, vendorId, grouponScheduleId)
            .onErrorResumeNext(SingleResumeFunc())
            .subscribeOn(schedulerProvider.getIoScheduler())
            .observeOn(schedulerProvider.getUiScheduler())
            .subscribe(object : NetSingleObserver<VendorDetailsData>() {
                override fun doOnSubscribe(d: Disposable) {
                    view?.showLoading()
                }

                override fun onResult(detailsData: VendorDetailsData) {
                    view?.hideLoading()
                    // A null dateList still hides loading but shows nothing.
                    detailsData.dateList?.let {
                        view?.showVendors(detailsData.currentDate, it)
                    }
                }

                override fun onNetError(error: NetException) {
                    view?.hideLoading()
                    // ServerException is checked first because it is a NetException too; every
                    // other failure goes to showNetError.
                    if (error is ServerException) {
                        view?.showServerError(error)
                    } else {
                        view?.showNetError(error)
                    }
                }
            })
    }

    /**
     * Fetches the city's groupon home page, optionally for one date, and converts its dates into
     * the same shape that loadGroupons shows.
     */
    override fun loadVendorDetails(cityId: String, date: String?) {
        grouponDataSource.fetchGroupOnHomePage(cityId, date)
            .onErrorResumeNext(SingleResumeFunc())
            .subscribeOn(schedulerProvider.getIoScheduler())
            .observeOn(schedulerProvider.getUiScheduler())
            .subscribe(object : NetSingleObserver<GrouponHomeData>() {
                override fun doOnSubscribe(d: Disposable) {
                    view?.showLoading()
                }

                override fun onResult(homeData: GrouponHomeData) {
                    view?.hideLoading()
                    homeData.dateList?.let {
                        // Wraps each raw date in a VendorDetailsDataDate so that showVendors
                        // receives the same list type that loadGroupons passes.
                        val dataList = it.map { date -> VendorDetailsDataDate(date) }.toList()
                        view?.showVendors(homeData.currentDate, ArrayList(dataList))
                    }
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
