/*
 * Loads the ad entries for an area and passes them to the view that was attached. The request runs
 * on the IO scheduler and its result comes back on the UI scheduler. attachView must be called
 * first, because a result that arrives while no view is set is dropped.
 */
package com.ixrotix.hungrysd17.main.discover.discover.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.discover.discover.contract.DiscoverContract
import com.ixrotix.repo.discover.DiscoverDataSource
import com.ixrotix.repo.home.model.AdMob
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class DiscoverPresenter @Inject
constructor(private val discoverDataSource: DiscoverDataSource, private val schedulerProvider: BaseSchedulerProvider)
    : DiscoverContract.Presenter {

    // Null until attachView is called, and replaced by each later attach.
    private var view: DiscoverContract.View? = null

    override fun attachView(view: DiscoverContract.View) {
        this.view = view
    }

    override fun fetchRestaurantsAdMob(areaId: String) {
        // Each call starts a new request, so repeated loads each deliver their own result to the
        // view.
        discoverDataSource.fetchRestaurantsAdMob(areaId)
            .onErrorResumeNext(SingleResumeFunc())
            .observeOn(schedulerProvider.getUiScheduler())
            .subscribeOn(schedulerProvider.getIoScheduler())
            .subscribe(object : NetSingleObserver<ArrayList<AdMob>>() {
                override fun doOnSubscribe(d: Disposable) {
                }

                override fun onResult(t: ArrayList<AdMob>) {
                    view?.showAdMob(t)
                }

                // Network errors are ignored, so the banner keeps whatever it showed before.
                override fun onNetError(e: NetException) {
                }
            })
    }
}
