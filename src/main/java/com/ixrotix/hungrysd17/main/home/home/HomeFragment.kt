/*
 * Runs the home screen for the current meal mode (lunch, dinner or night snack). onViewCreated
 * reads the meal mode, builds the dish and restaurant lists, wires click routes and then attaches
 * the presenter, which answers through the HomeContract.View callbacks. showAccount and
 * hideProgress both lead into showOrderDay. That method resolves the area id for the current mode
 * and starts the fetches for city, news, cutoff, dishes, ads, restaurants and user area; each
 * result lands in a show* callback that toggles a section and fills an adapter. The callbacks
 * share mealMode, areaId, initData and account. EventBus events keep the floating cart badge and
 * the dish rows in step with cart changes and with the cutoff countdown.
 */
package com.ixrotix.hungrysd17.main.home.home

import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.Intent

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.listener.OnItemClickListener
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.basic.util.LogUtils
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.common.Constants
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent
import com.ixrotix.hungrysd17.event.NotAddShoppingEvent
import com.ixrotix.hungrysd17.event.ProfileNewCouponEvent
import com.ixrotix.hungrysd17.main.base.BaseFragment
import com.ixrotix.hungrysd17.main.home.freedelivery.adapter.DishAdapter
import com.ixrotix.hungrysd17.main.home.home.adapter.HomeBodyAdapter
import com.ixrotix.hungrysd17.main.home.home.adapter.HomeRestaurantAdapter
import com.ixrotix.hungrysd17.main.home.home.contract.HomeContract
import com.ixrotix.hungrysd17.main.home.home.dialog.SelectAllCityDialogFragment
import com.ixrotix.hungrysd17.main.home.home.dialog.SelectCityDialogFragment
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.ActivityUtils
import com.ixrotix.hungrysd17.utils.InstallUtil
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.VersionUtils
import com.ixrotix.hungrysd17.utils.WebViewActivity
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.hungrysd17.view.ConvenientBannerUtils
import com.ixrotix.hungrysd17.view.guideview.component.GuideViewData
import com.ixrotix.hungrysd17.view.guideview.component.HungryCommonComponent
import com.ixrotix.hungrysd17.view.recyclerview.HorizontalSpacingItemDecoration
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.address.model.State
import com.ixrotix.repo.global.GlobalRepository
import com.ixrotix.repo.home.model.AdMob
import com.ixrotix.repo.home.model.Dish
import com.ixrotix.repo.home.model.New
import com.ixrotix.repo.initdata.model.Holiday
import com.ixrotix.repo.initdata.model.InitData
import com.ixrotix.repo.initdata.model.InitDataUpdate
import com.ixrotix.repo.login.model.GeoPoint
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.order.model.OrderCutoff
import com.ixrotix.repo.profile.model.Coupon
import com.ixrotix.repo.restaurant.model.Restaurant
import com.ixrotix.repo.updateData.model.UserUpdate
import com.jaeger.library.StatusBarUtil

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.Random
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

/**
 * Presenter-backed view. Fields set by one callback (initData, account, areaId) are read by later
 * ones, so the order in which the presenter calls back decides what each method sees.
 */
class HomeFragment : BaseFragment(), HomeContract.View, Injectable {

    /**
     * Injected before onViewCreated runs. initPresenter attaches this view to it, and onDestroy
     * detaches it.
     */
    @Inject
    lateinit var mHomePresenter: HomeContract.Presenter
    /**
     * Holds the last news id shown for lunch and for dinner, so showNews can skip a popup that was
     * already seen.
     */
    @Inject
    lateinit var globalRep: GlobalRepository

    /**
     * Created in initShoppingCart, so it stays null until showOrderDay has run once. The countdown
     * timer reads its dishIds through a null-safe call for that reason.
     */
    private var mShoppingDishDao: ShoppingDishDao? = null
    /**
     * Horizontal new-dish strip. Each click opens the dish detail using the dish's own meal mode.
     */
    private var newDishAdapter: DishAdapter? = null
    /**
     * Vertical hot-dish list, built with the meal mode read in onViewCreated.
     * onShoppingCartNumberChange refreshes its rows by dish id.
     */
    private var hotDishAdapter: HomeBodyAdapter? = null
    private var restaurantAdapter: HomeRestaurantAdapter? = null
    /**
     * Horizontal night-snack strip, fixed to the NIGHTSNACK mode whatever the current mode is.
     */
    private var nightSnackAdapter: DishAdapter? = null
    /**
     * Set by showInitData. currentHoliday, showState and hideProgress read it and do nothing with
     * it while it is still null.
     */
    private var initData: InitData? = null
    /**
     * Set by showAccount, or replaced in onResume when the area changes. While it is non-null,
     * showOrderDay also refreshes area dishes and reports notification status.
     */
    private var account: HungryAccount? = null
    private var geoPoint: GeoPoint? = null
    /**
     * Set once the update dialog has been shown, so later showOrderDay calls run the normal
     * fetches instead of returning early again.
     */
    private var isShowUpdate: Boolean = false

    /**
     * True only when a host activity exists and is finishing or destroyed. With no host activity
     * this is false, so callbacks guarded by it still go on to touch the view.
     */
    private val isActivityInvalid: Boolean
        get() = hostActivity != null && (hostActivity.isDestroyed || hostActivity.isFinishing)

    /**
     * Picks the holiday for the current area. For example, in lunch mode with area id A, it
     * returns the first entry in lunchHolidays whose areaId is A, or null if none match or
     * initData is not loaded.
     */
    private val currentHoliday: Holiday?
        get() {
            val currentAreaId = HungryAccountUtils.instance.getAreaIdByMealMode(
                MealModeUtils.instance.getMealMode(hostContext)
            )
            // Any mode that is not lunch, including night snack, reads the dinner holiday list.
            var holidays: List<Holiday>? =
                if (MealModeUtils.instance.isLunchMode(hostContext)) initData?.lunchHolidays else initData?.dinnerHolidays
            if (holidays != null) {
                for (h in holidays) {
                    if (currentAreaId == h.areaId) return h
                }
            }
            return null
        }

    /**
     * Only a default until onViewCreated replaces it with the stored mode. Navigation extras and
     * presenter calls read this field instead of asking MealModeUtils again.
     */
    private var mealMode: String = "LUNCH"
    /**
     * Starts from the configured lunch area. showOrderDay, hideProgress and onResume overwrite it
     * with the area for the current mode, and onResume compares against it to detect an area
     * change.
     */
    private var areaId: String? = Config.instance.lunchAreaId

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun clearViews() {}

    /**
     * Opens the address route for the current meal mode with a bottom slide-in transition, started
     * from the host activity.
     */
    private fun openAddressPicker() {
        ARouter.getInstance().build("/app/address")
            .withString("meal_mode", mealMode)
            .withTransition(R.anim.slide_in_bottom, R.anim.out_anim)
            .navigation(hostActivity)
    }

    private fun openGroupPage() {
        ARouter.getInstance().build("/app/group").navigation()
    }

