/*
 * Makes Glide fetch GlideUrl images through an OkHttp client built by NetHttpClient with the given
 * context. Image loads therefore get that client's timeouts, logging, socket tagging and disk
 * cache.
 */
package com.ixrotix.basic.net

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

@GlideModule
class NetGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.replace(
            GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(NetHttpClient.createClientBuilder(context).build())
        )
    }

    /**
     * Returning false skips Glide's scan of the manifest for module declarations, so this
     * annotated module supplies the configuration.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
