/*
 * Adds loading-indicator handling to NetBasicSingleObserver. It shows the indicator on subscribe
 * and hides it on success or error before the base class dispatches to onResult or onNetError.
 * With a null view, it behaves like the base class.
 */
package com.ixrotix.basic.net

import com.ixrotix.basic.common.BaseContract
import io.reactivex.disposables.Disposable

abstract class NetSingleObserver<T>(private val view: BaseContract.IView? = null) : NetBasicSingleObserver<T>() {


    override fun onSubscribe(d: Disposable) {
        view?.showLoading()
        super.onSubscribe(d)
    }

    override fun onError(e: Throwable) {
        view?.hideLoading()
        super.onError(e)
    }

    override fun onSuccess(t: T) {
        view?.hideLoading()
        super.onSuccess(t)
    }
}
