/*
 * Pairs the main screen's view with a presenter bound to it.
 */
package com.ixrotix.hungrysd17.main.main.contract

import com.ixrotix.basic.common.BaseContract

interface MainContract {

    interface View : BaseContract.IView

    interface Presenter : BaseContract.IPresenter<View>
}
