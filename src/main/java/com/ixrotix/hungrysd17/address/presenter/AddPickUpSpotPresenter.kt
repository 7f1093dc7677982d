/*
 * Creates and edits a customer's location-management entries on the server, as either door-to-door
 * addresses or meal-bus pickup spots, and loads the city list for the screen. Each public method
 * makes one AddressDataSource call, subscribes on the io scheduler, delivers callbacks on the ui
 * scheduler, and reports through the nullable view set by attachView. The four write methods fill
 * an AddLocationManageRequest and send it through addLocationManage or updateLocationManage. They
 * share one callback shape: showLoading on subscribe, hideLoading on either outcome, then
 * showSaveSuccess or a server or network error. attachView should come before any call, since
 * events reaching a null view are dropped.
 */
package com.ixrotix.hungrysd17.address.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetObserver
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ObservableResumeFunc
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.address.contract.AddPickUpSpotContract
import com.ixrotix.repo.address.AddressDataSource
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.address.model.DtdDetailAddress
import com.ixrotix.repo.address.model.UserLocationManage
import com.ixrotix.repo.address.model.UserPickupMethod
import com.ixrotix.repo.address.remote.AddLocationManageRequest
import io.reactivex.disposables.Disposable

class AddPickUpSpotPresenter(private val addressRepo: AddressDataSource,
                             private val schedulerProvider: BaseSchedulerProvider) : AddPickUpSpotContract.Presenter {
    /**
     * Set by attachView and cleared by detachView; every callback goes through view?. so a
     * response arriving after detach updates nothing.
     */
    private var view: AddPickUpSpotContract.View? = null

    override fun detachView() {
        view = null
    }

    override fun attachView(view: AddPickUpSpotContract.View) {
        this.view = view
    }

    /**
     * cityId plays no part in the request; it is handed unchanged to showCities together with the
     * fetched list.
     */
    override fun loadCities(cityId : String){
        addressRepo.getCities()
                .onErrorResumeNext(ObservableResumeFunc<List<City>>())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetObserver<List<City>>(view){
                    override fun onNext(t: List<City>) {
                        view?.hideLoading()
                        // The cast succeeds only if getCities emits an ArrayList; any other List
                        // implementation makes Kotlin throw ClassCastException here.
                        view?.showCities(t as ArrayList<City>, cityId)
                    }

                    // A failed city load only clears the loading indicator; no error is passed to
                    // the view, unlike the four write methods.
                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                    }

                    override fun doOnSubscribe(disposable: Disposable) {
                        view?.showLoading()
                    }

                })
    }

    /**
     * 添加上门自提地址
     */
    override fun saveAddress(dtdRegionId: String, dtdAddress: DtdDetailAddress, mealMode: String, default: Boolean, name: String, phone: String, email: String) {
        // Door-to-door request: sets dtdRegionId and dtdDetailAddress and leaves locationManageId
        // and locationId unset, so no id of an existing entry is sent to addLocationManage.
        val req = AddLocationManageRequest()
        req.customerPickupMethod = UserPickupMethod.MealBusDoorToDoor
        req.dtdRegionId = dtdRegionId
        req.dtdDetailAddress = dtdAddress
        req.mealMode = mealMode
        req.isDefault = default
        req.name = name
        req.phone = phone
        req.email = email
        // Errors pass through SingleResumeFunc before reaching the observer, whose onNetError
        // receives a NetException; subscribeOn moves the repository subscription to the io
        // scheduler wherever it sits in the chain, while observeOn delivers the callbacks on the
        // ui scheduler.
        addressRepo.addLocationManage(req)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<UserLocationManage>() {
                    // The returned UserLocationManage is not read; only the fact of success
                    // reaches the view.
                    override fun onResult(t: UserLocationManage) {
                        view?.hideLoading()
                        view?.showSaveSuccess()
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        // ServerException is tested first and given its own view handler; any
                        // other NetException is shown as a network failure.
                        if (error is ServerException) {
                            view?.showServerError(error)
                        } else {
                            view?.showNetError(error)
                        }
                    }

                    // showLoading here is balanced by hideLoading in both onResult and onNetError,
                    // so the indicator clears on either outcome.
                    override fun doOnSubscribe(disposable: Disposable) {
                        view?.showLoading()
                    }
                })
    }

    /**
     * 修改上门自提地址
     */
    override fun updateAddress(locationManageId: String, dtdRegionId: String, dtdAddress: DtdDetailAddress, mealMode: String, default: Boolean, name: String, phone: String, email: String) {
        // Same door-to-door fields as saveAddress plus locationManageId, sent through
        // updateLocationManage rather than addLocationManage; e.g. id "42" with region "7" carries
        // both values in the one request.
        val req = AddLocationManageRequest()
        req.customerPickupMethod = UserPickupMethod.MealBusDoorToDoor
        req.locationManageId = locationManageId
        req.dtdRegionId = dtdRegionId
        req.dtdDetailAddress = dtdAddress
        req.mealMode = mealMode
        req.isDefault = default
        req.name = name
        req.phone = phone
        req.email = email
        addressRepo.updateLocationManage(req)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<Boolean>() {
                    // The Boolean result is not inspected: true and false both lead to
                    // showSaveSuccess, and only an error reaches onNetError.
                    override fun onResult(t: Boolean) {
                        view?.hideLoading()
                        view?.showSaveSuccess()
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        if (error is ServerException) {
                            view?.showServerError(error)
                        } else {
                            view?.showNetError(error)
                        }
                    }

                    override fun doOnSubscribe(disposable: Disposable) {
                        view?.showLoading()
                    }
                })
    }

    /**
     * 提交上门自提点的改变
     */
    override fun addPickUpSpot(locationManageId: String, locationId: String, mealMode: String, default: Boolean, name: String, phone: String, email: String) {
        // Pickup-spot request: MealBusPickup with locationId in place of the dtd fields, plus
        // locationManageId, sent through updateLocationManage.
        val req = AddLocationManageRequest()
        req.customerPickupMethod = UserPickupMethod.MealBusPickup
        req.locationManageId = locationManageId
        req.locationId = locationId
        req.mealMode = mealMode
        req.isDefault = default
        req.name = name
        req.phone = phone
        req.email = email
        addressRepo.updateLocationManage(req)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<Boolean>() {
                    override fun onResult(t: Boolean) {
                        view?.hideLoading()
                        view?.showSaveSuccess()
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        if (error is ServerException) {
                            view?.showServerError(error)
                        } else {
                            view?.showNetError(error)
                        }
                    }

                    override fun doOnSubscribe(disposable: Disposable) {
                        view?.showLoading()
                    }
                })
    }

    /**
     * 添加上门自提点
     */
    override fun searchPickUpSpot(locationId: String, mealMode: String, default: Boolean, name: String, phone: String, email: String) {
        // Pickup-spot request with no locationManageId, sent through addLocationManage;
        // addPickUpSpot instead sets locationManageId and uses updateLocationManage.
        val req = AddLocationManageRequest()
        req.customerPickupMethod = UserPickupMethod.MealBusPickup
        req.locationId = locationId
        req.mealMode = mealMode
        req.isDefault = default
        req.name = name
        req.phone = phone
        req.email = email
        addressRepo.addLocationManage(req)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<UserLocationManage>() {
                    override fun onResult(t: UserLocationManage) {
                        view?.hideLoading()
                        view?.showSaveSuccess()
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        if (error is ServerException) {
                            view?.showServerError(error)
                        } else {
                            view?.showNetError(error)
                        }
                    }

                    override fun doOnSubscribe(disposable: Disposable) {
                        view?.showLoading()
                    }
                })
    }

}
