/*
 * Loads the dishes of one restaurant for three meal areas and reports loading, data or failure to
 * an attached view. attachView and detachView set and clear one nullable view reference, and every
 * callback reaches the view through a safe call, so a result arriving after detachView is dropped.
 * subscribeOn runs the fetch on the IO scheduler whatever its place in the chain, while observeOn
 * delivers callbacks on the UI scheduler.
 */
package com.ixrotix.hungrysd17.main.restaurant.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.restaurant.contract.RestaurantDetailsContract
import com.ixrotix.repo.restaurant.RestaurantDataSource
import com.ixrotix.repo.restaurant.model.RestaurantDetailsDish
import io.reactivex.disposables.Disposable

class RestaurantDetailsPresenter(private val restaurantDataSource: RestaurantDataSource,
                                 private val schedulerProvider: BaseSchedulerProvider) : RestaurantDetailsContract.Presenter {

    private var view: RestaurantDetailsContract.View? = null

    override fun detachView() {
        view = null
    }

    override fun attachView(view: RestaurantDetailsContract.View) {
        this.view = view
    }

    override fun fetchRestaurantDetailsDishs(restaurantId: String, lunchAreaId: String, dinnerAreaId: String, nightSnackAreaId: String) {
        restaurantDataSource.fetchRestaurantDetailsDishs(restaurantId, lunchAreaId, dinnerAreaId, nightSnackAreaId)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<RestaurantDetailsDish>() {
                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        // A ServerException goes to onServerError; every other NetException goes
                        // to onNetError, after loading is hidden.
                        when (error) {
                            is ServerException -> {
                                view?.onServerError(error)
                            }
                            else -> {
                                view?.onNetError(error)
                            }
                        }
                    }

                    override fun onResult(t: RestaurantDetailsDish) {
                        // The dishes reach the view before hideLoading is called.
                        view?.onDishesLoaded(t)
                        view?.hideLoading()
                    }

                    override fun doOnSubscribe(d: Disposable) {
                        // Loading is shown from the subscription hook, before any result or error
                        // arrives.
                        view?.showLoading()
                    }
                })
    }
}