    /**
     * Opens the market dish list only when the market is open for this meal mode; otherwise it
     * shows the temporarily-closed toast.
     */
    private fun openMarketPage() {
        if (HungryAccountUtils.instance.isMarketOpen(mealMode)) {
            ARouter.getInstance().build("/app/free_delivery")
                .withString("DishServiceType", "MarketDish")
                .withString("meal_mode", mealMode)
                .navigation()
        } else {
            showToast(getString(R.string.market_is_temporarily), R.drawable.ic_dialog_network)
        }
    }

    private fun openMealBusPage() {
        ARouter.getInstance().build("/app/free_delivery")
            .withString("DishServiceType", "MealBusDish")
            .withString("meal_mode", mealMode)
            .navigation()
    }

    /**
     * Night snack uses its own open check and always passes NIGHTSNACK as the mode, whatever
     * mealMode holds.
     */
    private fun openNightSnackPage() {
        if (HungryAccountUtils.instance.isNightSnackEnterNight) {
            ARouter.getInstance().build("/app/free_delivery")
                .withString(
                    "DishServiceType",
                    "NightSnackDish"
                )
                .withString("meal_mode", "NIGHTSNACK")
                .navigation()
        } else {
            showToast(
                R.string.night_snack_closed,
                R.drawable.ic_dialog_network
            )
        }
    }

    private fun openRestaurantList() {
        ARouter.getInstance().build("/app/restaurant_list").withString("meal_mode", mealMode).navigation()
    }

    private fun showCampusExpressNotice() {
        showToast(
            getString(R.string.campus_express_temporarily),
            R.drawable.ic_toast_shop_graphic
        )
    }

    /**
     * The bundle is always present when the fragment comes from newInstance. If no point was
     * stored, geoPoint stays null and hideProgress falls back to the city list.
     */
    private fun readArguments() {
        val arguments = arguments
        if (arguments != null) {
            geoPoint = arguments.getParcelable("main_current_geo_point")
        }
    }

    /**
     * geoPoint must be read before the presenter starts, because later callbacks (showMessage,
     * hideProgress) pass it back to the presenter.
     */
    private fun initPresenter() {
        readArguments()
        mHomePresenter.attachView(this)
        mHomePresenter.getUserOrderDayBaseOnArea()
        mHomePresenter.fetchBanners(MealModeUtils.instance.getMealMode(hostContext))
    }

