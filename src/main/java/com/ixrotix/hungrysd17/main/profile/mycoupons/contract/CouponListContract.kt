/*
 * Pairs the coupon list's view with its presenter: the presenter takes requests, and coupons or
 * errors come back through the view.
 */
package com.ixrotix.hungrysd17.main.profile.mycoupons.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.profile.model.Coupon
import com.ixrotix.repo.updateData.model.UserUpdate

interface CouponListContract {

    interface View : BaseContract.IView {
        /**
         * Overloaded with the ServerException version; the one called is picked by the argument's
         * declared type at compile time.
         */
        fun showError(error: NetException)

        fun showError(error: ServerException)

        fun showCoupons(data: ArrayList<Coupon>)
    }

    interface Presenter : BaseContract.IPresenter<View> {
        fun updateUserOpen(update: UserUpdate)

        /**
         * status and page must be given; the last three filters may be null.
         */
        fun getCouponList(status: String, page: Int, mealMode: String?, customerPickupMethod: String?, orderLocationId: String?)
    }
}
