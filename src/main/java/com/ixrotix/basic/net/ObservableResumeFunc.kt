/*
 * Suits Observable.onErrorResumeNext: any error is re-emitted as ExceptionEngine's categorized
 * NetException, ending the stream with that error.
 */
package com.ixrotix.basic.net

import io.reactivex.Observable
import io.reactivex.functions.Function

class ObservableResumeFunc<T> : Function<Throwable, Observable<out T>> {

    override fun apply(ex: Throwable): Observable<out T> {
        return Observable.error(ExceptionEngine.handleException(ex))
    }
}
