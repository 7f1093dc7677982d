/*
 * Manages the customer's saved location list: it fetches the list, updates door-to-door or pickup
 * entries, deletes an entry, and stores entries through the current-entry setters in
 * HungryAccountUtils. The network methods follow one pattern: they pass parameters to
 * AddressDataSource, subscribe on the io scheduler and observe on the ui scheduler. They toggle
 * the view's loading indicator around a result or an error, which is split into server and network
 * failures. addLocation, removeLocation and selectLocation make no network call and leave the view
 * alone; they only write local state.
 */
package com.ixrotix.hungrysd17.address.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.address.contract.AddressContract
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.address.AddressDataSource
import com.ixrotix.repo.address.model.DtdDetailAddress
import com.ixrotix.repo.address.model.UserLocationManage
import com.ixrotix.repo.address.model.UserLocationManageResp
import com.ixrotix.repo.address.model.UserPickupMethod
import com.ixrotix.repo.address.remote.AddLocationManageRequest
import com.ixrotix.repo.initdata.InitDataSource
import io.reactivex.disposables.Disposable

class AddressPresenter(private val initDataSource: InitDataSource, private val addressRepo: AddressDataSource,
                       private val schedulerProvider: BaseSchedulerProvider) : AddressContract.Presenter {
    /**
     * Null before attachView and after detachView; callbacks use view?. so results arriving then
     * are discarded.
     */
    private var view: AddressContract.View? = null

    override fun detachView() {
        view = null
    }

    override fun attachView(view: AddressContract.View) {
        this.view = view
    }

    /**
     * Stores the entry through setCurrentLunchManage only; nothing is sent to the server and the
     * view is not updated.
     */
    override fun addLocation(location: UserLocationManage) {
        HungryAccountUtils.setCurrentLunchManage(location)
    }

    /**
     * Updates an existing door-to-door entry: locationManageId selects it, and dtdRegionId and
     * dtdAddress carry the address; success calls showLocationsLoaded without passing any data.
     */
    override fun saveAddress(locationManageId: String, dtdRegionId: String, dtdAddress: DtdDetailAddress, mealMode: String, default: Boolean, name: String, phone: String, email: String) {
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
                .subscribe(object: NetSingleObserver<Boolean>() {
                    // The Boolean is ignored, so a false result is reported the same way as true.
                    override fun onResult(t: Boolean) {
                        view?.hideLoading()
                        view?.showLocationsLoaded()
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
     * Pickup counterpart of saveAddress: MealBusPickup with locationId in place of the dtd fields,
     * the same update call and the same callbacks.
     */
    override fun updateAddress(locationManageId: String, locationId: String, mealMode: String, default: Boolean, name: String, phone: String, email: String) {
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
                        view?.showLocationsLoaded()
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
     * Writes the given entry through setCurrentDinnerManage; no request is made and no entry is
     * removed here.
     */
    override fun removeLocation(location: UserLocationManage) {
        HungryAccountUtils.setCurrentDinnerManage(location)
    }

    /**
     * Calls deleteLocationManage with id and mealMode; onResult captures the same two values for
     * clearCurrentManage, so the local current entry is cleared only after the server call
     * succeeds and stays as it was on error.
     */
    override fun setDefaultLocation(id: String, mealMode: String) {
        addressRepo.deleteLocationManage(id, mealMode)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<Boolean>(){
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

                    // Order on success: hide loading, show the empty state, then clear the
                    // matching current entry in HungryAccountUtils.
                    override fun onResult(t: Boolean) {
                        view?.hideLoading()
                        view?.showEmptyState()
                        HungryAccountUtils.clearCurrentManage(id, mealMode)
                    }

                })
    }

    /**
     * Stores the entry through setCurrentNightSnackManage; local only, like addLocation and
     * removeLocation.
     */
    override fun selectLocation(location: UserLocationManage) {
        HungryAccountUtils.setCurrentNightSnackManage(location)
    }

    /**
     * Fetches the whole UserLocationManageResp and hands it unchanged to showLocations; no
     * HungryAccountUtils state changes here.
     */
    override fun getLocationManageCustomer() {
        addressRepo.getLocationManageCustomer()
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<UserLocationManageResp>(){
                    override fun onResult(t: UserLocationManageResp) {
                        view?.hideLoading()
                        view?.showLocations(t)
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
