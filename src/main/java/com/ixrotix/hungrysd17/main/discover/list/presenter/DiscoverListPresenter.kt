/*
 * Fetches news or tutorial lists from a DiscoverDataSource and pushes them to the attached view.
 * The request is subscribed on the io scheduler, and results are observed on the UI scheduler.
 * Both fetch methods share one pipeline: errors first pass through SingleResumeFunc, then loading
 * is shown on subscribe and hidden on either a result or a network error. Only a result updates
 * the list.
 */
package com.ixrotix.hungrysd17.main.discover.list.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.discover.list.contract.DiscoverListContract
import com.ixrotix.repo.discover.DiscoverDataSource
import com.ixrotix.repo.discover.model.DiscoverData
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class DiscoverListPresenter @Inject constructor(
        private val dataSource: DiscoverDataSource,
        private val schedulerProvider: BaseSchedulerProvider) : DiscoverListContract.Presenter {

    /**
     * Set by attachView and never cleared here. If a fetch runs before attachView, the request
     * still goes out, but every view call is skipped.
     */
    private var view: DiscoverListContract.View? = null

    override fun attachView(view: DiscoverListContract.View) {
        this.view = view
    }

    /**
     * Passes page and areaId straight to the data source. The fragment always sends page 0.
     */
    override fun fetchNews(page: Int, areaId: String) {
        dataSource.fetchNews(page, areaId)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<ArrayList<DiscoverData>>() {
                    override fun doOnSubscribe(d: Disposable) {
                        view?.showLoading()
                    }

                    // Hides loading before handing the list to showNews, which replaces the whole
                    // adapter content.
                    override fun onResult(data: ArrayList<DiscoverData>) {
                        view?.hideLoading()
                        view?.showNews(data)
                    }

                    // A network error only hides loading, so the list keeps whatever it showed
                    // before.
                    override fun onNetError(e: NetException) {
                        view?.hideLoading()
                    }
                })
    }

    /**
     * Uses the same pipeline as fetchNews but with no area id, and delivers results to
     * showTutorials.
     */
    override fun fetchTutorial(page: Int) {
        dataSource.fetchTutorial(page)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<ArrayList<DiscoverData>>() {
                    override fun doOnSubscribe(d: Disposable) {
                        view?.showLoading()
                    }

                    override fun onResult(data: ArrayList<DiscoverData>) {
                        view?.hideLoading()
                        view?.showTutorials(data)
                    }

                    override fun onNetError(e: NetException) {
                        view?.hideLoading()
                    }
                })
    }
}
