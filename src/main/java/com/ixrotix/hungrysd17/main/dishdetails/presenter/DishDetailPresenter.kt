/*
 * Loads recommended dishes for a detail screen and hands them to an attached view. The caller
 * attaches a view, calls fetchDishDetail, then calls detachView on leaving. Each request runs on
 * the I/O scheduler, delivers on the UI scheduler, and is held in one CompositeDisposable.
 */
package com.ixrotix.hungrysd17.main.dishdetails.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.dishdetails.contract.DishDetailContract
import com.ixrotix.repo.home.HomeDataSource
import com.ixrotix.repo.home.model.Dish
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DishDetailPresenter(private val homeDataSource: HomeDataSource, private val schedulerProvider: BaseSchedulerProvider) : DishDetailContract.Presenter {

    /**
     * Nullable so that callbacks arriving before attachView or after detachView are dropped by the
     * safe calls.
     */
    private var view: DishDetailContract.View? = null
    private val disposables = CompositeDisposable()

    override fun attachView(view: DishDetailContract.View) {
        this.view = view
    }

    override fun fetchDishDetail(areaid: String, mealmode: String, dishId: String, currentTime: String) {
        homeDataSource.fetchRecommendDishes(areaid, mealmode, dishId, currentTime)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<ArrayList<Dish>>() {
                    override fun onResult(t: ArrayList<Dish>) {
                        view?.showDishes(t)
                    }

                    override fun onNetError(error: NetException) {

                    }

                    // Registers the request for cancellation, then puts the view in its empty
                    // state until results arrive.
                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                        view?.showEmptyDish()
                    }
                })
    }

    override fun detachView() {
        // clear rather than dispose keeps the container usable, so the same presenter can be
        // attached and fetch again.
        disposables.clear()
        this.view = null
    }
}
