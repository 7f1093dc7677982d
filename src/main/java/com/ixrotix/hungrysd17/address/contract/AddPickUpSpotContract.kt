/*
 * Defines the add-pickup-spot screen's view and presenter. The presenter loads cities, then adds,
 * searches or saves a spot or a Dtd address from the form fields. Outcomes arrive at the view as
 * showSaveSuccess, showCities, or a network or server error.
 */
package com.ixrotix.hungrysd17.address.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.address.model.DtdDetailAddress

interface AddPickUpSpotContract {

    interface View : BaseContract.IView {
        fun showSaveSuccess()

        fun showNetError(e: NetException)

        fun showServerError(e: ServerException)

        fun showCities(cities: ArrayList<City>, idCity: String)
    }

    /**
     * Actions the add-pickup-spot screen asks of its presenter. Results come back through
     * AddPickUpSpotContract.View.
     */
    interface Presenter : BaseContract.IPresenter<View> {

        fun loadCities(cityId: String)

        /**
         * Like updateAddress, this takes a locationManageId first. searchPickUpSpot takes the
         * remaining six fields without it.
         */
        fun addPickUpSpot(locationManageId: String, locationId: String, mealMode: String, default: Boolean, name: String, phone: String, email: String)

        fun searchPickUpSpot(locationId: String, mealMode: String, default: Boolean, name: String, phone: String, email: String)

        /**
         * Takes a Dtd region id and a DtdDetailAddress in place of the locationId that
         * addPickUpSpot and searchPickUpSpot take.
         */
        fun saveAddress(dtdRegionId: String, dtdAddress: DtdDetailAddress, mealMode: String, default: Boolean, name: String, phone: String, email: String)

        /**
         * Takes the same fields as saveAddress, plus locationManageId, which names the existing
         * address to change.
         */
        fun updateAddress(locationManageId: String, dtdRegionId: String, dtdAddress: DtdDetailAddress, mealMode: String, default: Boolean, name: String, phone: String, email: String)
    }
}
