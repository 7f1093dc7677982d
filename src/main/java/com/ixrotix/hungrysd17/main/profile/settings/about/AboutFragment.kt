/*
 * Shows a dialog-style about screen, opened by its route path, with the app version and links to
 * outside pages. Once the activity is created, setupViews fills the header and the version line,
 * then setupClickListeners binds the taps. Back closes the dialog, and each row passes a fixed web
 * address to IntentUtils.openUrl.
 */
package com.ixrotix.hungrysd17.main.profile.settings.about

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.IntentUtils
import kotlinx.android.synthetic.main.fragment_about_us.*

@Route(path = "/app/fragment/about_us")
class AboutFragment : BaseDialogFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_about_us
    }

    override fun isFragmentDialogStyle(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The views are filled before the listeners are set, and both steps run only after super
        // has given the fragment its host.
        setupViews()
        setupClickListeners()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViews() {
        header_back.setImageResource(R.drawable.ic_back_white)
        header_title.setTextColor(hostContext.getColor(R.color.white))
        header_title.text = getString(R.string.about_us)
        // version_text is a format string, and the version name read through Utils fills its
        // placeholder.
        tv_about_version.text = getString(R.string.version_text, Utils.getVersionName(hostContext))
    }

    private fun setupClickListeners() {
        header_back.setOnClickListener { dismiss() }

        ll_about_website.setOnClickListener { IntentUtils.openUrl(hostActivity, "https://www.vendor.example") }
        ll_about_terms_of_use.setOnClickListener { IntentUtils.openUrl(hostActivity, "https://www.vendor.example/terms-of-use") }
        ll_about_privacy_policy.setOnClickListener { IntentUtils.openUrl(hostActivity, "https://www.vendor.example/privacy-policy") }
    }
}
