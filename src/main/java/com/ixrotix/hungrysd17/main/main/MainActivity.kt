/*
 * Hosts the main bottom-navigation tabs in one content frame and swaps their fragments as the
 * selection changes. onCreate applies the saved meal-mode theme, reads the last known location for
 * the home fragment, sets up badges and navigation, attaches the presenter and registers a
 * HomeAndLockReceiver, and onDestroy undoes each registration. Tab fragments are created on first
 * selection and then kept, so a switch hides one fragment and shows another instead of replacing
 * it. Two red "New" badges sit on the bar: one follows ProfileNewCouponEvent, the other appears at
 * start when Config is initialized and is cleared by opening the order tab.
 */
package com.ixrotix.hungrysd17.main.main

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.event.ProfileNewCouponEvent
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.main.discover.discover.DiscoverFragment
import com.ixrotix.hungrysd17.main.home.home.HomeFragment
import com.ixrotix.hungrysd17.main.main.contract.MainContract
import com.ixrotix.hungrysd17.main.order.list.OrderFragment
import com.ixrotix.hungrysd17.main.profile.ProfileFragment
import com.ixrotix.hungrysd17.utils.LocationUtils
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.view.BottomNavigationViewHelper
import com.ixrotix.repo.login.model.GeoPoint
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

/**
 * onResume uses this same route to relaunch the activity.
 */
@Route(path = "/app/main")
class MainActivity : BaseFragmentActivity(), MainContract.View {

    /**
     * Must be assigned before onCreate reaches attachView, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: MainContract.Presenter
    /**
     * Each tab fragment stays null until first shown and is then reused, so a tab keeps its state
     * across switches.
     */
    private var homeFragment: HomeFragment? = null
    private var discoverFragment: DiscoverFragment? = null
    private var orderFragment: OrderFragment? = null
    private var profileFragment: ProfileFragment? = null
    private var homeBadge: Badge? = null
    private var profileBadge: Badge? = null
    /**
     * The fragment now visible in content_frame_layout; switchFragment hides it before showing the
     * next one.
     */
    private var currentFragment: Fragment? = null
    private var bottomNavMenuView: BottomNavigationMenuView? = null
    /**
     * Nullable, set once in onCreate and handed to HomeFragment; other classes can read it but
     * only this class sets it.
     */
    var location: GeoPoint? = null
        private set
    /**
     * The meal mode seen at creation; onResume compares it with the saved mode to detect a change.
     */
    private var mealMode: String? = "LUNCH"
    private val homeAndLockReceiver = HomeAndLockReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before setContentView so that the inflated layout picks up the theme.
        MealModeUtils.instance.applySavedFullTheme(activity)

