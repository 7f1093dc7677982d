package com.ixrotix.repo.common.api

import android.content.Context
import com.ixrotix.basic.net.NetHttpClient
import com.ixrotix.basic.util.JsonUtils
import com.ixrotix.basic.util.Utils
import com.ixrotix.repo.R
import com.ixrotix.repo.login.AccountDataSource
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HungryApiClient {

    /**
     * Reified T lets T::class.java name the service interface. Each call builds a new client and
     * interceptor.
     */
    inline fun <reified T> getApiClient(
        context: Context,
        accountRepo: AccountDataSource? = null
    ): T {
        // Endpoint paths resolve under "/functions/". Retrofit rejects a base URL without a
        // trailing slash.
        val baseUrl = context.getString(R.string.parse_server_url) + "/functions/"
        val appId = context.getString(R.string.parse_app_id)

        val okHttpBuilder = NetHttpClient.createClientBuilder()
        okHttpBuilder.a(
            object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalHttpUrl: HttpUrl = chain.request().url()
                    val urlBuilder: HttpUrl.Builder = originalHttpUrl.newBuilder()
                    val requestBuilder: Request.Builder = chain.request().newBuilder()
                        .addHeader("X-Parse-Application-Id", appId)
                        .addHeader("language", "en-US")
                        .addHeader("APIVersion", "1.0")
                        .addHeader("AppVersion", Utils.getVersionName(context))
                        .addHeader("Content-Type", "application/json")
                        .addHeader("devicesystem", "Android")
                    // The token is read on every request, so logging in or out needs no rebuild.
                    // The header is skipped when the repo, account or token is null.
                    accountRepo?.account?.sessionToken?.let { token ->
                        requestBuilder.addHeader("hungryus-session-token", token)
                    }
                    val request: Request = requestBuilder.url(urlBuilder.build()).build()
                    return chain.proceed(request)
                }
            }
        )
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        builder.client(okHttpBuilder.build())
        builder.addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.a())
        return builder.build().create(T::class.java)
    }

}
