/*
 * Shows groupon offers for a city, either without a vendor or for the vendor_id passed in the
 * route, as one pager tab per date. onCreate injects the route extras and picks the city, then
 * asks the presenter to load. The presenter answers through the GrouponContract.View callbacks
 * such as showVendors. The broadcast receiver and onResume work as a pair: leaving through home,
 * recent apps or screen-off sets finishOnResume, and the next resume reopens the same route and
 * finishes this instance. EventBus events keep the floating cart badge and the sharing popups up
 * to date.
 */
package com.ixrotix.hungrysd17.main.home.groupon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.address.fragment.SelectCityBottomDialogFragment
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent
import com.ixrotix.hungrysd17.event.NotAddShoppingEvent
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.main.home.groupon.adapter.GrouponPageAdapter
import com.ixrotix.hungrysd17.main.home.groupon.contract.GrouponContract
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.ActivityUtils
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.groupon.remote.VendorDetailsDataDate
import com.ixrotix.repo.login.model.HungryAccount

import io.intercom.android.sdk.Intercom

import kotlinx.android.synthetic.main.activity_groupon.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The redirect and city-switch methods below all navigate to this same path, so each of them opens
 * a fresh GrouponActivity rather than another screen.
 */
@Route(path = "/app/group")
class GrouponActivity : BaseFragmentActivity(), GrouponContract.View {

    private var account: HungryAccount? = null

    private var shoppingDao: ShoppingDishDao? = null

    /**
     * Set by homeAndLockReceiver and consumed once in onResume, which clears it before
     * relaunching.
     */
    private var finishOnResume = false

    @JvmField
    @Autowired(name = "vendor_id")
    var vendorId: String? = null

    @JvmField
    @Autowired(name = "groupon_city_id")
    var cityId: String? = null

    /**
     * Area for the groupon meal mode, passed to the search dialog as area_id.
     */
    lateinit var areaId: String

    /**
     * Must be set by initCityAndAccount before loadGrouponData, the click listeners or showVendors
     * read it, or lateinit access throws.
     */
    lateinit var currentCity: City

    lateinit var presenter: GrouponContract.Presenter

    /**
     * Chooses which date tab opens in vendor mode; route injection replaces the empty default,
     * possibly with null.
     */
    @JvmField
    @Autowired(name = "groupon_schedule_id")
    var scheduleId: String? = ""

    private val mealMode = "GROUPON"

    /**
     * Text sent by the header share button; it starts empty and nothing in this class assigns it.
     */
    var shareText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MealModeUtils.instance.applyFullTheme(activity, mealMode)
        setContentView(R.layout.activity_groupon)
        // Injection must come before initCityAndAccount and initHeaderAndCart, which read cityId
        // and vendorId.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)

        // Order matters: initCityAndAccount attaches the presenter and sets currentCity, which the
        // header, the listeners and loadGrouponData all rely on.
        initCityAndAccount()
        initHeaderAndCart()
        initListener()

        loadGrouponData()

        // Paired with unregisterScreenReceiver in onDestroy.
        registerScreenReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        EventBus.getDefault().unregister(this)

        unregisterScreenReceiver()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotAddShoppingDialogShow(event: NotAddShoppingEvent) {
        // The fragment manager is used only while the activity is still alive.
        if (ActivityUtils.isActivityAlive(this)) {
            ShareStatusUtils.instance.showPopup(event.type, mealMode, supportFragmentManager)
        }
    }

    /**
     * Sets finishOnResume when the user leaves the screen: on a CLOSE_SYSTEM_DIALOGS broadcast
     * whose reason extra is homekey or recentapps, or on screen-off. Any other reason leaves the
     * flag unchanged.
     */
    private val homeAndLockReceiver = object : BroadcastReceiver() {
        val SYSTEM_DIALOG_REASON_KEY = "reason"

        // Home 键点击
        val SYSTEM_DIALOG_REASON_HOME_KEY_VALUE = "homekey"

        // 多任务按钮
        val SYSTEM_DIALOG_REASON_RECENT_APPS_VALUE = "recentapps"
        val DREAM_VALUE = "dream"
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)

