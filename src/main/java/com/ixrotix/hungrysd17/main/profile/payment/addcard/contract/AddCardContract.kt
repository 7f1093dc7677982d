/*
 * Pairs the add-card screen's view with its presenter. saveCreditCard returns nothing; the view
 * gets back the saved CreditCard or a network or server error, with display and dismiss loading
 * hooks as well.
 */
package com.ixrotix.hungrysd17.main.profile.payment.addcard.contract

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.profile.model.CreditCard

interface AddCardContract {

    interface View : BaseContract.IView {
        /**
         * Hands the view the saved card as a CreditCard object, not the raw strings entered.
         */
        fun onSaveSuccess(card: CreditCard)

        fun showNetError(error: NetException)

        fun showServerError(error: ServerException)

        fun displayLoading()

        fun dismissLoading()
    }

    interface Presenter : BaseContract.IPresenter<View> {
        /**
         * Card fields arrive as raw strings, with month and year passed separately.
         */
        fun saveCreditCard(number: String, expirationMonth: String, expirationYear: String, name: String, cvv: String, isDefault: Boolean)
    }
}
