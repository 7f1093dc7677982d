/*
 * Shows the free-delivery dish menu for one meal mode (lunch, dinner or night snack), with one tab
 * and one list fragment per dish type in a view pager. onCreate reads the route extras, applies
 * the meal-mode theme, registers for EventBus and calls initData, initView and initListeners, in
 * that order. The presenter's results come back through the View callbacks, which drive the cutoff
 * countdown, the header title and the empty-state dialog. mealMode, mAreaId and account are shared
 * by these steps. Switching meal mode, logging in or changing area relaunches this same route and
 * finishes the current instance instead of refreshing it in place.
 */
package com.ixrotix.hungrysd17.main.home.freedelivery

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.binioter.guideview.GuideBuilder
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent
import com.ixrotix.hungrysd17.event.NotAddShoppingEvent
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.main.home.freedelivery.adapter.FreeDeliveryPageAdapter
import com.ixrotix.hungrysd17.main.home.freedelivery.contract.FreeDeliveryContract
import com.ixrotix.hungrysd17.main.home.freedelivery.fragment.FreeDeliveryListFragment
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.ActivityUtils
import com.ixrotix.hungrysd17.utils.DateTimeFormatUtil
import com.ixrotix.hungrysd17.utils.InstallUtil
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.hungrysd17.view.guideview.component.GuideViewData
import com.ixrotix.hungrysd17.view.guideview.component.HungryCommonComponent
import com.ixrotix.repo.home.model.Dish
import com.ixrotix.repo.home.model.DishType
import com.ixrotix.repo.initdata.model.UserOrderDayDetail
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.order.model.OrderCutoff
import io.intercom.android.sdk.Intercom
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.activity_free_delivery.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/free_delivery")
class FreeDeliveryActivity : BaseFragmentActivity(), FreeDeliveryContract.View {
    /**
     * Acts only while the activity exists and is not finishing, then lets ShareStatusUtils decide
     * whether a dialog is needed for the current meal mode; its boolean result is ignored here.
     */
    override fun showEmpty() {
        if (activity != null) {
            if (!activity.isFinishing) {
                ShareStatusUtils.isMealModeOpenAndShowDialog(context, mealMode)
            }
        }
    }

    /**
     * Filled by ARouter inject from the "meal_mode" extra; if it is left empty, initData falls
     * back to MealModeUtils.getMealMode. The code branches on "LUNCH", "DINNER" and "NIGHTSNACK".
     */
    @Autowired(name = "meal_mode")
    @JvmField
    var mealMode: String = ""

    /**
     * Passed to DishType.fetchDishTypeList and forwarded on every relaunch of this route, so the
     * dish service type survives meal-mode switches.
     */
    @Autowired(name = "DishServiceType")
    @JvmField
    var dishServiceType: String = ""

    /**
     * Null when HungryAccountUtils has no account; it gates requestMealModeData and the
     * pickup-name label.
     */
    private var account: HungryAccount? = null
    /**
     * Empty until showUserOrderDayDetail runs; it feeds the header title and extractHungryUsTag.
     */
    private var week: String = ""
    private var mTabList = arrayListOf<String>()
    private var dishMap = HashMap<String, ArrayList<Dish>>()
    /**
     * Holds one fragment per tab, in the same order as mTabList.
     */
    private var fragments = arrayListOf<FreeDeliveryListFragment>()
    /**
     * Being lateinit, it must be assigned before onCreate reaches initData, which calls attachView
     * on it.
     */
    lateinit var mPresenter: FreeDeliveryContract.Presenter
    /**
     * Derived from mealMode in initData; onResume compares it with the current area to detect a
     * change.
     */
    lateinit var mAreaId: String
    /**
     * Page indexes reported through addNotEmptyPage; duplicates are not filtered, so a page
     * reported twice is picked twice as often.
     */
    private var notEmptyList = arrayListOf<Int>()

