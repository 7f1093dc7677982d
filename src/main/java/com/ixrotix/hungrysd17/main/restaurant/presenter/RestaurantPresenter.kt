/*
 * Fetches the full restaurant list for the lunch, dinner and night-snack area ids and feeds it to
 * an attached view. The view is held in one nullable field set by attachView; each callback calls
 * it through a safe call, so while it is null the callbacks do nothing. The fetch is subscribed on
 * the IO scheduler, and results and errors are observed on the UI scheduler after passing through
 * SingleResumeFunc.
 */
package com.ixrotix.hungrysd17.main.restaurant.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.restaurant.contract.RestaurantContract
import com.ixrotix.repo.restaurant.RestaurantDataSource
import com.ixrotix.repo.restaurant.model.RestaurantAllList
import io.reactivex.disposables.Disposable

class RestaurantPresenter(private val restaurantDataSource: RestaurantDataSource,
                          private val schedulerProvider: BaseSchedulerProvider) : RestaurantContract.Presenter {
    private var view: RestaurantContract.View? = null

    override fun attachView(view: RestaurantContract.View) {
        this.view = view
    }

    override fun fetchRestaurantAllList(lunchAreaId: String, dinnerAreaId: String, nightSnackAreaId: String) {
        restaurantDataSource.fetchRestaurantAllList(lunchAreaId, dinnerAreaId, nightSnackAreaId)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<RestaurantAllList>() {
                    override fun doOnSubscribe(d: Disposable) {
                        // Loading is shown when the subscription starts, before any result or
                        // error.
                        view?.showLoading()
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        // ServerException goes to onServerError, any other NetException to
                        // onNetError, after loading is hidden.
                        when (error) {
                            is ServerException -> {
                                view?.onServerError(error)
                            }
                            else -> {
                                view?.onNetError(error)
                            }
                        }
                    }

                    override fun onResult(t: RestaurantAllList) {
                        view?.onRestaurantListLoaded(t)
                        view?.hideLoading()
                    }
                })
    }
}
