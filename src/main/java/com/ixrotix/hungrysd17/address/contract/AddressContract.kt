/*
 * Pairs the saved-locations screen with its presenter. The presenter loads the customer's
 * locations; sets, removes, selects and adds them; and saves or updates addresses. The view
 * receives the list, the empty state, the end of loading, and errors.
 */
package com.ixrotix.hungrysd17.address.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.address.model.DtdDetailAddress
import com.ixrotix.repo.address.model.UserLocationManage
import com.ixrotix.repo.address.model.UserLocationManageResp

interface AddressContract {

    /**
     * Callbacks for the saved-locations screen: list results, empty state, load completion, and
     * network or server errors.
     */
    interface View : BaseContract.IView {

        fun showNetError(e: NetException)
        /**
         * ServerException is a subtype of NetException, so the presenter decides which of these
         * two callbacks a server failure goes to.
         */
        fun showServerError(e: ServerException)

        fun showLocations(userLocationManageResp: UserLocationManageResp)
        fun showEmptyState()
        fun showLocationsLoaded()
    }

    /**
     *  LOCATION ADDRESS
     */
    interface Presenter : BaseContract.IPresenter<View> {

        fun getLocationManageCustomer()

        /**
         * The meal mode is sent together with the location id.
         */
        fun setDefaultLocation(id: String, mealMode: String)

        fun removeLocation(location: UserLocationManage)

        fun selectLocation(location: UserLocationManage)

        fun addLocation(location: UserLocationManage)

        /**
         * Takes the region id with its detailed address object, along with locationManageId and
         * the contact fields.
         */
        fun saveAddress(locationManageId: String, dtdRegionId: String, dtdAddress: DtdDetailAddress, mealMode: String, default: Boolean, name: String, phone: String, email: String)

        /**
         * Unlike saveAddress, this takes no DtdDetailAddress.
         */
        fun updateAddress(locationManageId: String, locationId: String, mealMode: String, default: Boolean, name: String, phone: String, email: String)
    }
}