    /**
     * Created in initView and read for the initial badge total and for the dish ids posted when
     * ordering closes.
     */
    private var shoppingDishDao: ShoppingDishDao? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because the theme, the layout branches and initData all read
        // mealMode. The theme is applied before setContentView so the layout inflates with it.
        ARouter.getInstance().inject(this)
        MealModeUtils.applyFullTheme(activity, mealMode)
        this.setContentView(R.layout.activity_free_delivery)
        EventBus.getDefault().register(this)
        initData()
        initView()
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter and unregisters from EventBus, undoing the attachView and
        // register calls made during creation.
        mPresenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotAddShoppingDialogShow(event: NotAddShoppingEvent) {
        // Shows the popup only while the activity is alive, because it needs
        // supportFragmentManager.
        if (ActivityUtils.isActivityAlive(this)) {
            ShareStatusUtils.showPopup(event.type, mealMode, supportFragmentManager)
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted to the bottom bar so the guide runs after layout, when the target view has its
        // position. InstallUtil records that it has been shown, so it appears once.
        ll_free_delivery_bottom.post {
            if (!InstallUtil.isFreeDeliverySwitchBubbleShown(this)) {
                showSwitchGuideView()
                InstallUtil.setBubbleForFreeDeliverySwitchMealMode(this)
            }
        }

        // The first resume follows onCreate, which has already loaded everything, so the relaunch
        // checks and status fetch are skipped once.
        if (isFirstResume) {
            isFirstResume = false
            return
        }

        if (Config.loggedIn) {
            // The login flag is consumed here, then the screen reopens itself with the same extras
            // so the new instance rebuilds its state for the logged-in account.
            Config.loggedIn = false
            ARouter.getInstance().build("/app/free_delivery")
                    .withString("DishServiceType", dishServiceType)
                    .withString("meal_mode", mealMode)
                    .withTransition(R.anim.start_anim, R.anim.out_anim)
                    .navigation(this)
            finish()
        } else {
            val name = HungryAccountUtils.getPickupName(mealMode)
            val pickupAccount: HungryAccount? = HungryAccountUtils.getAccount()
            val lAreaId = HungryAccountUtils.getAreaIdByMealMode(mealMode)
            // Relaunches when the area for this meal mode differs from the one loaded, or when
            // there is no pickup name.
            if (lAreaId != mAreaId || name == null) {
                mAreaId = lAreaId
                account = pickupAccount
                ARouter.getInstance().build("/app/free_delivery")
                        .withString("DishServiceType", dishServiceType)
                        .withString("meal_mode", mealMode)
                        .withTransition(R.anim.start_anim, R.anim.out_anim)
                        .navigation(this)
                this@FreeDeliveryActivity.finish()
            }
        }
        // Runs on every resume after the first, including those that have just started a relaunch.
        mPresenter.fetchDeliveryStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShoppingCartNumberChange(event: DishNumberChangeEvent) {
        // 10001 resets the cart badge to zero
        if (event.changeCount != 10001) {
            // The badge text is treated as a running integer, for example "3" with changeCount -1
            // becomes "2".
            float_shopping_cart_number.text = (Integer.parseInt(float_shopping_cart_number.text.toString()) + event.changeCount).toString()
        } else {
            float_shopping_cart_number.text = "0"
        }
    }

    override fun showProgress() {
        showLoading()
    }

    override fun hideProgress() {
        dismissLoading()
    }

    private fun initData() {
        // Attached first so that the presenter's callbacks from the load calls below can reach
        // this view.
        mPresenter.attachView(this)

        if (TextUtils.isEmpty(mealMode)) {
            mealMode = MealModeUtils.getMealMode(activity)
        }

        mAreaId = HungryAccountUtils.getAreaIdByMealMode(mealMode)
        account = HungryAccountUtils.getAccount()

        mPresenter.loadFreeDeliveryInfo(mAreaId, mealMode)
        // Night snack mode requests no order cutoff, so it never gets a countdown.
        if ("NIGHTSNACK" != mealMode) {
            mPresenter.fetchOrderCutoffStatus(mAreaId, mealMode)
        }

        // Must follow the mAreaId assignment because every tab fragment is created with that area
        // id.
        setupTabs(DishType.fetchDishTypeList(mealMode, dishServiceType))
        if (account != null) {
            // With an account, loadFreeDeliveryInfo runs a second time, using the area id
            // HungryAccountUtils keeps for this meal mode.
            requestMealModeData()
        }
    }

    private fun initListeners() {
        header_back.setOnClickListener { onBackPressed() }

        ll_free_delivery_address.setOnClickListener {
            // Opens the address screen only when checkLoggedIn returns true.
            if (HungryAccountUtils.checkLoggedIn()) {
                ARouter.getInstance()
                        .build("/app/address")
                        .withString("meal_mode", mealMode)
                        .withTransition(R.anim.slide_in_bottom, R.anim.out_anim)
                        .navigation(activity)
            }
        }

        fl_free_delivery_search_layout.setOnClickListener {
            val searchFragment = ARouter.getInstance().build("/app/fragment/search_dish")
                    .withString("area_id", getAreaId())
                    .withBoolean("is_show_tabbar", false)
                    .withBoolean("is_vip", false)
                    .withString("meal_mode", mealMode)
                    .navigation() as? BaseDialogFragment
            // The safe cast leaves searchFragment null if navigation returns nothing or another
            // type, and then nothing is shown.
            searchFragment?.show(supportFragmentManager, "/app/fragment/search_dish")
        }

        float_shopping_cart.setOnClickListener {
            ARouter.getInstance()
                    .build("/app/shopping_cart")
                    .withString("meal_mode", mealMode)
                    .navigation()
        }

        float_customer_service.setOnClickListener { Intercom.client().displayMessenger() }


        tv_free_delivery_lunch_tab.setOnClickListener {
            // Switches only if the target mode is open; the mode is saved, then the route is
            // reopened for lunch and this instance finishes.
            if (ShareStatusUtils.isMealModeOpenAndShowDialog(context, "LUNCH")) {
                MealModeUtils.setMealMode(activity, "LUNCH")
                ARouter.getInstance().build("/app/free_delivery")
                        .withString("DishServiceType", dishServiceType)
                        .withString("meal_mode", "LUNCH")
                        .withTransition(R.anim.start_anim, R.anim.out_anim)
                        .navigation(this)
                finish()
            }
        }

        tv_free_delivery_dinner_tab.setOnClickListener {
            // Same switch flow as the lunch tab, targeting dinner.
            if (ShareStatusUtils.isMealModeOpenAndShowDialog(context, "DINNER")) {
                MealModeUtils.setMealMode(activity, "DINNER")
                ARouter.getInstance().build("/app/free_delivery")
                        .withString("DishServiceType", dishServiceType)
                        .withString("meal_mode", "DINNER")
                        .withTransition(R.anim.start_anim, R.anim.out_anim)
                        .navigation(this)
                finish()
            }
        }
    }


    /**
     * Lets onResume tell the resume right after creation apart from later returns to the screen.
     */
    private var isFirstResume: Boolean = true
    private fun initView() {
        header_toolbar.translationZ = 0F
        header_toolbar.elevation = 0F
        shoppingDishDao = ShoppingDishDao(context)
        // The badge starts from the DAO total; onShoppingCartNumberChange later adjusts it by
        // deltas.
        float_shopping_cart_number.text = shoppingDishDao?.totalCount.toString()
        // In lunch and dinner modes the image marks the current mode and the text tab offers the
        // other one as a switch. Night snack hides the bottom switcher and makes the header
        // transparent over its night background. Any other value leaves the layout defaults.
        when (mealMode) {
            "LUNCH" -> {
                free_delivery_status_bar.visibility = View.VISIBLE
                iv_free_delivery_lunch_tab.visibility = View.VISIBLE
                iv_free_delivery_dinner_tab.visibility = View.GONE
                tv_free_delivery_lunch_tab.visibility = View.GONE
                tv_free_delivery_dinner_tab.visibility = View.VISIBLE
            }
            "DINNER" -> {
                free_delivery_status_bar.visibility = View.VISIBLE
                iv_free_delivery_lunch_tab.visibility = View.GONE
                iv_free_delivery_dinner_tab.visibility = View.VISIBLE
                tv_free_delivery_lunch_tab.visibility = View.VISIBLE
                tv_free_delivery_dinner_tab.visibility = View.GONE
            }
            "NIGHTSNACK" -> {
                free_delivery_status_bar.visibility = View.INVISIBLE
                ll_free_delivery_bottom.visibility = View.GONE
                header_toolbar.setBackgroundResource(R.color.transparent)
                fl_free_delivery_search_layout.setBackgroundResource(R.color.transparent)
                tl_free_delivery_tablayout.setBackgroundResource(R.color.transparent)
                ll_free_delivery_address.setBackgroundResource(R.color.bg_page_transparent)
                iv_night_header_bg.visibility = View.VISIBLE
            }
        }
        val mealModeSlug = MealModeUtils.getMealModeSlug(mealMode)

        // A generic prompt is set first and is replaced below only when there is an account with a
        // non-empty pickup name.
        iv_free_delivery_address.text = getString(R.string.pick_up_at_please_select_spot, mealModeSlug)

        if (account != null) {
            val pickupName = HungryAccountUtils.getPickupName(mealMode)
            if (!TextUtils.isEmpty(pickupName)) {
                iv_free_delivery_address.text = "Pick up at - $pickupName"
            }
        }
    }

    /**
     * Second step of the first-run guide, highlighting the header title that holds the order date;
     * it is started from the switch guide's onDismiss.
     */
    private fun showCurrentOrderDayGuideView() {
        val builder = GuideBuilder()
        builder.setTargetView(header_title).setAlpha(150).setHighTargetPadding(10)
                .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    override fun onShown() {
                    }

                    override fun onDismiss() {
                    }
                })
        val component = HungryCommonComponent(
                GuideViewData(R.layout.layout_guide_view_downwards, 4,
                        32, -20, 0, "Here shows \n your order \n date."))
        builder.addComponent(component)
        val guide = builder.createGuide()
        guide.setShouldCheckLocInWindow(false)
        guide.show(this)
    }

