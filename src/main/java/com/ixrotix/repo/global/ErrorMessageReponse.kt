/*
 * Turns a failed Retrofit call's throwable into a ServerException built from its JSON error body.
 * The original throwable is returned whenever the body or its code cannot be read.
 */
package com.ixrotix.repo.global

import com.google.gson.reflect.TypeToken
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.JsonUtils

import retrofit2.HttpException

fun handleResponseError(t: Throwable): Throwable {
    if (t !is HttpException) return t
    val errorBody = try {
        JsonUtils.gson.fromJson<ErrorBodyResponse>(
            t.response()?.errorBody()?.string(),
            object : TypeToken<ErrorBodyResponse>() {}.type
        )
    } catch (e: Exception) {
        return t
    }
    errorBody ?: return t

    var errorMessage: ErrorMessage? = null
    try {
        errorMessage =
            JsonUtils.gson.fromJson<ErrorMessage>(
                errorBody.error,
                object : TypeToken<ErrorMessage>() {}.type
            )
    } catch (e: Exception) {
        // The error field is not always a JSON object; fall back to the raw text below.
    }

    // code is lateinit, and Gson fills fields without running constructors, so a body without
    // "code" throws here and the original error is returned.
    val errorCode = runCatching { errorBody.code }.getOrElse { return t }
    val errorType = runCatching { errorMessage?.errorMessageCode }.getOrNull() ?: ""
    // Example: code "400" with error "{\"errorCode\":\"E1\",\"message\":\"Bad\"}" gives
    // ServerException("400", "E1", "Bad"), while error "oops" gives ("400", "", "oops").
    val errorMessageContent = runCatching { errorMessage?.message }.getOrNull() ?: errorBody.error
    return ServerException(errorCode, errorType, errorMessageContent)
}
