/*
 * Runs two searches and reports the results to an attached view: free restaurants come from
 * RestaurantDataSource and dishes come from HomeDataSource. Each request is subscribed on the io
 * scheduler and delivered on the ui scheduler. Errors pass through SingleResumeFunc before they
 * reach the observer, where server errors are kept apart from other network errors. The view is
 * held as nullable, so results that arrive after detachView are dropped. Only the dish search
 * shows and hides the loading indicator.
 */
package com.ixrotix.hungrysd17.main.search.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.search.contract.SearchContract
import com.ixrotix.repo.home.HomeDataSource
import com.ixrotix.repo.home.model.GlobalSearchRequest
import com.ixrotix.repo.home.model.SearchResult
import com.ixrotix.repo.home.remote.RestaurantsData
import com.ixrotix.repo.restaurant.RestaurantDataSource

import io.reactivex.disposables.Disposable

class SearchPresenter(private val homeDataSource: HomeDataSource,
                      private val restaurantDataSource: RestaurantDataSource,
                      private val schedulerProvider: BaseSchedulerProvider) :
        SearchContract.Presenter {

    /**
     * This is null before attachView and after detachView, and every callback reaches the view
     * with a safe call.
     */
    private var view: SearchContract.View? = null

    override fun attachView(view: SearchContract.View) {
        this.view = view
    }

    override fun detachView() {
        // The loading indicator is hidden before the view is released, so a pending dish search
        // does not leave it showing.
        view?.hideLoading()
        view = null
    }

    fun searchRestaurants(globalSearchRequest: GlobalSearchRequest) {
        // The order of subscribeOn does not matter in this chain, but observeOn does: only the
        // steps after it run on the ui scheduler.
        restaurantDataSource.fetchFreeRestaurants(globalSearchRequest)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<RestaurantsData>() {
                    // The restaurant search shows no loading indicator.
                    override fun doOnSubscribe(d: Disposable) {
                    }

                    override fun onResult(t: RestaurantsData) {
                        view?.onRestaurantsLoaded(t)
                    }

                    override fun onNetError(e: NetException) {
                        // ServerException is tested first so that server-side failures get their
                        // own callback and every other NetException goes to onNetError.
                        if (e is ServerException) {
                            view?.onServerError(e)
                        } else {
                            view?.onNetError(e)
                        }
                    }
                })
    }

    fun searchDishes(globalSearchRequest: GlobalSearchRequest) {
        homeDataSource.fetchGlobalSearchDishes(globalSearchRequest)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<SearchResult>() {
                    override fun doOnSubscribe(d: Disposable) {
                        // Loading starts at subscription, and both onResult and onNetError below
                        // end it.
                        view?.showLoading()
                    }

                    override fun onResult(t: SearchResult) {
                        // The result is delivered before loading is hidden.
                        view?.onSearchResult(t)
                        view?.hideLoading()
                    }

                    override fun onNetError(e: NetException) {
                        // Loading is hidden before the error is routed, so it is cleared for both
                        // error kinds.
                        view?.hideLoading()
                        if (e is ServerException) {
                            view?.onServerError(e)
                        } else {
                            view?.onNetError(e)
                        }
                    }

                })
    }
}
