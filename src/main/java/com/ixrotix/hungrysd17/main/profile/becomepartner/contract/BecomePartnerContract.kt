/*
 * Pairs the become-partner form's view with its presenter. The presenter's one request returns
 * nothing, so the view hears back only through onSuccess or a network or server error. It also has
 * submit-loading show and hide hooks.
 */
package com.ixrotix.hungrysd17.main.profile.becomepartner.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException

interface BecomePartnerContract {

    interface View : BaseContract.IView {
        fun onNetError(error: NetException)

        fun onServerError(error: ServerException)

        fun onSuccess()

        fun showSubmitLoading()

        fun hideSubmitLoading()
    }

    /**
     * Presenter bound to a BecomePartnerContract.View. The seven fields are passed in declared order.
     */
    interface Presenter : BaseContract.IPresenter<View> {
        fun becomePartner(
            address: String, firstName: String, lastName: String, telephone: String,
            email: String, message: String, vendorName: String
        )
    }
}
