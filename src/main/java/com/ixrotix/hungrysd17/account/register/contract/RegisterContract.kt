package com.ixrotix.hungrysd17.account.register.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.login.model.HungryAccount

interface RegisterContract {

    interface View : BaseContract.IView {
        fun showNetError(e: NetException)

        fun showServerError(e: ServerException)

        /**
         * Receives the newly created account once registration succeeds.
         */
        fun showRegisterSuccess(account: HungryAccount)
    }

    interface Presenter : BaseContract.IPresenter<View> {
        /**
         * All four values are passed through as plain strings; the referral email may be null.
         */
        fun register(areaId: String, email: String, password: String, referralEmail: String?)
    }
}
