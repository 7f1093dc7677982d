/*
 * Turns any Throwable from a network call into a NetException that carries an ErrorCode category
 * and a string resource id for a user-facing message. ObservableResumeFunc and SingleResumeFunc
 * route stream errors through handleException, so downstream error handlers receive an already
 * categorized exception.
 */
package com.ixrotix.basic.net

import com.google.gson.JsonParseException
import com.ixrotix.basic.R
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLHandshakeException

object ExceptionEngine {

    fun handleException(e: Throwable): NetException {
        // An existing NetException, including a ServerException with its API_ERROR code, is
        // returned as is, so a second pass never overwrites its code or message.
        if (e is NetException) {
            return e
        }
        return NetException(e).apply {

            // Each branch sets the error code as a side effect and evaluates to the message
            // resource id, which is applied once after the when.
            val messageResId: Int = when (e) {
                is HttpException -> {
                    setErrorCode(ErrorCode.HTTP_ERROR)
                    // Status codes only pick the message, and every status shares HTTP_ERROR. For
                    // example, 408 and 504 both give error_timeout, 500 and 502 give error_server,
                    // and an unlisted code such as 400 falls to error_http_unknown.
                    when (e.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> R.string.error_unauthorized
                        HttpURLConnection.HTTP_FORBIDDEN -> R.string.error_forbidden
                        HttpURLConnection.HTTP_NOT_FOUND -> R.string.error_not_found
                        HttpURLConnection.HTTP_CLIENT_TIMEOUT -> R.string.error_timeout
                        HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> R.string.error_timeout
                        HttpURLConnection.HTTP_UNAVAILABLE -> R.string.error_service_unavailable
                        HttpURLConnection.HTTP_INTERNAL_ERROR -> R.string.error_server
                        HttpURLConnection.HTTP_BAD_GATEWAY -> R.string.error_server
                        else -> R.string.error_http_unknown
                    }
                }

                is JsonParseException, is JSONException, is ParseException -> {
                    setErrorCode(ErrorCode.PARSE_ERROR)
                    R.string.error_parse
                }

                is ConnectException -> {
                    setErrorCode(ErrorCode.NETWORK_ERROR)
                    R.string.error_network
                }

                is SSLHandshakeException -> {
                    setErrorCode(ErrorCode.SSL_ERROR)
                    R.string.error_ssl_hand_shake
                }

                is UnknownHostException -> {
                    setErrorCode(ErrorCode.HOST_ERROR)
                    R.string.error_unknown_host
                }

                is SocketTimeoutException -> {
                    // A socket timeout is grouped under HTTP_ERROR, not NETWORK_ERROR, so it
                    // shares its code with HTTP status failures but gets the timeout message.
                    setErrorCode(ErrorCode.HTTP_ERROR)
                    R.string.error_timeout
                }

                else -> {
                    // Any type not matched above, such as a plain IOException, ends here.
                    setErrorCode(ErrorCode.UNKNOWN)
                    R.string.error_unknown
                }
            }
            setMessageResId(messageResId)
        }
    }
}
