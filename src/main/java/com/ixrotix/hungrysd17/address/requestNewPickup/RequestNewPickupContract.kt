package com.ixrotix.hungrysd17.address.requestNewPickup

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.repo.address.model.ServiceLocation

interface RequestNewPickupContract {

    /**
     * Callbacks the presenter uses after validating or submitting a new pickup request.
     */
    interface View : BaseContract.IView {
        fun showCheckSpotDialog(distance: Double, serviceLocation: ServiceLocation)
        //Intent
        fun showSetPickup(serviceLocation: ServiceLocation)

        //Intent
        fun showRequestSent()
        //Toast message
        fun showIncompleteInfoError()
        //Toast message
        fun showRequestFailed()
    }

    /**
     * Adds nothing to BaseContract.IPresenter. The activity holds the concrete presenter type.
     */
    interface Presenter : BaseContract.IPresenter<View>
}
