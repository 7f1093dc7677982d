/*
 * Defines checkout across several shopping groups and for groupon orders. The presenter builds a
 * multi-group or groupon order, updates NihaoPay status and checks promotion codes, reporting back
 * through the view. findArea, calculateTotal and calculateSubtotal instead return their results
 * directly, so they need no view callback.
 */
package com.ixrotix.hungrysd17.main.checkout.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.hungrysd17.address.model.UserGrouponLocation
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingGroupEntity
import com.ixrotix.repo.address.model.NewArea
import com.ixrotix.repo.order.model.GrouponCheckoutEntity
import com.ixrotix.repo.order.model.NihaoPayUpdateStatus
import com.ixrotix.repo.order.model.Order
import com.ixrotix.repo.order.model.PromotionCode

/**
 * This specifies the contract between the view and the presenter.
 */
interface CheckoutMultipleContract {

    interface View : BaseContract.IView {

        fun showShoppingGroups(shoppingGroups: ArrayList<ShoppingGroupEntity>)

        fun showNetError(e: NetException)

        fun showServerError(e: ServerException)

        fun showNihaoPayStatus(nihaoPayUpdateStatus: NihaoPayUpdateStatus)

        fun showOrder(order: Order)

        fun showPromotionCode(promotionCode: PromotionCode)
    }

    /**
     * Listens to user actions from the UI, retrieves the data and updates
     * the UI as required.
     */
    interface Presenter : BaseContract.IPresenter<View> {

        /**
         * Its nullable result can be passed straight on as the area argument of
         * createMultipleOrder, which also accepts null.
         */
        fun findArea(areaId: String): NewArea?

        fun createMultipleOrder(
                shoppingGroups: ArrayList<ShoppingGroupEntity>,
                area: NewArea?,
                userGrouponLocation: UserGrouponLocation, mealMode: String, paymentMethod: String,
                tipRate: Double?, tipAmount: Double?, isBeansToggled: Boolean)

        /**
         * Takes only an area id and a GrouponCheckoutEntity. The created order comes back through
         * showOrder or an error call.
         */
        fun createGrouponOrder(
                areaId: String,
                groupEntity: GrouponCheckoutEntity)

        /**
         * Synchronous, so the Double comes back to the caller rather than through the view.
         */
        fun calculateTotal(shoppingGroupList: ArrayList<ShoppingGroupEntity>): Double

        fun calculateSubtotal(shoppingGroupList: ArrayList<ShoppingGroupEntity>): Double

        fun updateNihaoPayStatusCustomer(customerPid: String)

        /**
         * Here the code string comes first, unlike CheckoutContract, where it is last. pickupId
         * and deliveryId may be null.
         */
        fun fetchPromotionCode(promotionCode: String, pickupId: String?, deliveryId: String?)
    }
}
