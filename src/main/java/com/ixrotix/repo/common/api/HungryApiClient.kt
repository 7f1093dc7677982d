/*
 * Builds Retrofit API proxies aimed at the server's functions path, wiring an OkHttp client with
 * ApiClientInterceptor, Gson conversion through JsonUtils.gson and RxJava2 call adapters.
 */
package com.ixrotix.repo.common.api

import android.content.Context
import com.ixrotix.basic.net.NetHttpClient
import com.ixrotix.basic.util.JsonUtils
import com.ixrotix.repo.R
import com.ixrotix.repo.login.AccountDataSource
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HungryApiClient {

    /**
     * Inline with reified T so T::class.java is reachable; every call builds a new client and
     * Retrofit instance rather than sharing one.
     */
    inline fun <reified T> getApiClient(
        context: Context,
        accountRepo: AccountDataSource? = null
    ): T {
        // Retrofit requires a base URL ending in a slash, which the appended /functions/ supplies,
        // so paths declared in T resolve beneath it.
        val baseUrl = context.getString(R.string.parse_server_url) + "/functions/"
        val appId = context.getString(R.string.parse_app_id)

        val okHttpBuilder = NetHttpClient.createClientBuilder()
        // accountRepo defaults to null and is passed to the interceptor unchanged, together with
        // the app id and context.
        okHttpBuilder.addInterceptor(ApiClientInterceptor(appId, context, accountRepo))
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        builder.client(okHttpBuilder.build())
        builder.addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder.build().create(T::class.java)
    }

}
