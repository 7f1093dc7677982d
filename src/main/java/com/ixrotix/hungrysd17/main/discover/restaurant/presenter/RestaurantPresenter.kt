/*
 * Loads one restaurant by id and forwards loading state and the result to the attached view. The
 * request subscribes on the io scheduler and delivers on the ui scheduler. Errors go through
 * SingleResumeFunc and arrive as NetException in onNetError.
 */
package com.ixrotix.hungrysd17.main.discover.restaurant.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.discover.restaurant.contract.RestaurantContract
import com.ixrotix.repo.restaurant.RestaurantDataSource
import com.ixrotix.repo.restaurant.model.Restaurant
import io.reactivex.disposables.Disposable

class RestaurantPresenter (
        private val restaurantDataSource: RestaurantDataSource,
        private val schedulerProvider: BaseSchedulerProvider
): RestaurantContract.Presenter{

    /**
     * Stays null until attachView. Every callback uses safe calls, so with no view the updates are
     * skipped.
     */
    private var view: RestaurantContract.View? = null

    override fun attachView(view: RestaurantContract.View) {
        this.view = view
    }

    override fun fetchRestaurantInfo(id: String) {
        restaurantDataSource.fetchRestaurantInfo(id)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<Restaurant>() {

                    // On failure only the loading indicator is hidden, and nothing is shown to the
                    // user.
                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                    }

                    // Hides loading before handing the restaurant to the view for display.
                    override fun onResult(t: Restaurant) {
                        view?.hideLoading()
                        view?.showRestaurant(t)
                    }

                    // Shows the loading indicator that onResult or onNetError later hides.
                    override fun doOnSubscribe(d: Disposable) {
                        view?.showLoading()
                    }
                })
    }
}
