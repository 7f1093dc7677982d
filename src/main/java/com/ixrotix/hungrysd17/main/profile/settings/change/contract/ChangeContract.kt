/*
 * Connects the profile-editing screen to its presenter. The presenter sends user-info or
 * linked-email updates, and the view reports network or server failures on separate methods or
 * switches back to the profile page.
 */
package com.ixrotix.hungrysd17.main.profile.settings.change.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.profile.model.UpdateAvatar

interface ChangeContract {

    interface View : BaseContract.IView {
        fun showNetError(error: NetException)

        fun showServerError(error: ServerException)

        fun switchToProfilePage()
    }

    interface Presenter : BaseContract.IPresenter<View> {
        /** A field left out goes as null. */
        fun updateUserInfo(avatarData: UpdateAvatar? = null, nickname: String? = null, phone: String? = null)

        fun setUserLinkEmail(email: String)
    }
}
