/*
 * Adapts RxJava's SingleObserver to abstract hooks: the Disposable goes to doOnSubscribe, the
 * value to onResult, and any failure to onNetError, always as a NetException. Debug builds also
 * print the stack trace. NetSingleObserver builds on this to manage a loading view.
 */
package com.ixrotix.basic.net

import com.ixrotix.basic.R
import com.ixrotix.basic.util.Utils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

abstract class NetBasicSingleObserver<T> : SingleObserver<T> {

    override fun onSubscribe(d: Disposable) {
        doOnSubscribe(d)
    }

    override fun onSuccess(t: T) {
        onResult(t)
    }

    override fun onError(e: Throwable) {
        val netException = e.toNetException()
        if (Utils.isDebugBuild()) {
            netException.printStackTrace()
        }
        onNetError(netException)
    }

    protected abstract fun doOnSubscribe(d: Disposable)

    protected abstract fun onResult(t: T)

    protected abstract fun onNetError(exception: NetException)


    /**
     * An error that is not already a NetException is wrapped as INNER_ERROR with error_inner.
     * Errors that ExceptionEngine converted upstream keep their finer code.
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
