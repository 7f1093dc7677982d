package com.ixrotix.hungrysd17.main.profile.becomdriver.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException

interface BecomeDriverContract {

    /**
     * Registration view reporting success, a network failure or a server-side failure.
     */
    interface View : BaseContract.IView {
        fun onNetError(error: NetException)

        fun onServerError(error: ServerException)

        fun onSuccess()

        fun showLoadingView()

        fun hideLoadingView()
    }

    interface Presenter : BaseContract.IPresenter<View> {
        /**
         * Seven fields are passed in this order. Occupation and store name may be left out and
         * then go as null.
         */
        fun becomeDriver(
            occupation: String? = null,
            firstName: String,
            lastName: String,
            telephone: String,
            email: String,
            message: String,
            storeName: String? = null
        )
    }
}
