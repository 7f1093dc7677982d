/*
 * Loads images into ImageViews with Glide, with variants for rounded corners, circle crop,
 * placeholders and error drawables. Every public loader first checks that the view's context is
 * not a destroyed or finishing activity, and returns without loading if it is. loadWithResources
 * turns resource ids into drawables and passes them to loadWithDrawables, which builds its request
 * through buildRequest. That lets the User-Agent header be added whenever one is set.
 */
package com.ixrotix.basic.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixrotix.basic.R

object ImageUtils {

    /**
     * Only read, in buildRequest. While it is null or empty, URLs are loaded without extra
     * headers.
     */
    private var userAgent: String? = null

    /**
     * An empty URL, or no user agent, falls back to a plain load(url). Otherwise the URL is
     * wrapped in a GlideUrl that carries the User-Agent header.
     */
    private fun buildRequest(context: Context, url: String?): RequestBuilder<Drawable> {
        // 设置了User-Agent时通过带请求头的GlideUrl加载
        return if (url.isNullOrEmpty() || userAgent.isNullOrEmpty()) {
            Glide.with(context).load(url)
        } else {
            val headers = LazyHeaders.Builder()
                    .apply { userAgent?.let { addHeader("User-Agent", it) } }
                    .build()
            val glideUrl = GlideUrl(url, headers)
            Glide.with(context).load(glideUrl)
        }
    }

    /**
     * A null URL loads nothing. The corners are rounded with a 30dp radius, converted to pixels
     * for the view's screen density, and a fixed placeholder shows until the image is ready.
     */
    fun loadRounded(view: ImageView, url: String?) {
        if (!isActivityAlive(view.context)) return
        url?.let {
            Glide.with(view.context).load(it).apply(RequestOptions()
                    .placeholder(R.drawable.img_picture_placeholder_1_1)).apply(RequestOptions.bitmapTransform(RoundedCorners(Utils.dp2px(view.context, 30f)))).into(view)
        }
    }

    /**
     * Same as loadRounded but with a 12dp radius and a placeholder chosen by the caller; with no
     * placeholder, none is set.
     */
    fun loadRoundedWithPlaceholder(view: ImageView, url: String?, @DrawableRes placeHolder: Int? = null) {
        if (!isActivityAlive(view.context)) return
        url?.let {
            val radius = Utils.dp2px(view.context, 12f)
            val options = RequestOptions.bitmapTransform(RoundedCorners(radius))
            placeHolder?.let { options.placeholder(it) }
            Glide.with(view.context).load(it).apply(options).into(view)
        }
    }

    /**
     * The bitmap is passed straight to Glide and cropped to a circle; no URL or cache strategy is
     * involved.
     */
    fun loadCircle(view: ImageView, bitmao: Bitmap) {
        if (!isActivityAlive(view.context)) return
        Glide.with(view.context).load(bitmao).apply(RequestOptions.bitmapTransform(CircleCrop())).into(view)
    }

    /**
     * RESOURCE disk caching stores the decoded, transformed result rather than the source data.
     * Null drawables leave that option unset. Setting dontAnimate shows the image without Glide's
     * transition animation.
     */
    private fun loadWithDrawables(imageView: ImageView, url: String?, placeHolder: Drawable?, error: Drawable?, dontAnimate: Boolean) {
        val requestBuilder = buildRequest(imageView.context, url)
        if (!isActivityAlive(imageView.context)) return
        val requestOptions = RequestOptions().apply {
            diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            placeHolder?.let { placeholder(it) }
            error?.let { this.error(it) }
            if (dontAnimate) dontAnimate()
        }
        requestBuilder.apply(requestOptions).into(imageView)
    }

    /**
     * A resource id of 0, the default, means no placeholder or no error drawable.
     */
    fun loadWithResources(view: ImageView, url: String?, @DrawableRes placeHolder: Int = 0, @DrawableRes error: Int = 0, dontAnimate: Boolean = false) {
        if (!isActivityAlive(view.context)) return
        val placeHolderRes = if (placeHolder != 0) ContextCompat.getDrawable(view.context, placeHolder) else null
        val errorRes = if (error != 0) ContextCompat.getDrawable(view.context, error) else null
        loadWithDrawables(view, url, placeHolderRes, errorRes, dontAnimate)
    }

    /**
     * A null context counts as not alive. Contexts that are not activities, such as an application
     * context, always count as alive. An activity fails the check once it is finishing or
     * destroyed.
     */
    private fun isActivityAlive(context: Context?): Boolean {
        if (context == null) return false
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) return false
        }
        if (context is FragmentActivity) {
            if (context.isDestroyed || context.isFinishing) return false
        }
        return true
    }
}
