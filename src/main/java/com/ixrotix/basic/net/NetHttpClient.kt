/*
 * Builds preconfigured OkHttp client builders with 120-second connect, read and write timeouts, a
 * logging interceptor whose detail depends on the build type, and a socket factory that sets a
 * TrafficStats tag per socket. When a Context is given, it also adds a 10 MiB disk cache and an
 * interceptor that rewrites Cache-Control depending on connectivity. A Builder is returned, so
 * callers can still change settings before build().
 */
package com.ixrotix.basic.net

import android.content.Context
import android.net.TrafficStats
import com.ixrotix.basic.util.Utils
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.net.Socket
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory

object NetHttpClient {

    /**
     * 当 context 不为 null 时会增加缓存处理，所以建议使用全局context
     */
    fun createClientBuilder(context: Context? = null): OkHttpClient.Builder {
        val defaultSocketFactory = SocketFactory.getDefault()
        val tagSocketFactory = object : DelegatingSocketFactory(defaultSocketFactory) {
            override fun configureSocket(socket: Socket) {
                // Sets the current thread's stats tag to this socket's hash code, so different
                // sockets give different tags. The tag stays on the thread after this call
                // returns.
                TrafficStats.setThreadStatsTag(socket.hashCode())
            }
        }

        return OkHttpClient.Builder().apply {
            connectTimeout(120, TimeUnit.SECONDS)
            readTimeout(120, TimeUnit.SECONDS)
            writeTimeout(120, TimeUnit.SECONDS)
            addInterceptor(createLoggingInterceptor())
            socketFactory(tagSocketFactory)
            // The same interceptor is added twice. As an application interceptor it rewrites the
            // outgoing request before the cache sees it, so offline requests can be answered from
            // the cache. As a network interceptor it rewrites network responses before they are
            // stored.
            context?.let {
                addInterceptor(createCacheNetworkInterceptor(it))
                addNetworkInterceptor(createCacheNetworkInterceptor(it))
                cache(createCache(it))
            }
        }
    }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            setLevel(
                when {
                    // Debug builds also log full bodies; release builds log only request and
                    // response lines.
                    Utils.isDebugBuild() -> HttpLoggingInterceptor.Level.BODY
                    else -> HttpLoggingInterceptor.Level.BASIC
                }
            )
        }
    }

    private fun createCache(context: Context): Cache {
        // 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB), kept under the app's cache directory.
        val cacheSize = 10 * 1024 * 1024
        return Cache(context.cacheDir, cacheSize.toLong())
    }

    private fun createCacheNetworkInterceptor(context: Context): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // Network availability is checked once, before each request; offline requests ask
                // for cached data.
                val online = Utils.isNetworkAvailable(context)
                // When offline, only-if-cached makes OkHttp's cache answer the request, accepting
                // entries up to 86400 seconds (24 hours) stale. If no cached entry qualifies,
                // OkHttp returns a 504 response instead of using the network.
                val request = if (online) chain.request() else chain.request().newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=86400").build()
                val response = chain.proceed(request)
                // Online: always revalidate; offline: serve cached data up to one day old
                val cacheControl = when {
                    online -> "public, max-age=0"
                    else -> "public, only-if-cached, max-stale=86400"
                }
                return response.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma").build()
            }
        }
    }
}
