/*
 * Checks that ExceptionEngine.handleException wraps each failure in a NetException that keeps the
 * original as its cause and carries the expected ErrorCode and message resource. assertMapped does
 * the mapping and checks it, field reads NetException's fields by reflection, and http builds
 * Retrofit HttpExceptions with an empty body.
 */
package com.ixrotix.basic.net

import com.google.gson.JsonParseException
import com.ixrotix.basic.R
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class ExceptionEngineTest {

    /**
     * Reads a declared field by name. If errorCode or messageResId is renamed, getDeclaredField
     * throws NoSuchFieldException at run time.
     */
    private fun NetException.field(name: String): Any =
        NetException::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

    private fun assertMapped(e: Throwable, code: ErrorCode, messageResId: Int) {
        val mapped = ExceptionEngine.handleException(e)
        // assertSame needs the very same throwable object as the cause, not an equal copy.
        assertSame(e, mapped.cause)
        assertEquals(code, mapped.field("errorCode"))
        assertEquals(messageResId, mapped.field("messageResId"))
    }

    private fun http(status: Int) =
        HttpException(Response.error<Any>(status, ResponseBody.create(MediaType.parse("text/plain"), "")))

    @Test
    fun httpStatusesMapToTheirMessages() {
        assertMapped(http(401), ErrorCode.HTTP_ERROR, R.string.error_unauthorized)
        assertMapped(http(403), ErrorCode.HTTP_ERROR, R.string.error_forbidden)
        assertMapped(http(404), ErrorCode.HTTP_ERROR, R.string.error_not_found)
        // 408 and 504 both map to the timeout message, and 500 and 502 both map to error_server.
        assertMapped(http(408), ErrorCode.HTTP_ERROR, R.string.error_timeout)
        assertMapped(http(504), ErrorCode.HTTP_ERROR, R.string.error_timeout)
        assertMapped(http(503), ErrorCode.HTTP_ERROR, R.string.error_service_unavailable)
        assertMapped(http(500), ErrorCode.HTTP_ERROR, R.string.error_server)
        assertMapped(http(502), ErrorCode.HTTP_ERROR, R.string.error_server)
        // 418 has no message of its own here and takes error_http_unknown.
        assertMapped(http(418), ErrorCode.HTTP_ERROR, R.string.error_http_unknown)
    }

    @Test
    fun transportAndParseFailuresMapToTheirCodes() {
        assertMapped(JsonParseException("x"), ErrorCode.PARSE_ERROR, R.string.error_parse)
        assertMapped(ConnectException(), ErrorCode.NETWORK_ERROR, R.string.error_network)
        assertMapped(SSLHandshakeException("x"), ErrorCode.SSL_ERROR, R.string.error_ssl_hand_shake)
        assertMapped(UnknownHostException(), ErrorCode.HOST_ERROR, R.string.error_unknown_host)
        // A socket timeout gets HTTP_ERROR and the timeout message, the same pair as HTTP 408, not
        // NETWORK_ERROR.
        assertMapped(SocketTimeoutException(), ErrorCode.HTTP_ERROR, R.string.error_timeout)
        // A plain IOException maps to UNKNOWN, unlike the IOException subclasses checked above.
        assertMapped(IOException(), ErrorCode.UNKNOWN, R.string.error_unknown)
    }
}
