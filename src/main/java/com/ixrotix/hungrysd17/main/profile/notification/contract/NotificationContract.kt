/*
 * Connects the notification screen to its presenter. The presenter fetches a page of notifications
 * or marks them all read, and it answers only through the view's callbacks, with transport
 * failures and server errors on separate methods.
 */
package com.ixrotix.hungrysd17.main.profile.notification.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.profile.model.Notification

interface NotificationContract {

    interface View : BaseContract.IView {
        fun showNotifications(data: ArrayList<Notification>)

        fun markAllRead()

        fun onNetError(error: NetException)

        fun onServerError(error: ServerException)
    }

    interface Presenter : BaseContract.IPresenter<View> {
        fun fetchNotificationList(page: Int)

        /**
         * Takes no page or id, unlike fetchNotificationList.
         */
        fun updateAllReadNotification()
    }
}