                if (reason == SYSTEM_DIALOG_REASON_HOME_KEY_VALUE || reason == SYSTEM_DIALOG_REASON_RECENT_APPS_VALUE) {
                    finishOnResume = true
                }
            } else if (action == Intent.ACTION_SCREEN_ON) {
            } else if (action == Intent.ACTION_SCREEN_OFF) {
                finishOnResume = true
            }
        }
    }

    /**
     * checkVendorCutOff runs before every load. Without a vendor id, the presenter loads vendor
     * details for the whole city with a null vendor. With one, it loads that vendor's groupons for
     * the city and schedule.
     */
    private fun loadGrouponData() {
        ShareStatusUtils.instance.checkVendorCutOff(context)
        if (!hasVendorId()) {
            presenter.loadVendorDetails(currentCity.id, null)
        } else {
            vendorId?.let {
                presenter.loadGroupons(currentCity.id, it, scheduleId)
            }
        }
    }

    /**
     * Passes the same three extras, so the new instance restores the same vendor, city and
     * selected date. Does nothing when vendorId is null.
     */
    private fun redirectToVendorPage() {
        if (vendorId != null) {
            ARouter.getInstance()
                .build("/app/group")
                .withString("vendor_id", vendorId)
                .withString("groupon_city_id", currentCity.id)
                .withString("groupon_schedule_id", scheduleId)
                .withTransition(R.anim.start_anim, R.anim.out_anim)
                .navigation(this)
        }
    }

    /**
     * Passes no extras, so the new instance falls back to the stored groupon city from
     * getGrouponCity.
     */
    private fun redirectToGrouponPage() {
        ARouter.getInstance().build("/app/group")
            .withTransition(R.anim.start_anim, R.anim.out_anim)
            .navigation(this)
    }

    private fun initCityAndAccount() {
        presenter.attachView(this)

        areaId = HungryAccountUtils.instance.getAreaIdByMealMode(mealMode)

        account = HungryAccountUtils.instance.getAccount()

        // A non-empty cityId must match a known city, or the !! throws. A null or empty one uses
        // the stored groupon city, for example the one switchCity saved.
        currentCity = if (!TextUtils.isEmpty(cityId))
            HungryAccountUtils.instance.findCityById(cityId!!)!!
        else
            HungryAccountUtils.instance.getGrouponCity(context)
    }

    private fun initListener() {
        header_back.setOnClickListener {
            onBackPressed()
        }

        header_right_iv.setOnClickListener {
            Utils.instance.shareText(context, shareText)
        }

        ll_groupon_address.setOnClickListener {
            showCityBottomDialog(currentCity.id)
        }

        fl_groupon_search_layout.setOnClickListener {
            // If the route does not yield a BaseDialogFragment, the safe cast gives null and no
            // dialog is shown.
            val searchDishFragment = ARouter.getInstance()
                .build("/app/fragment/search_dish")
                .withString("area_id", areaId)
                .withString("groupon_city_id", currentCity.id)
                .withBoolean("is_show_tabbar", false)
                .withBoolean("is_vip", false)
                .withString("meal_mode", getMealMode())
                .navigation() as? BaseDialogFragment
            searchDishFragment?.show(supportFragmentManager, "/app/fragment/search_dish")
        }

        float_shopping_cart.setOnClickListener {
            ARouter.getInstance().build("/app/shopping_cart").withString("meal_mode", getMealMode()).navigation()
        }

        float_customer_service.setOnClickListener {
            Intercom.client().displayMessenger()
        }
    }

    private fun initHeaderAndCart() {
        header_toolbar.translationZ = 0f
        header_toolbar.elevation = 0f

        // The share icon appears only in vendor mode.
        if (hasVendorId()) {
            header_right_iv.visibility = View.VISIBLE
            header_right_iv.setImageResource(R.drawable.ic_groupon_details_share)
        } else {
            header_right_iv.visibility = View.GONE
        }

        setHeaderTitle(getString(R.string.groupon))

        shoppingDao = ShoppingDishDao(context)
        // Seeds the badge from the stored totalCount. Later changes adjust this text through
        // onShoppingCartNumberChange instead of rereading the DAO.
        float_shopping_cart_number.text = shoppingDao?.totalCount.toString()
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

    /**
     * Opens the city picker with the config city list and the current id preselected. A picked
     * city goes through switchCity, which acts only when the id differs.
     */
    private fun showCityBottomDialog(selectCityId: String?) {
        val dialog = ARouter.getInstance()
            .build("/app/fragment/select_city_bottom_dialog")
            .withString("meal_mode", mealMode)
            .withParcelableArrayList(
                "city_list",
                Config.instance.initData?.citys
            )
            .withString("select_city_id", selectCityId)
            .navigation() as? SelectCityBottomDialogFragment

        dialog?.let {
            it.show(supportFragmentManager, "/app/fragment/select_city_bottom_dialog")
        }

        dialog?.setListener(object : SelectCityBottomDialogFragment.OnCitySelectedListener {
            override fun onCitySelected(city: City) {
                iv_groupon_address.text = getString(R.string.pick_up_city_spot, currentCity.name)
                switchCity(city)
            }
        })
    }

    /**
     * Treats null and empty alike, so an empty vendor_id extra means list mode.
     */
    fun hasVendorId(): Boolean {
        return !TextUtils.isEmpty(vendorId)
    }

    override fun showLoading() {
        super<BaseFragmentActivity>.showLoading()
        showLoadingDialog("")
    }

    override fun hideLoading() {
        super<BaseFragmentActivity>.hideLoading()
        dismissLoading()
    }

    override fun showNetError(error: NetException) {
        HungryError.instance.showNetError(context, error)
    }

    override fun showServerError(error: ServerException) {
        HungryError.instance.showServerError(context, error)
    }

    override fun showVendors(currentTime: String, dateList: ArrayList<VendorDetailsDataDate>) {
        // Pages are rebuilt only when there is no adapter yet or the number of dates changed. For
        // example, a result with 3 dates while 3 pages are shown is ignored, while 4 dates rebuild
        // everything.
        if (vp_groupon.adapter == null || vp_groupon.adapter?.itemCount != dateList.size) {
            if (dateList.size > 0) {
                ll_groupon_address.visibility = View.GONE
                vp_groupon.visibility = View.VISIBLE
                ll_empty_list.visibility = View.GONE

                vp_groupon.adapter = GrouponPageAdapter(this, dateList, currentCity)

                TabLayoutMediator(tl_groupon_tablayout, vp_groupon) { tab, position ->
                    val itemDate = dateList[position]
                    // Each date must be non-null and at least five characters long; its first five
                    // characters become the tab label.
                    val grouponDate = itemDate.date!!.substring(0, 5)

                    tab.setText(grouponDate)
                    tab.setTag(position)
                }.attach()

                if (hasVendorId()) {
                    // Opens on the date whose grouponScheduleId equals scheduleId. With no match,
                    // indexOf returns -1.
                    val position = dateList.map { it.grouponScheduleId }.toList().indexOf(scheduleId)
                    vp_groupon.setCurrentItem(position, false)
                }
            } else {
                // An empty list hides the pager and shows the empty view together with the city
                // picker row.
                ll_groupon_address.visibility = View.VISIBLE
                vp_groupon.visibility = View.GONE
                ll_empty_list.visibility = View.VISIBLE

                tv_empty_list.text = getString(R.string.dish_list_empty_text)
                iv_groupon_address.text = getString(R.string.pick_up_city_spot, currentCity.name)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShoppingCartNumberChange(event: DishNumberChangeEvent) {
        // 10001 表示购物车已清空
        if (event.changeCount != 10001) {
            // The badge text is itself the running count: the change is added to the parsed
            // current value, so 3 shown with changeCount -1 gives 2.
            val number = float_shopping_cart_number.text.toString().toInt() + event.changeCount
            float_shopping_cart_number.text = number.toString()
        } else {
            float_shopping_cart_number.text = "0"
        }
    }

    /**
     * Persists the new city, opens a list-mode page for it with no vendor extras, and finishes
     * this one. Choosing the current city does nothing.
     */
    fun switchCity(city: City) {
        if (currentCity.id != city.id) {
            HungryAccountUtils.instance.saveGrouponCity(context, city)
            currentCity = city
            ARouter.getInstance().build("/app/group")
                .withString("groupon_city_id", city.id)
                .withTransition(R.anim.start_anim, R.anim.out_anim)
                .navigation(activity)
            finish()
        }
    }

    fun getMealMode(): String {
        return mealMode
    }

    override fun onResume() {
        super.onResume()
        // Consumes the flag set by homeAndLockReceiver. It reopens the same mode with the current
        // extras and finishes this instance, so the new one reloads its data in onCreate.
        if (finishOnResume) {
            finishOnResume = false
            if (hasVendorId()) {
                redirectToVendorPage()
            } else {
                redirectToGrouponPage()
            }
            finish()
        }
        // Rereads the account on every resume, so the field holds the latest stored account.
        account = HungryAccountUtils.instance.getAccount()
    }

    fun setHeaderTitle(text: String) {
        header_title.text = text
    }
}
