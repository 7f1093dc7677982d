/*
 * A base RxJava Observer for network streams. It shows the view's loading indicator on subscribe,
 * hides it on completion or error, and passes errors to onNetError as a NetException. The view may
 * be null, in which case only the callbacks run. Subclasses must still implement onNext.
 */
package com.ixrotix.basic.net

import com.ixrotix.basic.R
import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.util.Utils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class NetObserver<T>(private val view: BaseContract.IView?) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        view?.showLoading()
        doOnSubscribe(d)
    }

    override fun onComplete() {
        view?.hideLoading()
    }

    override fun onError(e: Throwable) {
        // The indicator is hidden before the error is converted, so onNetError always runs with
        // loading already dismissed.
        view?.hideLoading()
        val exception = e.toNetException()
        if (Utils.isDebugBuild()) {
            exception.printStackTrace()
        }
        onNetError(exception)
    }

    protected abstract fun doOnSubscribe(d: Disposable)

    protected abstract fun onNetError(exception: NetException)


    /**
     * Same rule as NetBasicSingleObserver: an error that is not a NetException becomes INNER_ERROR
     * with error_inner.
     */
    private fun Throwable.toNetException(): NetException {
        return if (this is NetException) {
            this
        } else {
            NetException(this).apply {
                setErrorCode(ErrorCode.INNER_ERROR)
                setMessageResId(R.string.error_inner)
            }
        }
    }
}
