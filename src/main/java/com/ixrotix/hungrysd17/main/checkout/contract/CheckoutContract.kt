/*
 * Defines the single-store checkout contract. The presenter creates an order, updates a customer's
 * NihaoPay status and fetches promotion codes, answering through showOrder, showNihaoPayStatus,
 * showPromotionCode, showEmpty or an error call. findArea and hasMembership instead return their
 * answers at once.
 */
package com.ixrotix.hungrysd17.main.checkout.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.address.model.NewArea
import com.ixrotix.repo.memberVip.model.MembershipType
import com.ixrotix.repo.order.model.CheckoutEntity
import com.ixrotix.repo.order.model.NihaoPayUpdateStatus
import com.ixrotix.repo.order.model.Order
import com.ixrotix.repo.order.model.PromotionCode

/**
 * This specifies the contract between the view and the presenter.
 */
interface CheckoutContract {

    interface View : BaseContract.IView {

        fun showNetError(e: NetException)

        fun showServerError(e: ServerException)

        fun showNihaoPayStatus(nihaoPayUpdateStatus: NihaoPayUpdateStatus)

        fun showOrder(order: Order)

        fun showPromotionCode(promotionCode: PromotionCode)

        fun showEmpty()
    }

    /**
     * Listens to user actions from the UI, retrieves the data and updates
     * the UI as required.
     */
    interface Presenter : BaseContract.IPresenter<View> {

        /**
         * Returns a nullable result, so callers must handle an area id with no match.
         */
        fun findArea(areaId: String): NewArea?

        fun hasMembership(name: String, membershipType: MembershipType): Boolean

        fun createOrder(storeId: String, checkoutEntity: CheckoutEntity)

        fun updateNihaoPayStatusCustomer(customerId: String)

        /**
         * The store id comes first, and customerId and the promotion string may both be null.
         */
        fun fetchPromotionCode(storeId: String, customerId: String?, promotion: String?)
    }
}
