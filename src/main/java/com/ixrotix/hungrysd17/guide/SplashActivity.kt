/*
 * Entry screen that shows the app version, waits 800 ms, and then routes to onboarding on a first
 * install or to the main screen otherwise. The delayed jump is a single Runnable posted on a
 * Handler in initViews and removed in onDestroy, so leaving early cancels it.
 */
package com.ixrotix.hungrysd17.guide

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.main.base.BaseActivity
import com.ixrotix.hungrysd17.utils.InstallUtil

@Route(path = "/app/splash")
class SplashActivity : BaseActivity() {

    private val handler = Handler()
    private val navigateRunnable = Runnable { navigateNext() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this is not the task root and the intent is a launcher MAIN, the splash finishes at
        // once without setting a layout, leaving the screens already in the task in place.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }
        setContentView(R.layout.activity_splash)
        initViews()
    }

    private fun initViews() {
        val appVersion = findViewById<TextView>(R.id.tv_app_version)
        appVersion.text = getString(R.string.version_text, Utils.getVersionName(context))
        Config.tokenValid = true

        val duration = 800

        handler.postDelayed(navigateRunnable, duration.toLong())
    }

    private fun navigateNext() {
        val nav = if (InstallUtil.isFirstTimeInstall(this)) {
            ARouter.getInstance().build("/app/on_boarding")
        } else {
            ARouter.getInstance().build("/app/main")
        }
        nav.navigation()
        // Finishing removes the splash, so pressing back on the next screen does not return here.
        finish()

    }

    override fun onDestroy() {
        handler.removeCallbacks(navigateRunnable)
        super.onDestroy()
    }
}
