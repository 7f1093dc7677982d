/*
 * Works as an OkHttp interceptor: each call copies the incoming request, adds fixed headers and,
 * when an account has one, a session token, then passes the copy down the chain.
 */
package com.ixrotix.repo.common.api

import android.content.Context
import com.ixrotix.basic.util.Utils
import com.ixrotix.repo.login.AccountDataSource
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the backend's headers to every request: the app id, language, API and app versions, and the
 * session token of the logged-in account.
 */
class ApiClientInterceptor(
    private val appId: String,
    private val context: Context,
    private val accountRepo: AccountDataSource?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The URL goes through a builder with no changes, so the request keeps its original
        // address.
        val originalHttpUrl: HttpUrl = chain.request().url()
        val urlBuilder: HttpUrl.Builder = originalHttpUrl.newBuilder()
        // addHeader appends rather than replaces, so a Content-Type already on the request is sent
        // twice. The version name is read from the context on every call.
        val requestBuilder: Request.Builder = chain.request().newBuilder()
            .addHeader("X-Parse-Application-Id", appId)
            .addHeader("language", "en-US")
            .addHeader("APIVersion", "1.0")
            .addHeader("AppVersion", Utils.getVersionName(context))
            .addHeader("Content-Type", "application/json")
            .addHeader("devicesystem", "Android")
        // If the repo, the account or the token is null, the header is left off and the request
        // still goes out.
        accountRepo?.account?.sessionToken?.let { token ->
            requestBuilder.addHeader("hungryus-session-token", token)
        }
        val request: Request = requestBuilder.url(urlBuilder.build()).build()
        // Returns whatever the rest of the chain, or the network, answers for the rebuilt request.
        return chain.proceed(request)
    }
}
