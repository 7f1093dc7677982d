/*
 * Shows a five-page introduction pager that reveals a start button only on the last page, and asks
 * for location access from onResume. Pressing the button calls InstallUtil.setFirstTimeInstall and
 * routes to the main screen through ARouter. It then finishes this activity, so going back from
 * the main screen does not return here.
 */
package com.ixrotix.hungrysd17.onboarding

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.base.BaseActivity
import com.ixrotix.hungrysd17.utils.InstallUtil
import com.ixrotix.hungrysd17.utils.LocationUtils
import com.ixrotix.repo.login.model.GeoPoint
import kotlinx.android.synthetic.main.activity_on_boarding.*
import pub.devrel.easypermissions.EasyPermissions

@Route(path = "/app/on_boarding")
class OnBoardingActivity : AppCompatActivity() {
    private var location: GeoPoint? = null
    /**
     * Set before the request is made, so the onResume that follows the permission dialog closing
     * does not prompt a second time.
     */
    private var locationPermissionRequested = false

    /**
     * This runs from every onResume, but the prompt is shown at most once per activity instance.
     * 1111 is the request code for the permission result.
     */
    private fun requestLocationPermission() {
        // hasPermissions is true only when all of BaseActivity.locationPermissions are granted. In
        // that case the last known point is read instead of prompting.
        if (EasyPermissions.hasPermissions(this, *BaseActivity.locationPermissions)) {
            LocationUtils.getLastKnownGeoPoint(this)
        } else if (!locationPermissionRequested) {
            locationPermissionRequested = true
            EasyPermissions.requestPermissions(
                this, getString(R.string.permission_rationale_location), 1111,
                *BaseActivity.locationPermissions
            )
        }
    }

    private fun buildOnBoardingItems(): List<OnBoardingBean> {
        // The order of this list is the pager order. Its size also decides, in onPageSelected,
        // which page shows the start button.
        val items = ArrayList<OnBoardingBean>(5)
        val newVersion = OnBoardingBean()
        newVersion.imageResId = R.drawable.on_boarding_new_version
        newVersion.text = getString(R.string.new_version_new_meal_bus)
        items.add(newVersion)

        val preorder = OnBoardingBean()
        preorder.imageResId = R.drawable.on_boarding_preorder
        preorder.text = getString(R.string.pre_order_for_pickup)
        items.add(preorder)

        val mealBus = OnBoardingBean()
        mealBus.imageResId = R.drawable.on_boarding_meal_bus
        mealBus.text = getString(R.string.select_from_meal_bus)
        items.add(mealBus)

        val payment = OnBoardingBean()
        payment.imageResId = R.drawable.on_boarding_payment_methods
        payment.text = getString(R.string.support_multiple_payment)
        items.add(payment)

        val track = OnBoardingBean()
        track.imageResId = R.drawable.on_boarding_track
        track.text = getString(R.string.track_your_order)
        items.add(track)

        return items
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, because Android throws once
        // content has been added. The fullscreen flag then hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_on_boarding)

        val adapter = OnBoardingPagerAdapter(this)
        val items = buildOnBoardingItems()
        adapter.setItems(items)
        view_pager.adapter = adapter
        indicator.setViewPager(view_pager)
        started_button.setOnClickListener {
            InstallUtil.setFirstTimeInstall(this@OnBoardingActivity)
            if (location == null) {

            }
            // Navigation goes by route path. finish then removes this screen from the back stack.
            ARouter.getInstance().build("/app/main").navigation()
            finish()
        }
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // With five items the last index is 4, so only page 4 shows the button and hides
                // the indicator. Swiping back to page 3 brings the indicator back.
                if (position == items.size - 1) {
                    started_button.visibility = View.VISIBLE
                    indicator.visibility = View.GONE
                } else {
                    started_button.visibility = View.GONE
                    indicator.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the permission check is repeated whenever the screen
        // returns to the front.
        requestLocationPermission()
    }
}
