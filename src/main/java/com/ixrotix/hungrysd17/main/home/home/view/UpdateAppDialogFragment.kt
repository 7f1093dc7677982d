/*
 * Shows an app-update dialog whose text and closing behaviour come from an InitDataUpdate routed
 * in under the "update" argument. onViewCreated first has ARouter fill updateInfo and then calls
 * setupViews to bind the layout, so the field is set before any view reads it. For a forced update
 * the close icon is hidden and the download button only opens the store, so the dialog stays up.
 * Otherwise both the icon and the button dismiss it. openMarket tries the Play Store app, then a
 * web store page, and does nothing if neither resolves.
 */
package com.ixrotix.hungrysd17.main.home.home.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.initdata.model.InitDataUpdate

@Route(path = "/app/fragment/popu_update_app")
class UpdateAppDialogFragment : BaseDialogFragment() {

    override fun isFragmentDialogStyle(): Boolean =
        false
    override fun getLayoutResId(): Int =
        R.layout.popu_update_app
    @Autowired(name = "update")
    @JvmField var updateInfo: InitDataUpdate? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupViews, because until injection updateInfo is still null. A null
        // value would show no content and take the non-forced branch.
        ARouter.getInstance().inject(this)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViews() {
        requireView().findViewById<TextView>(R.id.tv_update_content).text = updateInfo?.content
        // A null updateInfo or forceAppUpdate is not equal to true, so it counts as not forced and
        // the dialog stays closable.
        if (updateInfo?.forceAppUpdate == true) {
            requireView().findViewById<ImageView>(R.id.iv_update_close).visibility = View.GONE
            // There is no dismiss here, so after a forced update the dialog remains shown when the
            // store opens.
            requireView().findViewById<Button>(R.id.btn_update_download).setOnClickListener {
                openMarket(hostContext)
            }
        } else {
            requireView().findViewById<ImageView>(R.id.iv_update_close).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_update_close).setOnClickListener {
                dismiss()
            }
            // Opens the store first and then dismisses, so the dialog closes whether or not a
            // store was found.
            requireView().findViewById<Button>(R.id.btn_update_download).setOnClickListener {
                openMarket(hostContext)
                dismiss()
            }
        }
    }

    private fun openMarket(context: Context) {
        try {
            // The store id is fixed in the URI and is not read from the context.
            var intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.deliveryapp"))
            // Pinning the package restricts the intent to the Play Store app. If that app does not
            // resolve, the web URL below is tried instead.
            intent.setPackage("com.android.vending")
            if (intent.resolveActivity(context.packageManager) == null) {
                intent = Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.deliveryapp"))
                if (intent.resolveActivity(context.packageManager) == null) {
                    // Neither intent has a handler, so the method returns without starting
                    // anything.
                    return
                }
            }

            // If startActivity still finds no activity, the catch below ignores it, just like the
            // unresolved case.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Skip
        }
    }
}
