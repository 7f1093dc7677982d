/*
 * Shows a full-screen ad passed in as an AdMob extra, and closes itself when a countdown ends, the
 * skip button is tapped or the ad is tapped. onCreate sets the layout, lets ARouter fill adMob,
 * and only then calls initViews, which hands adMob to showAd. showAd loads the image, starts a
 * one-second Timer that updates the skip label, and wires both click listeners. Each exit path
 * cancels that timer before closeWithAnimation finishes the activity, and onDestroy cancels it as
 * well.
 */
package com.ixrotix.hungrysd17.guide

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.base.BaseActivity
import com.ixrotix.hungrysd17.utils.IntentUtils
import com.ixrotix.repo.home.model.AdMob
import java.util.Timer
import java.util.TimerTask

@Route(path = "/app/full_screen_ad")
class FullScreenAdActivity : BaseActivity() {

    @Autowired(name = "admob")
    lateinit var adMob: AdMob

    private var adTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // This must run before initViews, because adMob is lateinit and reading it before
        // injection throws.
        ARouter.getInstance().inject(this@FullScreenAdActivity)
        initViews()
    }

    override fun onDestroy() {
        // Stops the countdown task so it does not keep running against a destroyed activity.
        adTimer?.cancel()
        adTimer = null
        super.onDestroy()
    }

    private fun initViews() {
        val appVersion = findViewById<TextView>(R.id.tv_app_version)
        appVersion.text = getString(R.string.version_text, Utils.getVersionName(context))
        showAd(adMob)
    }

    private fun closeWithAnimation() {
        finish()
        overridePendingTransition(R.anim.start_anim, R.anim.out_anim)
    }

    private fun showAd(ad: AdMob) {
        // No image is loaded if any link of the imageGroup, large, url chain is null.
        ad.imageGroup?.large?.url?.apply {
            ImageUtils.loadWithResources(findViewById<ImageView>(R.id.iv_full_mob_ad), this)
        }

        val defaultSkipTime = 6
        var skipTime = defaultSkipTime
        val skipButton = findViewById<View>(R.id.btn_full_mob_skip) as? Button
        skipButton!!.text = getString(R.string.skip_s, skipTime)
        // Counts the skip button down once per second and closes the ad when it reaches zero
        val timer = Timer()
        adTimer = timer
        // Example: the first run fires at once with skipTime at 6, so the label goes from 6 to 5
        // and then down to 0, one step per second. The run at about six seconds sees 0 and closes
        // the ad.
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (skipTime == 0) {
                    timer.cancel()
                    closeWithAnimation()
                } else {
                    skipTime -= 1
                    // Label updates are posted to the UI thread because a TimerTask runs on the
                    // timer's own background thread.
                    runOnUiThread {
                        findViewById<View>(R.id.btn_full_mob_skip) ?: return@runOnUiThread
                        val skipBtn = findViewById<View>(R.id.btn_full_mob_skip) as? Button
                        skipBtn!!.text = getString(R.string.skip_s, skipTime)
                    }
                }
            }
        }, 0, 1000)
        val fl = findViewById<View>(R.id.fl_full_mob) as? FrameLayout
        fl!!.visibility = View.VISIBLE
        val ad_image = findViewById<View>(R.id.iv_full_mob_ad) as? ImageView
        ad_image!!.setOnClickListener {
            timer.cancel()
            closeWithAnimation()
            IntentUtils.openUrl(activity, ad.destinationURL)
        }

        val close = findViewById<View>(R.id.btn_full_mob_skip) as? Button
        close!!.setOnClickListener {
            timer.cancel()
            closeWithAnimation()
        }
    }
}
