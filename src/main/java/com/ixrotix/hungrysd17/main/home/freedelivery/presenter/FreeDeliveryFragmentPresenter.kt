/*
 * Loads the free-delivery dish list for a meal mode, area, optional sub-area and dish type, and
 * moves a fragment view through its loading, result and error states. The fetch runs on the IO
 * scheduler and its results arrive on the UI scheduler, so every view method is called on the UI
 * side. attachView must run before loadDishes, or the callbacks have no view to update.
 */
package com.ixrotix.hungrysd17.main.home.freedelivery.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.home.freedelivery.contract.FreeDeliveryFragmentContract
import com.ixrotix.repo.home.HomeDataSource
import com.ixrotix.repo.home.model.Dish

import io.reactivex.disposables.Disposable

class FreeDeliveryFragmentPresenter(
    private val homeDataSource: HomeDataSource,
    private val schedulerProvider: BaseSchedulerProvider
) : FreeDeliveryFragmentContract.Presenter {

    /**
     * Stays null until attachView is called. Every callback goes through a safe call, so without a
     * view the updates do nothing.
     */
    private var view: FreeDeliveryFragmentContract.View? = null

    override fun attachView(view: FreeDeliveryFragmentContract.View) {
        this.view = view
    }

    override fun loadDishes(mealMode: String, areaId: String, subArea: String?, dishType: String) {
        homeDataSource.fetchFreeHomeDishes(mealMode, areaId, subArea, dishType)
                .onErrorResumeNext(SingleResumeFunc())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribe(object : NetSingleObserver<ArrayList<Dish>>() {
                    override fun doOnSubscribe(d: Disposable) {
                        view?.showLoading()
                    }

                    override fun onResult(t: ArrayList<Dish>) {
                        // The dishes are shown first, and only then is the loading indicator
                        // hidden.
                        view?.showDishes(t)
                        view?.hideLoading()
                    }

                    override fun onNetError(error: NetException) {
                        // Loading is hidden before the error is reported, whichever kind of error
                        // it is.
                        view?.hideLoading()
                        // A ServerException is sent to its own view method so the view can tell
                        // server-side failures apart from other network failures.
                        if (error is ServerException) {
                            view?.showServerError(error)
                        } else {
                            view?.showNetError(error)
                        }
                    }
                })
    }
}
