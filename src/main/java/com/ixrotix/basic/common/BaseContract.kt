package com.ixrotix.basic.common

/**
 * MVP base: every screen contract's View and Presenter extend these.
 */
interface BaseContract {

    interface IView {
        fun showLoading() {}

        fun hideLoading() {}

        fun showProgress() {}

        fun hideProgress() {}
    }

    interface IPresenter<V : IView> {
        fun attachView(view: V)

        fun detachView() {}
    }
}
