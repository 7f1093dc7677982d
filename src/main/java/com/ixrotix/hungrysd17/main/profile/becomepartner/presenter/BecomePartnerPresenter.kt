/*
 * Sends a partner application through the profile data source and reports progress and outcome to
 * an attached view. The view is a nullable field that attachView sets and detachView clears. Each
 * request's subscription is kept in a CompositeDisposable, so detaching cancels it. Work is
 * subscribed on the IO scheduler and observed on the UI scheduler, so view callbacks run on the UI
 * thread.
 */
package com.ixrotix.hungrysd17.main.profile.becomepartner.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.profile.becomepartner.contract.BecomePartnerContract
import com.ixrotix.repo.profile.ProfileDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class BecomePartnerPresenter(private val profileDataSource: ProfileDataSource, private val schedulerProvider: BaseSchedulerProvider) : BecomePartnerContract.Presenter{
    private var view: BecomePartnerContract.View? = null
    /**
     * clear() is used rather than dispose(), so the container still accepts new subscriptions
     * after the view is attached again.
     */
    private val disposables = CompositeDisposable()



    override fun detachView() {
        disposables.clear()
        this.view = null
    }

    override fun attachView(view: BecomePartnerContract.View) {
        this.view = view
    }



    override fun becomePartner(
            address:String, firstName:String, lastName:String,telephone:String,
            email:String, message:String, vendorName:String) {

        // The literal "partner" sets the kind of recruitment for this request.
        profileDataSource
                .submitRecruitmentInfo("partner",address, firstName, lastName,
                        telephone, email, message, vendorName)
                .onErrorResumeNext(SingleResumeFunc()).subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.uiScheduler)
                .subscribe(
                        object : NetSingleObserver<Boolean>() {

                            override fun onResult(o: Boolean) {
                                // Every callback goes through view?, so a result after detachView
                                // is dropped, including the hideSubmitLoading call.
                                view?.let {
                                    it.hideSubmitLoading()
                                    it.onSuccess()
                                }
                            }

                            override fun onNetError(error: NetException) {
                                view?.let {
                                    it.hideSubmitLoading()
                                    // ServerException is a kind of NetException, so the is-check
                                    // routes server errors to their own handler and everything
                                    // else to onNetError.
                                    if (error is ServerException) {
                                        it.onServerError(error)
                                    } else {
                                        it.onNetError(error)
                                    }
                                }
                            }


                            // The subscription is stored before loading is shown, so a detach from
                            // here on cancels the request.
                            override fun doOnSubscribe(d: Disposable) {
                                disposables.add(d)
                                view?.showSubmitLoading()
                            }
                        }
                )
    }



}
