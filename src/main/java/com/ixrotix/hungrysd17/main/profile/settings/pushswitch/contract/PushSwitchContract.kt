/*
 * Pairs the push-notification switch screen's view with its presenter; one update request,
 * answered by onPushStatusUpdated or an error.
 */
package com.ixrotix.hungrysd17.main.profile.settings.pushswitch.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.profile.remote.UpdateReadPushNotificationBody

interface PushSwitchContract {

    interface View : BaseContract.IView {
        fun onNetError(error: NetException)

        fun showServerError(error: ServerException)

        fun onPushStatusUpdated()
    }

    interface Presenter : BaseContract.IPresenter<View> {
        /**
         * Takes a prebuilt request body rather than separate fields.
         */
        fun updateReadPushNotificationStaus(body: UpdateReadPushNotificationBody)
    }
}
