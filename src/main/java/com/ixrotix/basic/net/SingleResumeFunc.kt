/*
 * Single counterpart of ObservableResumeFunc: for onErrorResumeNext, it turns any error into a
 * Single that fails with ExceptionEngine's NetException.
 */
package com.ixrotix.basic.net

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class SingleResumeFunc<T> : Function<Throwable, SingleSource<out T>> {

    override fun apply(ex: Throwable): SingleSource<out T> {
        return Single.error(ExceptionEngine.handleException(ex))
    }
}