    /**
     * Must run after initViews: the adapter listeners below are attached through null-safe calls,
     * so they would be skipped silently if the adapters were not built yet.
     */
    private fun bindClickListeners() {
        // The address picker opens only when checkLoggedIn returns true.
        requireView().findViewById<LinearLayout>(R.id.city_container).setOnClickListener {
            if (HungryAccountUtils.instance.checkLoggedIn()) {
                openAddressPicker()
            }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_home_header_search).setOnClickListener {
            openSearchDish(false)
        }
        // The same search dialog as the header search, but limited to new dishes.
        requireView().findViewById<ImageView>(R.id.iv_home_new_dish_all).setOnClickListener {
            openSearchDish(
                true
            )
        }
        // The icon, the label and the "all" arrow for the meal bus section all lead to the same
        // page. The night-snack views below follow the same pattern.
        requireView().findViewById<ImageView>(R.id.iv_home_freedelivry)
            .setOnClickListener { openMealBusPage() }
        requireView().findViewById<TextView>(R.id.tv_home_freedelivry)
            .setOnClickListener { openMealBusPage() }
        requireView().findViewById<ImageView>(R.id.iv_home_dish_all)
            .setOnClickListener { openMealBusPage() }
        requireView().findViewById<RelativeLayout>(R.id.rl_home_groupon)
            .setOnClickListener { openGroupPage() }
        requireView().findViewById<ImageView>(R.id.iv_home_nite_snack)
            .setOnClickListener { openNightSnackPage() }
        requireView().findViewById<TextView>(R.id.tv_home_nite_snack)
            .setOnClickListener { openNightSnackPage() }
        requireView().findViewById<ImageView>(R.id.iv_home_dish_night_all)
            .setOnClickListener { openNightSnackPage() }
        requireView().findViewById<RelativeLayout>(R.id.rl_home_market)
            .setOnClickListener { openMarketPage() }
        requireView().findViewById<LinearLayout>(R.id.rl_home_train)
            .setOnClickListener { showCampusExpressNotice() }
        requireView().findViewById<ImageView>(R.id.iv_home_restaurant_all)
            .setOnClickListener { openRestaurantList() }
        // Passes the meal mode read at click time, so a mode change made elsewhere is picked up
        // without rebuilding the listener.
        requireView().findViewById<FrameLayout>(R.id.fl_home_vip_menu)
            .setOnClickListener {
                ARouter.getInstance().build("/app/vip_menu")
                    .withString("meal_mode", MealModeUtils.instance.getMealMode(hostContext))
                    .navigation()
            }
        requireView().findViewById<ImageView>(R.id.iv_home_switch)
            .setOnClickListener { switchMeal() }
        requireView().findViewById<ImageView>(R.id.iv_home_empty_switch)
            .setOnClickListener { switchMeal() }
        requireView().findViewById<FrameLayout>(R.id.float_shopping_cart)
            .setOnClickListener {
                ARouter.getInstance().build("/app/shopping_cart")
                    .withString("meal_mode", MealModeUtils.instance.getMealMode(hostContext))
                    .navigation()
            }
        requireView().findViewById<ImageView>(R.id.float_customer_service)
            .setOnClickListener { Intercom.client().displayMessenger() }
        // Tapping the countdown banner hides it, but the timer keeps running until its own stop
        // condition.
        requireView().findViewById<LinearLayout>(R.id.ll_countdown_layout)
            .setOnClickListener {
                val countdownContainer = requireView().findViewById<LinearLayout>(R.id.ll_countdown_layout)
                if (countdownContainer.visibility == View.VISIBLE) {
                    val v = requireView().findViewById<LinearLayout>(R.id.ll_countdown_layout)
                    v.visibility = View.GONE
                }
            }

        // The dish is sent as JSON under "dish" together with the dish's own mealMode. A null item
        // at the position serializes as JSON null.
        newDishAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                val bean = newDishAdapter?.getItem(i)
                ARouter.getInstance().build("/app/dish_detail")
                    .withString("meal_mode", bean?.mealMode)
                    .withString("dish", Gson().toJson(bean))
                    .navigation()
            }
        })
        // Uses the adapter's meal mode instead of the dish's own, which is how it differs from the
        // new-dish listener.
        hotDishAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(p0: BaseQuickAdapter<*, *>?, p1: View?, p2: Int) {
                val bean = hotDishAdapter?.getItem(p2)
                ARouter.getInstance().build("/app/dish_detail")
                    .withString("meal_mode", hotDishAdapter?.getMealMode())
                    .withString("dish", Gson().toJson(bean))
                    .navigation()
            }
        })

        // Restaurants are passed as a Parcelable instead of JSON, with the fragment's current meal
        // mode.
        restaurantAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                val restaurant = restaurantAdapter?.getItem(i)
                ARouter.getInstance().build("/app/restaurant_details")
                    .withString("meal_mode", mealMode)
                    .withParcelable("restaurant", restaurant)
                    .navigation()
            }
        })
        nightSnackAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                val bean = nightSnackAdapter?.getItem(i)
                ARouter.getInstance().build("/app/dish_detail")
                    .withString("meal_mode", "NIGHTSNACK")
                    .withString("dish", Gson().toJson(bean))
                    .navigation()
            }
        })
    }

    /**
     * Called on every showOrderDay. It builds a new DAO each time and drops expired dishes before
     * counting, so the badge shows only dishes that are still valid.
     */
    private fun initShoppingCart() {
        mShoppingDishDao = ShoppingDishDao(hostContext)

        ShareStatusUtils.instance.removeExpiredDishes(hostContext)

        val floatCartNumber = requireView().findViewById<TextView>(R.id.float_shopping_cart_number)
        // The badge text must stay a plain integer: onShoppingCartNumberChange parses it back with
        // Integer.parseInt to apply deltas.
        floatCartNumber.text = mShoppingDishDao!!.totalCount.toString()
    }

    /**
     * Builds the four lists with empty data and sets up the header scroll behavior. It must run
     * after mealMode is set, because the hot-dish adapter keeps the mode passed in here.
     */
    private fun initViews() {
        val appBar = requireView().findViewById<AppBarLayout>(R.id.appbar_home_header)
        appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                LogUtils.log("appbar_home_header 偏移量：$verticalOffset")
                // An offset of -20 or lower means the app bar has scrolled up at least 20 px. The
                // status bar strip and search bar then get the solid color for lunch or dinner;
                // otherwise both go transparent and the strip is hidden.
                if (verticalOffset <= -20) {
                    val statusBar = requireView().findViewById<View>(R.id.home_status_bar)
                    statusBar.visibility = View.VISIBLE
                    val bgColorRes =
                        if (MealModeUtils.instance.isLunchMode(hostContext)) R.color.colorPrimary else R.color.colorDinnerPrimary
                    requireView().findViewById<LinearLayout>(R.id.fl_home_search_layout)
                        .setBackgroundResource(bgColorRes)
                    requireView().findViewById<View>(R.id.home_status_bar)
                        .setBackgroundResource(bgColorRes)
                } else {
                    val statusBar = requireView().findViewById<View>(R.id.home_status_bar)
                    statusBar.visibility = View.GONE
                    requireView().findViewById<View>(R.id.home_status_bar)
                        .setBackgroundResource(R.color.transparent)
                    requireView().findViewById<LinearLayout>(R.id.fl_home_search_layout)
                        .setBackgroundResource(R.color.transparent)
                }
            }
        })

        // The switch icon shows which mode is active: lunch gets the lunch image, and every other
        // mode gets the dinner image.
        if (MealModeUtils.instance.isLunchMode(hostContext)) {
            requireView().findViewById<ImageView>(R.id.iv_home_switch)
                .setImageResource(R.drawable.img_lunch_selected_home)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_home_switch)
                .setImageResource(R.drawable.img_dinner_selected_home)
        }

        // The new-dish adapter gets no fixed mode (null), unlike the night-snack adapter below.
        newDishAdapter = DishAdapter(hostContext, R.layout.item_dish, ArrayList(), null, false)
        val newDishView = requireView().findViewById<RecyclerView>(R.id.rlv_home_new_dish)
        newDishView.layoutManager = LinearLayoutManager(hostContext, RecyclerView.HORIZONTAL, false)
        // Adds the spacing decoration only when the RecyclerView has none, so running this setup
        // again does not stack spacing.
        if (requireView().findViewById<RecyclerView>(R.id.rlv_home_new_dish).itemDecorationCount <= 0) {
            requireView().findViewById<RecyclerView>(R.id.rlv_home_new_dish)
                .addItemDecoration(HorizontalSpacingItemDecoration(hostContext))
        }
        requireView().findViewById<RecyclerView>(R.id.rlv_home_new_dish).adapter = newDishAdapter

        hotDishAdapter = HomeBodyAdapter(hostContext, R.layout.item_home_hot, ArrayList(), mealMode)
        // The hot-dish and restaurant lists use the default vertical LinearLayoutManager, while
        // the two dish strips scroll horizontally.
        requireView().findViewById<RecyclerView>(R.id.rlv_home_hot).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rlv_home_hot).adapter = hotDishAdapter

        restaurantAdapter = HomeRestaurantAdapter(hostContext, R.layout.item_home_restaurant, ArrayList())
        requireView().findViewById<RecyclerView>(R.id.rlv_home_restaurant).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rlv_home_restaurant).adapter = restaurantAdapter

        nightSnackAdapter = DishAdapter(hostContext, R.layout.item_dish, ArrayList(), "NIGHTSNACK", false)
        requireView().findViewById<RecyclerView>(R.id.rlv_home_dish_night).layoutManager =
            LinearLayoutManager(hostContext, RecyclerView.HORIZONTAL, false)
        if (requireView().findViewById<RecyclerView>(R.id.rlv_home_dish_night).itemDecorationCount <= 0) {
            requireView().findViewById<RecyclerView>(R.id.rlv_home_dish_night)
                .addItemDecoration(HorizontalSpacingItemDecoration(hostContext))
        }
        requireView().findViewById<RecyclerView>(R.id.rlv_home_dish_night).adapter = nightSnackAdapter
    }

    override fun onNetError(netException: NetException) {}

    /**
     * Stored before handing the data to the presenter, so any view callback that follows and reads
     * initData finds it.
     */
    override fun showInitData(data: InitData) {
        initData = data
        mHomePresenter.loadInitData(data)
    }

    /**
     * Keeps the account, then pushes the coupon-alert flag to other screens: it is true only when
     * alert.coupon is true, so a missing alert or coupon posts false.
     */
    override fun showAccount(user: HungryAccount) {
        account = user
        EventBus.getDefault().post(ProfileNewCouponEvent(account?.alert?.coupon == true))
        // Identifies the user to Intercom by objectId. hideProgress registers an unidentified user
        // instead when it runs.
        val registration = Registration.create().withUserId(user.objectId)
        Intercom.client().registerIdentifiedUser(registration)
        // A loaded account leads into the same full refresh as hideProgress with a known area.
        showOrderDay()
    }

    /**
     * Shows each news item once per meal mode. The id is saved before the dialog opens, so a
     * second call with the same news returns at the id check.
     */
    override fun showNews(news: New) {
        // Unsupported areas get no news popup; the same guard also covers the coupon and holiday
        // popups.
        if (!mHomePresenter.isAreaSupported(mealMode)) return
        var newsId: String?
        if (MealModeUtils.instance.isLunchMode(hostContext)) {
            newsId = globalRep.getShowLunchNewsId()
        } else {
            newsId = globalRep.getShowDinnerNewsId()
        }
        if (newsId == news.id) return
        // Any mode that is not lunch saves into the dinner slot, matching how the stored id is
        // read above.
        if (MealModeUtils.instance.isLunchMode(hostContext)) {
            globalRep.saveShowLunchNewsId(news.id)
        } else {
            globalRep.saveShowDinnerNewsId(news.id)
        }
        // The route must resolve to a BaseDialogFragment; a hard cast is used here, unlike
        // openSearchDish.
        val dialogFragment = ARouter.getInstance().build("/app/fragment/popu_news")
            .withParcelable("news", news)
            .navigation() as BaseDialogFragment
        dialogFragment.show(childFragmentManager, "/app/fragment/popu_news")
    }

    /**
     * Only the first ad is used, for its medium image as the header background. The list must hold
     * at least one entry, because index 0 is read without a check.
     */
    override fun showPopupAds(datas: ArrayList<AdMob>) {
        if (isActivityInvalid) return
        val backgroundImg = requireView().findViewById<ImageView>(R.id.iv_home_header_background)
        var imageGroup = datas[0].imageGroup
        ImageUtils.loadWithResources(backgroundImg, imageGroup?.medium?.url)
    }

    override fun showCity(city: City) {
        requireView().findViewById<TextView>(R.id.city_name).text = city.name
    }

    /**
     * Collects the cities of initData whose state id matches. The picker opens only when at least
     * one city matches; with no initData or no cities nothing is shown.
     */
    override fun showState(state: State) {
        var list: ArrayList<City>? = null
        if (initData != null && initData!!.citys != null) {
            list = ArrayList()
            for (c in initData!!.citys!!) {
                if (c.state?.id == state.id) {
                    list.add(c)
                }
            }
        }
        if (list != null && list.size > 0) {
            showCitySelector(list)
        }
    }

    /**
     * Central refresh for the current area. A pending app update takes priority: if updates are
     * enabled, not yet shown, and the recommended version is newer than the installed one, only
     * the dialog is shown and every fetch below is skipped for this call.
     */
    override fun showOrderDay() {
        if (initData != null && initData!!.update != null) {
            if (initData!!.update!!.showAppUpdate && !isShowUpdate &&
                VersionUtils.compareVersions(initData!!.update!!.recommendedVersion, Utils.getVersionName(hostContext)) > 0
            ) {
                showUpdateDialog(initData!!.update!!)
                // Set before returning, so the next showOrderDay call runs the full refresh even
                // though the dialog was already shown.
                isShowUpdate = true
                return
            }
        }

        // Re-read on each call so the fetches below use the area that belongs to the current meal
        // mode.
        areaId =
            HungryAccountUtils.instance.getAreaIdByMealMode(MealModeUtils.instance.getMealMode(hostContext))
        mHomePresenter.fetchCityByName(areaId)
        mHomePresenter.fetchNewsMessage(areaId)
        mHomePresenter.fetchOrderCutoffStatus(areaId, mealMode)
        // These popups and labels are re-evaluated on every refresh, so each one reads the current
        // area and mode state.
        showFirstOrderCoupon()
        showHolidayPopup(currentHoliday)
        updateNightSnackLabel()
        updateMarketLabel()
        updateVipMenu()
        updateTrainVisibility()
        updateCityName()

        // nextInt(100) yields 0 to 99. With no valid token, the account is fetched only when the
        // value is below 40, roughly 40 of every 100 calls; with a valid token it is always
        // fetched for supported areas.
        val randomNum: Int = Random().nextInt(100)
        if (Config.instance.tokenValid || randomNum < 40) {
            if (mHomePresenter.isAreaSupported(mealMode)) {
                mHomePresenter.fetchUserAccount(areaId)
            }
        }

        // New dishes are requested for all three areas at once, not only the current one; ads take
        // the current area plus the night-snack area.
        mHomePresenter.fetchHomeNewDishes(
            HungryAccountUtils.instance.lunchAreaId,
            HungryAccountUtils.instance.dinnerAreaId,
            HungryAccountUtils.instance.nightSnackAreaId
        )
        mHomePresenter.fetchHomeAds(
            areaId,
            HungryAccountUtils.instance.nightSnackAreaId,
            mealMode
        )
        mHomePresenter.fetchHotRestaurants(areaId, mealMode)
        mHomePresenter.fetchAdMobs(areaId)
        mHomePresenter.fetchAreaDishes(areaId)
        mHomePresenter.fetchUserArea(areaId)
        initShoppingCart()
        ShareStatusUtils.instance.checkVendorCutOff(hostContext)

        // Runs only once an account is known. It sends the current notification permission state
        // as the only non-null field of UserUpdate.
        if (account != null) {
            refreshHomeDishes()
            val status = NotificationManagerCompat.from(hostContext).areNotificationsEnabled()
            val update = UserUpdate(null, null, null, null, null, status, null)
            mHomePresenter.updateUserOpen(update)
        }

        // The valid-token flag is cleared after one refresh in a supported area, so later calls go
        // back to the random 40 percent gate above and to the random check in
        // showFirstOrderCoupon.
        if (mHomePresenter.isAreaSupported(mealMode)) {
            Config.instance.tokenValid = false
        }
    }

    /**
     * A non-empty list shows the meal bus section and fills the hot list. An empty list hides that
     * section and shows the empty message, filled with the normalized meal mode name.
     */
    override fun showHomeDishes(datas: ArrayList<Dish>) {
        if (isActivityInvalid) return
        if (datas.size > 0) {
            val vipDishesView = requireView().findViewById<LinearLayout>(R.id.ll_home_meal_bus)
            vipDishesView.visibility = View.VISIBLE
            val emptyListView = requireView().findViewById<LinearLayout>(R.id.ll_home_empty_list)
            emptyListView.visibility = View.GONE
            hotDishAdapter?.setNewData(datas)
            // Marks loading as finished, since the whole list arrives in one response.
            hotDishAdapter?.loadMoreEnd()
        } else {
            val vipDishesView = requireView().findViewById<LinearLayout>(R.id.ll_home_meal_bus)
            vipDishesView.visibility = View.GONE
            val emptyListView = requireView().findViewById<LinearLayout>(R.id.ll_home_empty_list)
            emptyListView.visibility = View.VISIBLE
            val emptyListMessage = requireView().findViewById<TextView>(R.id.tv_home_empty_list)
            emptyListMessage.text = getString(
                R.string.home_dish_empty_message,
                MealModeUtils.instance.normalizeMealMode(mealMode)
            )
        }
    }

    /**
     * Shows the loading indicator and sets a placeholder layout as the empty view of the hot-dish
     * list.
     */
    override fun onHotDishesEmpty() {
        showLoading()
        hotDishAdapter?.setEmptyView(R.layout.lay_dish_list_vertical_default, requireView().findViewById<RecyclerView>(R.id.rlv_home_hot))
    }

    /**
     * The banner is made visible and rebuilt only for a non-empty list. An empty list leaves its
     * current visibility unchanged.
     */
    override fun showTopAds(datas: ArrayList<AdMob>) {
        if (isActivityInvalid) return
        if (datas.size > 0) {
            val adsView = requireView().findViewById<RelativeLayout>(R.id.vp_meal_bus)
            adsView.visibility = View.VISIBLE
            val conVp = requireView().findViewById<ConvenientBanner<AdMob>>(R.id.vp_meal_bus)
            val cbUtils = ConvenientBannerUtils(conVp)
            // Click positions index back into the same list passed to init, so datas must not be
            // changed after this call.
            cbUtils.init(datas, true, object : OnItemClickListener {
                override fun onItemClick(i: Int) {
                    handleAdClick(datas[i])
                }
            })
        }
    }

    /**
     * Same flow as showTopAds, applied to the second banner slot.
     */
    override fun showBannerAds(datas: ArrayList<AdMob>) {
        if (isActivityInvalid) return
        if (datas.size > 0) {
            val adsView = requireView().findViewById<RelativeLayout>(R.id.vp_banner_ad)
            adsView.visibility = View.VISIBLE
            val conVp = requireView().findViewById<ConvenientBanner<AdMob>>(R.id.vp_banner_ad)
            val cbUtils = ConvenientBannerUtils(conVp)
            cbUtils.init(datas, true, object : OnItemClickListener {
                override fun onItemClick(i: Int) {
                    handleAdClick(datas[i])
                }
            })
        }
    }

    /**
     * Opens the full-screen ad activity from the host context with the start/out animation pair.
     */
    override fun showAdMob(admob: AdMob) {
        if (isActivityInvalid) return
        ARouter.getInstance().build("/app/full_screen_ad")
            .withParcelable("admob", admob)
            .withTransition(R.anim.start_anim, R.anim.out_anim)
            .navigation(hostContext)
    }

    private fun handleAdClick(admob: AdMob) {
        val url = admob.destinationURL
        if (TextUtils.isEmpty(url)) return
        if (url?.startsWith("hungryus://") == true) {
            val linkUri = Uri.parse(url)
            val restaurantId = linkUri.getQueryParameter("restaurantId")
            val dialogFragment = ARouter.getInstance().build("/app/fragment/restaurant_info")
                .withString("restaurant_id", restaurantId).navigation() as BaseDialogFragment
            dialogFragment.show(childFragmentManager, "/app/fragment/restaurant_info")
        } else {
            val intent = Intent(context, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("URL", url)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Starts the countdown only when the banner is hidden and the time type is not AfterCloseTime,
     * so a banner that is already visible never gets a second timer.
     */
    override fun showOrderCutoff(status: OrderCutoff) {
        val llCountdown = requireView().findViewById<LinearLayout>(R.id.ll_countdown_layout)
        if (llCountdown.visibility == View.GONE && status.timeType != "AfterCloseTime") {
            // Refresh the countdown once per second for a few ticks, then hide it again
            var secondCountdown = 5
            // java.util.Timer runs the task on its own background thread. Every view change is
            // therefore posted through runOnUiThread, while status.lastTime is changed directly on
            // the timer thread.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // The timer thread can still fire after the fragment is detached. This check
                    // stops the timer and keeps requireActivity() and requireView() from being
                    // reached while it is not added.
                    if (!isAdded) {
                        timer.cancel()
                        return
                    }
                    // With secondCountdown at 5 and a period of 1000 ms, ticks one to five each
                    // take a second off lastTime and redraw the banner; the sixth tick, about five
                    // seconds in, finds 0 and hides it. Reaching lastTime 0 first ends it early.
                    if (status.lastTime == 0L || secondCountdown == 0) {
                        timer.cancel()
                        requireActivity().runOnUiThread {
                            val layout = view?.findViewById<LinearLayout>(R.id.ll_countdown_layout)
                            if (layout != null) {
                                layout.visibility = View.GONE
                            }
                        }
                        // When the cutoff time itself runs out, the cart is signaled with change
                        // count 10001 and the stored dish ids. onShoppingCartNumberChange treats
                        // that count as a reset of the badge to 0.
                        if (status.lastTime == 0L) {
                            val ids = mShoppingDishDao?.dishIds ?: ""
                            EventBus.getDefault().post(
                                DishNumberChangeEvent(
                                    10001,
                                    ids
                                )
                            )
                        }
                    } else {
                        // Both counters move together, so the banner shows lastTime going down one
                        // second per tick.
                        secondCountdown--
                        status.lastTime -= 1
                        requireActivity().runOnUiThread {
                            updateCountdown(status)
                        }
                    }
                }
            }, 0, 1000)
            // Set after scheduling. The first tick has zero delay but posts to the UI thread, so
            // it draws after this line makes the banner visible.
            llCountdown.visibility = View.VISIBLE
        }
    }

    /**
     * Returns at once when the fragment is not added, because a posted tick can still arrive after
     * detach.
     */
    private fun updateCountdown(cutoff: OrderCutoff) {
        if (!isAdded) {
            return
        }
        var countdownEndString: String?
        val colorPrimary: Int
        if (MealModeUtils.instance.isLunchMode(hostContext)) {
            colorPrimary = ContextCompat.getColor(hostContext, R.color.colorPrimary)
            countdownEndString = getString(R.string.countdown_lunch_end)
        } else {
            colorPrimary = ContextCompat.getColor(hostContext, R.color.colorDinnerPrimary)
            countdownEndString = getString(R.string.countdown_dinner_end)
        }
        requireView().findViewById<TextView>(R.id.tv_countdown_end).text = countdownEndString
        val timeStr: String = formatCountdown(cutoff.lastTime)
        // BeforeCloseTime shows white text on the close background as "HH:MM:SS hrs left to order
        // ". Every other type shows dark text on the open background as " will be open in HH:MM:SS
        // hrs ". In both, only the time part is colored and set to 20dp.
        if (cutoff.timeType == "BeforeCloseTime") {
            requireView().findViewById<LinearLayout>(R.id.ll_countdown_layout).setBackgroundResource(R.drawable.bg_countdown_close)
            requireView().findViewById<TextView>(R.id.tv_countdown_start).setTextColor(hostContext.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.tv_countdown_time).setTextColor(hostContext.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.tv_countdown_end).setTextColor(hostContext.getColor(R.color.white))
            // The span runs from 0 to timeStr.length. For "01:02:05" that is characters 0 to 8, so
            // " hrs left to order " stays in the default style.
            val countdownStr = "$timeStr hrs left to order "
            val countdownSpan = SpannableString(countdownStr)
            countdownSpan.setSpan(
                ForegroundColorSpan(colorPrimary), 0, timeStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            countdownSpan.setSpan(
                AbsoluteSizeSpan(Utils.dp2px(hostContext, 20f)),
                0, timeStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            requireView().findViewById<TextView>(R.id.tv_countdown_time).text = countdownSpan
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_countdown_layout).setBackgroundResource(R.drawable.bg_countdown_open)
            requireView().findViewById<TextView>(R.id.tv_countdown_start).setTextColor(hostContext.getColor(R.color.text_block))
            requireView().findViewById<TextView>(R.id.tv_countdown_time).setTextColor(hostContext.getColor(R.color.text_block))
            requireView().findViewById<TextView>(R.id.tv_countdown_end).setTextColor(hostContext.getColor(R.color.text_block))
            // Index 17 is the length of " will be open in ", and length minus 5 drops " hrs ". For
            // "01:02:05" the string is 30 characters long, so the span covers 17 to 25, exactly
            // the time.
            val openStr = " will be open in $timeStr hrs "
            val openSpan = SpannableString(openStr)
            openSpan.setSpan(
                ForegroundColorSpan(colorPrimary),
                17,
                openStr.length - 5,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            openSpan.setSpan(
                AbsoluteSizeSpan(Utils.dp2px(hostContext, 20f)),
                17,
                openStr.length - 5,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            requireView().findViewById<TextView>(R.id.tv_countdown_time).text = openSpan
        }
        requireView().findViewById<TextView>(R.id.tv_countdown_time).gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Turns a number of seconds into H:MM:SS with each part padded to two digits. For example,
     * 3725 gives hours 1 → "01", a remainder of 125 gives minutes 2 → ":02", and seconds 5 →
     * ":05", so the result is "01:02:05". Hours of 100 or more print all their digits.
     */
    private fun formatCountdown(lastTime: Long): String {
        var remaining = lastTime
        val h = remaining / 3600
        var timeStr = if (h < 10) {
            String.format("0%d", h)
        } else {
            String.format("%d", h)
        }
        remaining %= 3600
        timeStr += if (remaining / 60 < 10) {
            String.format(":0%d", remaining / 60)
        } else {
            String.format(":%d", remaining / 60)
        }
        remaining %= 60
        timeStr += if (remaining < 10) {
            String.format(":0%d", remaining)
        } else {
            String.format(":%d", remaining)
        }
        return timeStr
    }

    /**
     * Passes the city id back to the presenter together with the current mode and the launch geo
     * point, so the presenter can resolve an area from the user's coordinates.
     */
    override fun showMessage(cityId: String) {
        mHomePresenter.getAreaBaseOnUserCoordinate(cityId, mealMode, geoPoint)
    }

    /**
     * Dismissing the picker sets isPending and calls onResume directly, which shows the discover
     * guide once and marks the discover bubble.
     */
    override fun showCitySelector(cities: List<City>) {
        val dialog = SelectCityDialogFragment.newInstance(
            cities,
            MealModeUtils.instance.isLunchMode(hostContext)
        )
        dialog.show(childFragmentManager, "tag_select_city_dialog")
        dialog.setDismissListener {
            isPending = true
            onResume()
        }
    }

    /**
     * A non-empty list shows the restaurant section and fills it; an empty list hides the whole
     * section.
     */
    override fun showHotRestaurants(datas: ArrayList<Restaurant>) {
        if (isActivityInvalid) return
        if (datas.size > 0) {
            val restaurantView = requireView().findViewById<LinearLayout>(R.id.ll_home_restaurant)
            restaurantView.visibility = View.VISIBLE
            restaurantAdapter?.setNewData(datas)
            restaurantAdapter?.loadMoreEnd()
        } else {
            val restaurantView = requireView().findViewById<LinearLayout>(R.id.ll_home_restaurant)
            restaurantView.visibility = View.GONE
        }
    }

    /**
     * The dividing line and the new-dish section are shown or hidden together.
     */
    override fun showNewDishes(datas: ArrayList<Dish>) {
        if (isActivityInvalid) return
        if (datas.size > 0) {
            requireView().findViewById<View>(R.id.ll_home_new_dish_dividing_line).visibility = View.VISIBLE
            val newDishView = requireView().findViewById<LinearLayout>(R.id.ll_home_new_dish)
            newDishView.visibility = View.VISIBLE
            newDishAdapter?.setNewData(datas)
            newDishAdapter?.loadMoreEnd()
        } else {
            requireView().findViewById<View>(R.id.ll_home_new_dish_dividing_line).visibility = View.GONE
            val newDishView = requireView().findViewById<LinearLayout>(R.id.ll_home_new_dish)
            newDishView.visibility = View.GONE
        }
    }

    /**
     * Fills the night-snack strip, or hides its section when the list is empty.
     */
    override fun showPopularDishes(datas: ArrayList<Dish>) {
        if (datas.size > 0) {
            val snackView = requireView().findViewById<LinearLayout>(R.id.ll_home_nite_snack)
            snackView.visibility = View.VISIBLE
            nightSnackAdapter?.setNewData(datas)
            nightSnackAdapter?.loadMoreEnd()
        } else {
            val snackView = requireView().findViewById<LinearLayout>(R.id.ll_home_nite_snack)
            snackView.visibility = View.GONE
        }
    }

    override fun hideLoading() = dismissLoading()

    /**
     * Called once the presenter is done loading without an identified user. With no area for the
     * current mode, it tries the launch coordinates, then falls back to listing every known city;
     * with an area, it runs the normal refresh.
     */
    override fun hideProgress() {
        Intercom.client().registerUnidentifiedUser()

        areaId = HungryAccountUtils.instance.getAreaIdByMealMode(
            MealModeUtils.instance.getMealMode(hostContext)
        )
        if (TextUtils.isEmpty(areaId)) {
            // The coordinates are used only when both latitude and longitude are non-zero. A point
            // of exactly 0,0 is treated as having no location.
            if (geoPoint != null && geoPoint!!.latitude != 0.0
                && (geoPoint == null || geoPoint!!.longitude != 0.0)
            ) {
                mHomePresenter.getUserStateBaseOnCoordinate(geoPoint!!)
            } else {
                // If initData or its city list is still null here, no dialog appears and the area
                // stays empty.
                if (initData != null) {
                    if (initData!!.citys != null) {
                        showAllCityDialog(initData!!.citys!!)
                    }
                }
            }
        } else {
            showOrderDay()
        }
    }

    override fun onServerError(serverException: ServerException) {
        HungryError.instance.showServerError(hostContext, serverException)
    }

    /**
     * This detaches the presenter, so late callbacks do not reach this view.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHomePresenter.detachView()
    }

    /**
     * This undoes the EventBus registration from onViewCreated, so a recreated view registers
     * again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Restores dark status bar mode each time the fragment becomes visible again, but only while
     * it is still added.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isAdded) {
            StatusBarUtil.setDarkMode(hostActivity)
        }
    }

    /**
     * Delivered on the main thread. The popup is shown only while the host activity is alive,
     * using the type and meal mode carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotAddShoppingDialogShow(event: NotAddShoppingEvent) {
        if (ActivityUtils.isActivityAlive(activity)) {
            val adsType = event.type
            val mealMode = event.mealMode
            ShareStatusUtils.instance.showPopup(adsType, mealMode, childFragmentManager)
        }
    }

    /**
     * Decides whether to offer the first-order coupon. With a valid token and no account it always
     * goes ahead. In every other case, nextInt(100) must be below 30 (about 30 in 100) and the
     * account's order count must be zero or missing.
     */
    override fun showFirstOrderCoupon() {
        if (!mHomePresenter.isAreaSupported(mealMode)) return
        if (!Config.instance.tokenValid || account != null) {
            val randomPop: Int = Random().nextInt(100)
            if (randomPop >= 30 || (account?.orderOfNumber ?: 0) != 0) {
                return
            }
        }
        // The coupon is built from the current area's promotion and appears only when the
        // first-order promotion is enabled there.
        val areaPromotionInfo =
            HungryAccountUtils.instance.getAreaByMealMode(MealModeUtils.instance.getMealMode(hostContext))
                .promotion
        if (areaPromotionInfo.firstOrderPromotionEnable) {
            val couponMap = Coupon(
                "",
                areaPromotionInfo.firstOrderDiscount,
                areaPromotionInfo.firstOrderRate,
                areaPromotionInfo.firstOrderMinPayment,
                areaPromotionInfo.firstOrderMaxDiscount,
                true,
                null,
                "available",
                null,
                ""
            )
            val dialogFragment = ARouter.getInstance().build("/app/fragment/first_order_coupon")
                .withParcelable("coupon", couponMap)
                .navigation() as BaseDialogFragment
            dialogFragment.show(childFragmentManager, "/app/fragment/first_order_coupon")
        }
    }

    /**
     * A holiday marked for display is stored in Config and shown. One not marked for display
     * clears Config.holiday. A null holiday leaves Config unchanged.
     */
    override fun showHolidayPopup(holiday: Holiday?) {
        if (!mHomePresenter.isAreaSupported(mealMode)) return
        if (holiday != null) {
            if (holiday.isShow) {
                Config.instance.holiday = holiday
                val holidayDialogFragment = ARouter.getInstance().build("/app/fragment/popu_holiday")
                    .withParcelable("holiday", holiday)
                    .navigation() as BaseDialogFragment
                holidayDialogFragment.show(childFragmentManager, "/app/fragment/popu_holiday")
            } else {
                Config.instance.holiday = null
            }
        }
    }

    /**
     * Checks the version again, so a direct call with a version not newer than the installed one
     * does nothing.
     */
    override fun showUpdateDialog(update: InitDataUpdate) {
        if (VersionUtils.compareVersions(update.recommendedVersion, Utils.getVersionName(hostContext)) <= 0) {
            return
        }
        val updateDialogFragment = ARouter.getInstance().build("/app/fragment/popu_update_app")
            .withParcelable("update", update)
            .navigation() as BaseDialogFragment
        // The dialog cannot be dismissed by back press or an outside tap. Its dismiss listener
        // requests the banners again for the current mode.
        updateDialogFragment.isCancelable = false
        updateDialogFragment.show(childFragmentManager, "/app/fragment/popu_update_app")
        updateDialogFragment.setDismissListener {
            mHomePresenter.fetchBanners(MealModeUtils.instance.getMealMode(hostContext))
        }
    }

    /**
     * Highlights the discover item in the host's bottom navigation. Tapping the guide component
     * dismisses it, and the dismiss callback switches the host to the discover tab. The host
     * activity must be a MainActivity, because it is hard-cast.
     */
    private fun showDiscoverGuide() {
        val builder = GuideBuilder()
        builder.setTargetView(
            (activity as MainActivity).getBottomNavigation().findViewById(R.id.menu_discover)
        )
        builder.setAlpha(150)
        builder.setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {}

            override fun onDismiss() {
                (activity as MainActivity).showDiscoverTab()
            }
        })
        val item = GuideViewData(
            R.layout.layout_guide_view_upwards_align_left,
            2,
            32,
            -10,
            0,
            "Totials, \n Events,\nand more"
        ) {
            // Reads the guide field when the callback fires, by which time createGuide below has
            // assigned it.
            guide?.dismiss()
        }
        builder.addComponent(HungryCommonComponent(item))
        guide = builder.createGuide()
        guide?.setShouldCheckLocInWindow(false)
        guide?.show(activity)
    }

    /**
     * Uses a soft cast and shows the dialog on the parent fragment manager, so it is skipped when
     * the route yields no dialog or the fragment has no manager.
     */
    private fun showPopuOrderArrived() {
        val dialogFragment = ARouter.getInstance().build("/app/fragment/popu_order_arrived")
            .navigation() as? BaseDialogFragment
        val fm = this.fragmentManager
        if (fm != null && dialogFragment != null) {
            dialogFragment.show(fm, "/app/fragment/popu_order_arrived")
        }
    }

    /**
     * The first resume only clears isFirstResume, because onViewCreated has already started
     * loading. On later resumes, a fresh login clears the login flag and refetches cutoff and
     * banners; otherwise the banners are refetched only if the area for the meal mode has changed.
     */
    override fun onResume() {
        super.onResume()
        if (!isFirstResume) {
            if (Config.instance.loggedIn) {
                Config.instance.loggedIn = false
                mHomePresenter.fetchOrderCutoffStatus(areaId, mealMode)
                mHomePresenter.fetchBanners(MealModeUtils.instance.getMealMode(hostContext))
            } else {
                val latestAccount: HungryAccount? = HungryAccountUtils.instance.getAccount()
                val latestAreaId: String? = HungryAccountUtils.instance.getAreaIdByMealMode(mealMode)
                // When the area changes, both areaId and account are replaced with the latest
                // stored values before banners are requested again.
                if (latestAreaId != areaId) {
                    this.areaId = latestAreaId
                    this.account = latestAccount
                    mHomePresenter.fetchBanners(MealModeUtils.instance.getMealMode(hostContext))
                }
            }
        } else {
            isFirstResume = false
        }
        // Shows the order-arrived popup once: the global flag is cleared right after the popup is
        // shown.
        if (Constants.INSTANCE.isEnabled) {
            this.showPopuOrderArrived()
            Constants.INSTANCE.isEnabled = false
        }
        // Set by the city dialogs' dismiss listeners. The discover guide and bubble run once per
        // dismissal, then the flag resets.
        if (isPending) {
            showDiscoverGuide()
            InstallUtil.instance.setBubbleForDiscover(hostContext)
            isPending = false
        }
    }

    /**
     * Consumed by onResume; stays false until a city dialog is dismissed.
     */
    private var isPending = false
    /**
     * Kept so the guide component's click callback can dismiss the guide that showDiscoverGuide
     * created.
     */
    private var guide: Guide? = null
    /**
     * Lets onResume tell the resume right after creation apart from returns to this screen.
     */
    private var isFirstResume = true

    /**
     * Delivered on the main thread. It adjusts the badge by changeCount, or resets it to 0 for the
     * special count 10001, then refreshes the dish rows named in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShoppingCartNumberChange(event: DishNumberChangeEvent) {
        if (event.changeCount != 10001) {
            val cartNumber = requireView().findViewById<TextView>(R.id.float_shopping_cart_number)
            // Reads back the number written by initShoppingCart or by an earlier event, then adds
            // the delta. For example, "3" plus -1 shows "2".
            var cartNumberValue = Integer.parseInt(cartNumber.text.toString())
            cartNumberValue += event.changeCount
            val v = requireView().findViewById<TextView>(R.id.float_shopping_cart_number)
            v.text = cartNumberValue.toString()
        } else {
            requireView().findViewById<TextView>(R.id.float_shopping_cart_number).text = "0"
        }
        // An empty id string means only the badge changes and no list rows are redrawn.
        if (TextUtils.isEmpty(event.dishIdArray)) {
            return
        }
        if (hotDishAdapter != null) {
            val dishes = hotDishAdapter!!.getData()
            if (dishes != null) {
                val dislCount = dishes.size
                for (i in 0 until dislCount) {
                    val dish = dishes[i] as Dish
                    // The test is a substring check on the id string, so each row whose dish id
                    // appears anywhere in dishIdArray is redrawn. A dish with a null id throws
                    // here.
                    if (event.dishIdArray.contains(dish.id!!)) {
                        hotDishAdapter!!.notifyItemChanged(i)
                    }
                }
            }
        }
        if (nightSnackAdapter != null) {
            val dishes = nightSnackAdapter!!.getData()
            if (dishes != null) {
                val dislCount = dishes.size
                for (i in 0 until dislCount) {
                    val dish = dishes[i] as Dish
                    if (event.dishIdArray.contains(dish.id!!)) {
                        nightSnackAdapter!!.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * The order matters: register for events, read the meal mode, build the adapters, attach their
     * listeners, then start the presenter so its callbacks find the views and adapters ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        mealMode = MealModeUtils.instance.getMealMode(hostContext)
        initViews()
        bindClickListeners()
        initPresenter()
    }

    /**
     * The label image is shown when isMarketOpen is false for this mode and hidden (space kept)
     * when it is true.
     */
    private fun updateMarketLabel() {
        requireView().findViewById<ImageView>(R.id.iv_home_market_open_label).visibility =
            if (HungryAccountUtils.instance.isMarketOpen(mealMode)) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Opens the dish search dialog with the tab bar on and VIP off; isShowNewDish limits the
     * results to new dishes. A route that does not resolve to a BaseDialogFragment is skipped.
     */
    private fun openSearchDish(isShowNewDish: Boolean) {
        val dialogFragment = ARouter.getInstance().build("/app/fragment/search_dish")
            .withBoolean("is_show_tabbar", true)
            .withBoolean("is_vip", false)
            .withBoolean("is_only_show_new", isShowNewDish)
            .withString("meal_mode", mealMode)
            .navigation() as? BaseDialogFragment
        dialogFragment?.show(childFragmentManager, "/app/fragment/search_dish")
    }

    /**
     * Shown only when night snack is open and not closed right now; otherwise it is INVISIBLE, so
     * the layout keeps its space.
     */
    private fun updateNightSnackLabel() {
        val label = requireView().findViewById<ImageView>(R.id.iv_home_nite_snack_open_label)
        label.visibility =
            if (HungryAccountUtils.instance.isNightSnackOpen && !ShareStatusUtils.instance.isMealModeClosedNow(hostContext, "NIGHTSNACK")) View.VISIBLE else View.INVISIBLE
    }

    /**
     * With no city, or a city without an id, the train icon keeps whatever visibility it had.
     * Otherwise it is shown only when the matching city contains a train area.
     */
    private fun updateTrainVisibility() {
        val city = HungryAccountUtils.instance.getCityByMealMode(mealMode)
        if (city == null || city.id == null) return
        val userLocationCity = HungryAccountUtils.instance.findCityById(city.id!!)
        val trainImage = requireView().findViewById<ImageView>(R.id.iv_train)
        trainImage.visibility =
            if (userLocationCity != null && userLocationCity.isContainTrainArea) View.VISIBLE else View.GONE
    }

    /**
     * Shown only when the mode's city has VIP dishes and the JPY check is false; otherwise it is
     * fully GONE.
     */
    private fun updateVipMenu() {
        val city = HungryAccountUtils.instance.getCityByMealMode(mealMode)
        val vipMenu = requireView().findViewById<FrameLayout>(R.id.fl_home_vip_menu)
        val isContainsDishVip = city != null && city.isContainsDishVip()
        vipMenu.visibility =
            if (isContainsDishVip && !ShareStatusUtils.instance.isJpy()) View.VISIBLE else View.GONE
    }

    /**
     * Used when no area or coordinates are known. Its dismiss listener sets isPending and calls
     * onResume, the same as the state-filtered picker.
     */
    private fun showAllCityDialog(cities: List<City>) {
        val dialog = SelectAllCityDialogFragment.newInstance(
            cities, MealModeUtils.instance.isLunchMode(hostContext)
        )
        dialog.show(childFragmentManager, "SelectAllCityDialogFragment")
        dialog.setDismissListener {
            isPending = true
            onResume()
        }
    }

    /**
     * With an account, the city name comes first from the management record for lunch (or for
     * dinner in every non-lunch mode), falling back to the city for the mode. Without an account,
     * only the mode's city is used. An empty result leaves the current text in place.
     */
    private fun updateCityName() {
        var cityName: String? = null
        var city: City?
        val account = HungryAccountUtils.instance.getAccount()

        if (account != null) {
            if ("LUNCH" == mealMode) {
                val manage = HungryAccountUtils.instance.getManageByMealMode("LUNCH")

                if (manage != null && manage.city != null && manage.city?.name != null) {
                    cityName = manage.city?.name
                } else {
                    city = HungryAccountUtils.instance.getCityByMealMode(mealMode)
                    if (city != null) {
                        cityName = city.name
                    }
                }
            } else {
                val manage = HungryAccountUtils.instance.getManageByMealMode("DINNER")

                if (manage != null && manage.city != null && manage.city?.name != null) {
                    cityName = manage.city?.name
                } else {
                    city = HungryAccountUtils.instance.getCityByMealMode(mealMode)
                    if (city != null) {
                        cityName = city.name
                    }
                }
            }
        } else {
            city = HungryAccountUtils.instance.getCityByMealMode(mealMode)
            if (city != null) {
                cityName = city.name
            }
        }
        if (!TextUtils.isEmpty(cityName)) {
            requireView().findViewById<TextView>(R.id.city_name).text = cityName
        }
    }

    /**
     * Toggles between lunch and dinner. If the target mode is closed, the helper shows its dialog
     * and returns false, and nothing changes. Otherwise the new mode is stored, the host activity
     * finishes and the main route opens again, so the whole screen is rebuilt in the new mode.
     */
    private fun switchMeal() {
        val status: String
        if (MealModeUtils.instance.isLunchMode(hostContext)) {
            status = "DINNER"
            if (!ShareStatusUtils.instance.isMealModeOpenAndShowDialog(hostContext, status)) {
                return
            }
        } else {
            status = "LUNCH"
            if (!ShareStatusUtils.instance.isMealModeOpenAndShowDialog(hostContext, status)) {
                return
            }
        }
        MealModeUtils.instance.setMealMode(hostActivity, status)
        hostActivity.finish()
        ARouter.getInstance().build("/app/main")
            .withTransition(R.anim.start_anim, R.anim.out_anim).navigation(hostContext)
    }

    /**
     * Called from showOrderDay only once an account is known; other modes return without a
     * presenter call.
     */
    private fun refreshHomeDishes() {
        // Only lunch and dinner refresh area data. The dinner call passes null so the
        // lunch parameter keeps its default.
        when (mealMode) {
            "LUNCH" ->
                mHomePresenter.updateUserArea(HungryAccountUtils.instance.lunchAreaId, null, null)
            "DINNER" ->
                mHomePresenter.updateUserArea(null, HungryAccountUtils.instance.dinnerAreaId, null)
            else -> return
        }
    }

    companion object {
        /**
         * Always sets an arguments bundle. The geo point is stored only when non-null, so
         * readArguments then leaves geoPoint null.
         */
        fun newInstance(geoPoint: GeoPoint?): HomeFragment {
            val homeFragment = HomeFragment()
            val bundle = Bundle()
            if (geoPoint != null) {
                bundle.putParcelable("main_current_geo_point", geoPoint)
            }
            homeFragment.arguments = bundle
            return homeFragment
        }
    }
}
