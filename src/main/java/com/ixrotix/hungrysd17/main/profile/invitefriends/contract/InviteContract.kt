package com.ixrotix.hungrysd17.main.profile.invitefriends.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException

interface InviteContract {

    /**
     * Invite view reporting success, a network failure or a server-side failure.
     */
    interface View : BaseContract.IView {
        fun onSuccess()

        fun onNetError(error: NetException)

        fun onServerError(error: ServerException)
    }

    /**
     * Presenter bound to an InviteContract.View. It takes a single email string.
     */
    interface Presenter : BaseContract.IPresenter<View> {
        fun inviterFriendEmail(email: String)
    }
}