        setContentView(R.layout.activity_main)
        EventBus.getDefault().register(this)
        mealMode = MealModeUtils.instance.getMealMode(activity)
        // Must be read before setupHomeFragment, which passes it to HomeFragment.newInstance.
        location = LocationUtils.instance.getLastKnownGeoPoint(this)
        initBottomNavigation()
        setupHomeFragment()
        setupBottomNavigation()
        presenter.attachView(this)
        registerScreenReceiver()
    }

    override fun onDestroy() {
        // Undoes the registrations made in onCreate; unregisterReceiver throws
        // IllegalArgumentException if the receiver was never registered.
        super.onDestroy()
        presenter.detachView()
        EventBus.getDefault().unregister(this)
        unregisterScreenReceiver()
    }

    override fun onResume() {
        super.onResume()
        // Restart the screen when the meal mode was changed elsewhere
        if (mealMode != MealModeUtils.instance.getMealMode(activity)) {
            // Finishing and routing back to this screen reruns onCreate, which reapplies the theme
            // and reads the new mode.
            finish()
            ARouter.getInstance().build("/app/main")
                    .withTransition(R.anim.start_anim, R.anim.out_anim)
                    .navigation(this)
        }
    }

    private fun setupBottomNavigation() {
        // Returning true marks the item selected; unknown ids return false and leave the selection
        // unchanged.
        bottom_navigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_home -> {
                    if (homeFragment == null) {
                        homeFragment = HomeFragment.newInstance(location)
                    }
                    homeFragment?.let { switchFragment(it) }
                    true
                }
                R.id.menu_discover -> {
                    if (discoverFragment == null) {
                        discoverFragment = DiscoverFragment()
                    }
                    discoverFragment?.let { switchFragment(it) }
                    true
                }
                R.id.menu_profile -> {
                    if (profileFragment == null) {
                        profileFragment = ProfileFragment()
                    }
                    profileFragment?.let { switchFragment(it) }
                    true
                }
                R.id.menu_order -> {
                    // Opening the order tab clears the badge that initBottomNavigation may have
                    // created.
                    updateHomeBadge(true)
                    if (orderFragment == null) {
                        orderFragment = OrderFragment()
                    }
                    orderFragment?.let { switchFragment(it) }
                    true
                }
                else -> false
            }
        }
    }

    private fun setupHomeFragment() {
        // Home is added directly instead of through switchFragment, because no current fragment
        // exists yet to hide.
        homeFragment = HomeFragment.newInstance(location)
        homeFragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.content_frame_layout, it)
            transaction.commit()
        }
        currentFragment = homeFragment
    }

    private fun initBottomNavigation() {
        BottomNavigationViewHelper.disableShiftMode(bottom_navigation)
        if (Config.instance.initialized) {
            updateHomeBadge(false)
        }
    }

    private fun registerScreenReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        registerReceiver(homeAndLockReceiver, filter)
    }

    private fun unregisterScreenReceiver() {
        unregisterReceiver(homeAndLockReceiver)
    }

    private fun switchFragment(fragment: Fragment) {
        // Reference check, so reselecting the visible tab does nothing.
        if (fragment === currentFragment) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        // A fragment not yet in the manager must be added; one already added was hidden earlier
        // and only needs show.
        if (!fragment.isAdded) {
            currentFragment?.let {
                transaction.hide(it)
                transaction.add(R.id.content_frame_layout, fragment)
                transaction.commit()
            }
        } else {
            currentFragment?.let {
                transaction.hide(it)
                transaction.show(fragment)
                transaction.commit()
            }
        }
        currentFragment = fragment
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setProfileTag(event: ProfileNewCouponEvent) {
        if (event.show) {
            // Child 0 of the bar is its menu view, and child 3 of that is the fourth item.
            val menuView = bottom_navigation.getChildAt(0) as? BottomNavigationMenuView
            val itemView = menuView?.getChildAt(3)
            // Any earlier badge is hidden first, so repeated show events leave a single badge.
            profileBadge?.hide(false)
            profileBadge = QBadgeView(this)
                    .bindTarget(itemView)
                    .setGravityOffset(8f, 0f, true)
                    .setBadgeBackgroundColor(Color.RED)
                    .setBadgeTextColor(Color.WHITE)
                    .setBadgeText("New")
        } else {
            // The badge is hidden and dropped only when it reports isShowShadow as true; otherwise
            // the reference is kept.
            if (profileBadge?.isShowShadow() == true) {
                profileBadge?.hide(true)
                profileBadge = null
            }
        }
    }

    private fun updateHomeBadge(open: Boolean) {
        if (open) {
            // Resetting Config.initialized means initBottomNavigation will not create this badge
            // again while the flag stays false.
            if (homeBadge?.isShowShadow() == true) {
                homeBadge?.hide(true)
                homeBadge = null
                Config.instance.initialized = false
            }
        } else {
            bottomNavMenuView = bottom_navigation.getChildAt(0) as? BottomNavigationMenuView
            // The badge goes on the third item, index 2 of the menu view.
            val itemView = bottomNavMenuView?.getChildAt(2)
            homeBadge = QBadgeView(this)
                    .bindTarget(itemView)
                    .setGravityOffset(8f, 0f, true)
                    .setBadgeBackgroundColor(Color.RED)
                    .setBadgeTextColor(Color.WHITE)
                    .setBadgeText("New")
        }
    }

    fun getBottomNavigation(): BottomNavigationView = bottom_navigation

    fun showOrderTab() {
        // setSelectedItemId runs the selection listener, which already switches to the order
        // fragment; the call below then stops at the identity check, and only does the switch when
        // the listener did not run.
        bottom_navigation.setSelectedItemId(R.id.menu_order)
        if (orderFragment == null) {
            orderFragment = OrderFragment()
        }
        orderFragment?.let { switchFragment(it) }
    }

    fun showDiscoverTab() {
        // Relies on the selection listener to create and show the discover fragment.
        bottom_navigation.setSelectedItemId(R.id.menu_discover)
    }
}