    /**
     * First step of the first-run guide, highlighting the meal-mode switcher; dismissing it starts
     * showCurrentOrderDayGuideView.
     */
    private fun showSwitchGuideView() {
        val builder = GuideBuilder()
        builder.setTargetView(ll_free_delivery_bottom).setAlpha(150).setHighTargetPadding(10)
                .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    override fun onShown() {
                    }

                    override fun onDismiss() {
                        showCurrentOrderDayGuideView()
                    }
                })
        val component = HungryCommonComponent(
                GuideViewData(R.layout.layout_guide_view_upwards_align_left, 2, 32, 0,
                        0, "Switch, \n lunch & dinner,\nmeal mode"))
        builder.addComponent(component)
        val guide = builder.createGuide()
        guide.setShouldCheckLocInWindow(false)
        guide.show(this)
    }

    /**
     * Chooses the area id kept for the current meal mode; any other mode value requests nothing.
     */
    private fun requestMealModeData() {
        when (mealMode) {
            "LUNCH" -> mPresenter.loadFreeDeliveryInfo(HungryAccountUtils.lunchAreaId, "LUNCH")
            "DINNER" -> mPresenter.loadFreeDeliveryInfo(HungryAccountUtils.dinnerAreaId, "DINNER")
            "NIGHTSNACK" -> mPresenter.loadFreeDeliveryInfo(HungryAccountUtils.nightSnackAreaId, "NIGHTSNACK")
        }
    }

    /**
     * Turns a number of seconds into zero-padded HH:MM:SS. For example, 3725 gives hours 3725/3600
     * = 1 → "01", minutes (3725%3600)/60 = 2 → ":02" and seconds 125%60 = 5 → ":05", so
     * "01:02:05". Hours of 100 or more print with three digits.
     */
    private fun formatCountdown(lastTime: Long): String {
        var countdownText = if ((lastTime / 3600 < 10)) String.format("0%d", lastTime / 3600) else String.format("%d", lastTime / 3600)
        countdownText += if (((lastTime % 3600) / 60 < 10)) String.format(":0%d", (lastTime % 3600) / 60) else String.format(":%d", (lastTime % 3600) / 60)
        countdownText += if (((lastTime % 3600) % 60 < 10)) String.format(":0%d", (lastTime % 3600) % 60) else String.format(":%d", (lastTime % 3600) % 60)
        return countdownText
    }

    private fun updateCountdown(cutoff: OrderCutoff) {
        val primaryColor = HungryUiUtil.mealPrimaryColor(context, mealMode)
        val mealModeName = mealMode
        // Shows the raw mealMode value, not the display name.
        tv_countdown_end.text = mealModeName

        val countdownTimeStr = formatCountdown(cutoff.lastTime)

        // "BeforeCloseTime" means ordering is open and counting down to close; the other case
        // counts down to opening.
        if (cutoff.timeType == "BeforeCloseTime") {
            ll_countdown_layout.setBackgroundResource(R.drawable.bg_countdown_close)
            tv_countdown_start.setTextColor(context.getColor(R.color.white))
            tv_countdown_time.setTextColor(context.getColor(R.color.white))
            tv_countdown_end.setTextColor(context.getColor(R.color.white))

            val countdownText = "$countdownTimeStr hrs left to order "
            val spannable = SpannableString(countdownText)
            // Colors and enlarges just the leading time part, from index 0 to the length of the
            // formatted time.
            spannable.setSpan(ForegroundColorSpan(primaryColor),
                    0, countdownTimeStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(AbsoluteSizeSpan(Utils.dp2px(context, 20F)),
                    0, countdownTimeStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tv_countdown_time.text = spannable
        } else {
            ll_countdown_layout.setBackgroundResource(R.drawable.bg_countdown_open)
            tv_countdown_start.setTextColor(context.getColor(R.color.text_block))
            tv_countdown_time.setTextColor(context.getColor(R.color.text_block))
            tv_countdown_end.setTextColor(context.getColor(R.color.text_block))

            val countdownText = " will be open in $countdownTimeStr hrs "
            val spannable = SpannableString(countdownText)
            // Index 17 is where the time starts after the 17-character " will be open in ", and
            // length-5 drops the trailing " hrs ". For "01:02:05" the text is 30 characters long
            // and the span covers 17..25.
            spannable.setSpan(ForegroundColorSpan(primaryColor),
                    17, countdownText.length - 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(AbsoluteSizeSpan(Utils.dp2px(context, 20F)),
                    17, countdownText.length - 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tv_countdown_time.text = spannable
        }
        tv_countdown_time.gravity = Gravity.CENTER_VERTICAL
    }

    override fun showOrderCutoff(status: OrderCutoff) {
        // Starts only while the countdown is hidden and ordering has not closed, so a second timer
        // is not started while one is showing.
        if (ll_countdown_layout.visibility == View.GONE && status.timeType != "AfterCloseTime") {
            // Ticks once a second, at most five times, then hides the countdown
            var count = 5
            // Timer runs the task on its own thread with no initial delay and a 1000 ms period, so
            // view changes go through runOnUiThread.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // The sixth run, or a run that finds lastTime at zero, cancels the timer and
                    // hides the countdown.
                    if (status.lastTime == 0L || count == 0) {
                        timer.cancel()
                        runOnUiThread {
                            // Skips hiding when the view lookup returns null.
                            if (ll_countdown_layout == null) {
                                return@runOnUiThread
                            }
                            ll_countdown_layout.visibility = View.GONE
                        }
                        // When the time has run out, posts the 10001 reset event with the cart's
                        // dish ids, which sets the badge to "0" in onShoppingCartNumberChange.
                        if (status.lastTime == 0L) {
                            val dishIds = shoppingDishDao?.dishIds
                                    ?: ""
                            EventBus.getDefault().post(DishNumberChangeEvent(10001, dishIds))
                        }
                        return
                    }
                    --count
                    // Decrements lastTime on the OrderCutoff object passed in, not on a copy.
                    status.lastTime -= 1
                    runOnUiThread { updateCountdown(status) }
                }
            }, 0, 1000)
            ll_countdown_layout.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the header to "<week>'s <display name>". For example, a week of "Monday" gives
     * "Monday's " followed by the meal-mode display name.
     */
    override fun showUserOrderDayDetail(info: UserOrderDayDetail) {
        val mealModeName = MealModeUtils.getMealModeDisplayName(mealMode)
        week = info.week

        header_title.text = "$week's $mealModeName"
    }

    /**
     * Adds one tab per dish type, tagged with its index, and one fragment per type with the same
     * index. The pager adapter receives both lists, and the tab layout is then bound to the pager.
     */
    fun setupTabs(dishTypes: ArrayList<String>) {
        mTabList = dishTypes
        for (i in 0 until mTabList.size) {
            val tab = tl_free_delivery_tablayout.newTab()
            tab.setTag(i)
            tab.setText(mTabList[i])
            tl_free_delivery_tablayout.addTab(tab)
        }

        for (i in 0 until mTabList.size) {
            fragments.add(FreeDeliveryListFragment.newInstance(i, mAreaId, mTabList[i]))
        }

        val pagerAdapter = FreeDeliveryPageAdapter(supportFragmentManager, mTabList, fragments)
        vp_free_delivery.adapter = pagerAdapter
        tl_free_delivery_tablayout.setupWithViewPager(vp_free_delivery)
    }

    fun extractHungryUsTag(): String? {
        // Passes week, which stays empty until showUserOrderDayDetail has run.
        return DateTimeFormatUtil.getBillboardCutOffText(context, mealMode, week)
    }

    fun getAreaId(): String {
        return mAreaId
    }

    fun getFormattedMealMode(): String {
        return DateTimeFormatUtil.getBillboardPickTimeText(context, mealMode)
    }

    /**
     * Smooth-scrolls to a randomly chosen page from those reported as non-empty; does nothing if
     * none has been reported.
     */
    fun scrollToNotEmptyPage() {
        if (notEmptyList.size > 0) {
            val randomInt = Random().nextInt(notEmptyList.size)
            vp_free_delivery.setCurrentItem(notEmptyList[randomInt], true)
        }
    }

    /**
     * Records a page index for scrollToNotEmptyPage, appending without a check for duplicates.
     */
    fun addNotEmptyPage(index: Int) {
        notEmptyList.add(index)
    }
}
