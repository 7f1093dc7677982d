/*
 * Pairs the membership screen's view with its presenter. Both requests take one String id and
 * report back through the view, which splits failures into network and server errors.
 */
package com.ixrotix.hungrysd17.main.profile.vip.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.memberVip.model.Membership

interface VipContract {

    interface View : BaseContract.IView {
        /**
         * The list is nullable, so the view must cope with a missing list.
         */
        fun showMembershipList(list: ArrayList<Membership>?)

        /**
         * Gets a city id alongside the city list.
         */
        fun showCities(cityList: ArrayList<City>, cityId: String)

        fun onNetError(error: NetException)

        fun onServerError(error: ServerException)
    }

    /**
     * Both requests return nothing; results reach the attached view's callbacks.
     */
    interface Presenter : BaseContract.IPresenter<View> {
        fun fetchCities(selectAreaId: String)

        fun getMembershipList(cityId: String)
    }
}
