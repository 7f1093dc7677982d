/*
 * Binds one banner page: initView finds the ImageView once, and updateUI loads the AdMob's large
 * image URL into it, rounded with a placeholder when large is true, otherwise without animation.
 */
package com.ixrotix.hungrysd17.view

import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.holder.Holder
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.home.model.AdMob

class LocalImageHolderView(view: View, private var large: Boolean) : Holder<AdMob>(view) {

    private var imageView: ImageView? = null

    override fun initView(itemView: View) {
        imageView = itemView.findViewById(R.id.ivPost)
    }

    override fun updateUI(mob: AdMob?) {
        // Binding is skipped if initView found no ivPost view.
        imageView?.let {
            // A null mob or missing image group gives a null url, which is still passed to the
            // loader.
            val url = mob?.imageGroup?.large?.url
            if (large) {
                ImageUtils.loadRoundedWithPlaceholder(it, url, R.drawable.img_picture_placeholder_3_1)
            } else {
                ImageUtils.loadWithResources(it, url, R.drawable.img_picture_placeholder_3_1, dontAnimate = true)
            }
        }
    }
}
