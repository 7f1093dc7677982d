package com.ixrotix.hungrysd17.main.home.home.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.IntentUtils
import com.ixrotix.repo.home.model.New

/**
 * 新闻
 */
@Route(path = "/app/fragment/popu_news")
class NewsDialogFragment : BaseDialogFragment() {

    /**
     * Stays null when the arguments carry no "news" entry.
     */
    @Autowired(name = "news")
    @JvmField
    var news: New? = null

    override val isFragmentDialogStyle: Boolean get() {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ARouter.getInstance().inject(this)
        showNews()
    }

    override val layoutResId: Int get() {
        return R.layout.popu_news
    }

    private fun showNews() {
        // With no image, the text layout is shown; with an image, only the rounded picture is
        // shown.
        if (news?.image == null) {
            requireView().findViewById<LinearLayout>(R.id.ll_popu_news_text).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_popu_news_image).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_popu_content).text = news?.context
            // The "see more" button is made visible only when news has a non-empty url; otherwise
            // it keeps its layout visibility.
            if (!TextUtils.isEmpty(news?.url)) {
                requireView().findViewById<Button>(R.id.btn_popu_see_more).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.btn_popu_see_more).setOnClickListener { IntentUtils.openUrl(hostActivity, news?.url) }
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_popu_news_text).visibility = View.GONE
            val imageView = requireView().findViewById<ImageView>(R.id.iv_popu_news_image)
            imageView.visibility = View.VISIBLE
            val url = news?.image?.url
            ImageUtils.loadRounded(imageView, url)
            // The image opens the url only when one is present; otherwise tapping it does nothing.
            if (!TextUtils.isEmpty(news?.url)) {
                requireView().findViewById<ImageView>(R.id.iv_popu_news_image).setOnClickListener { IntentUtils.openUrl(hostActivity, news?.url) }
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
