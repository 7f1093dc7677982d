package com.ixrotix.hungrysd17.main.profile.payment.payment.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.profile.model.CreditCard

interface PaymentContract {

    interface View : BaseContract.IView {
        fun showNetError(error: NetException)

        fun showServerError(error: ServerException)

        /**
         * showCreditCards and showPaymentMethods take the same list type, so calling the wrong one
         * still compiles.
         */
        fun showCreditCards(cards: ArrayList<CreditCard>)

        fun showPaymentMethods(cards: ArrayList<CreditCard>)

        fun showCardDeleted(position: Int)

        fun showDefaultUpdated(position: Int)
    }

    interface Presenter : BaseContract.IPresenter<View> {
        fun loadCreditCards()

        fun loadPaymentMethods()

        /**
         * position is a list position; the view's success callbacks also take it.
         */
        fun deleteCard(cardId: String, position: Int)

        fun setDefaultPayment(paymentMethod: String, creditCardId: String, position: Int)
    }
}
