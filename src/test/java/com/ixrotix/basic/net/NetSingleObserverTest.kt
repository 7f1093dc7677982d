/*
 * Checks that NetSingleObserver wraps a Single's outcome in the view's loading calls and turns
 * failures into a NetException. Each test subscribes the shared observer to a one-shot Single. It
 * then reads the order of events from calls, which both the test view and the observer's hooks
 * append to. error keeps whatever onNetError received, and field() reads NetException's code and
 * message id by reflection.
 */
package com.ixrotix.basic.net

import com.ixrotix.basic.R
import com.ixrotix.basic.common.BaseContract
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NetSingleObserverTest {

    /**
     * One log shared by the view and the observer, so a single assertion sees the order across
     * both.
     */
    private val calls = mutableListOf<String>()

    private val view = object : BaseContract.IView {
        override fun showLoading() { calls += "show" }
        override fun hideLoading() { calls += "hide" }
    }

    private var error: NetException? = null

    private val observer = object : NetSingleObserver<String>(view) {
        override fun doOnSubscribe(d: Disposable) { calls += "subscribe" }
        override fun onResult(t: String) { calls += "result:$t" }
        override fun onNetError(exception: NetException) { error = exception; calls += "error" }
    }

    /**
     * getDeclaredField looks only at fields declared on NetException itself, so a name it does not
     * declare throws NoSuchFieldException.
     */
    private fun NetException.field(name: String): Any =
        NetException::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

    @Test
    fun loadingIsShownThenHiddenAroundTheResult() {
        Single.just("ok").subscribe(observer)
        // show comes before subscribe, and hide comes before result, so loading is hidden before
        // onResult runs.
        assertEquals(listOf("show", "subscribe", "hide", "result:ok"), calls)
        assertNull(error)
    }

    @Test
    fun aPlainErrorBecomesAnInnerError() {
        Single.error<String>(IllegalStateException("boom")).subscribe(observer)
        assertEquals(listOf("show", "subscribe", "hide", "error"), calls)
        // An exception that is not a NetException reaches onNetError wrapped, with code
        // INNER_ERROR and the error_inner message.
        assertEquals(ErrorCode.INNER_ERROR, error!!.field("errorCode"))
        assertEquals(R.string.error_inner, error!!.field("messageResId"))
    }

    @Test
    fun aNetExceptionKeepsItsCode() {
        // A ServerException reaches onNetError as an exception equal to the one emitted, keeping
        // its code API_ERROR.
        val server = ServerException("400", "4001", "expired")
        Single.error<String>(server).subscribe(observer)
        assertEquals(server, error)
        assertEquals(ErrorCode.API_ERROR, error!!.field("errorCode"))
    }
}
