/*
 * Checks how handleResponseError turns a failed call into the error the app shows. An HTTP error
 * whose JSON body has a code and an error becomes a ServerException. When the error text is itself
 * JSON, its errorCode and message are used. Any other failure is given back as the same object.
 */
package com.ixrotix.repo.global

import com.ixrotix.basic.net.ServerException
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class ErrorMessageReponseTest {

    /**
     * Every case gets a 400 response with a JSON media type, so only the body text differs between
     * the cases.
     */
    private fun httpError(body: String) =
        HttpException(Response.error<Any>(400, ResponseBody.create(MediaType.parse("application/json"), body)))

    /**
     * The code is read through reflection on the declared field, with the access check lifted,
     * because the test has no accessor for it.
     */
    private val ServerException.code: Any
        get() = ServerException::class.java.getDeclaredField("code").apply { isAccessible = true }.get(this)

    @Test
    fun nestedErrorGivesItsCodeAndMessage() {
        // The error value is a JSON object escaped inside a string, so it is parsed a second time.
        // The code 141 is expected back as the string "141".
        val e = handleResponseError(httpError("{\"code\":141,\"error\":\"{\\\"errorCode\\\":\\\"4001\\\",\\\"message\\\":\\\"Session expired\\\"}\"}")) as ServerException
        assertEquals("141", e.code)
        assertEquals("4001", e.errorMessageCode)
        assertEquals("Session expired", e.message)
    }

    @Test
    fun plainErrorTextIsTheMessage() {
        // When the error text is not JSON, errorMessageCode is the empty string rather than null,
        // and the whole text becomes the message.
        val e = handleResponseError(httpError("{\"code\":141,\"error\":\"Invalid username/password.\"}")) as ServerException
        assertEquals("141", e.code)
        assertEquals("", e.errorMessageCode)
        assertEquals("Invalid username/password.", e.message)
    }

    @Test
    fun otherFailuresAreKept() {
        val io = IOException("offline")
        assertSame(io, handleResponseError(io))
        // assertSame checks that the same throwable comes back unwrapped for each of these bodies:
        // an empty body, an HTML page that is not JSON, and JSON that has no code.
        val empty = httpError("")
        assertSame(empty, handleResponseError(empty))
        val page = httpError("<html>502 Bad Gateway</html>")
        assertSame(page, handleResponseError(page))
        val noCode = httpError("{\"error\":\"Invalid username/password.\"}")
        assertSame(noCode, handleResponseError(noCode))
    }
}
