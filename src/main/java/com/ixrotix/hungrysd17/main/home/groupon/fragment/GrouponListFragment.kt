/*
 * Shows one group-buy (groupon) page in either of two modes, picked from the host GrouponActivity:
 * a list of vendor schedules for a city, or a two-column grid of one vendor schedule's dishes with
 * a summary header. newInstance packs the city and date, onCreate unpacks them, and onViewCreated
 * picks the mode and wires listeners. onResume then fetches data through GrouponDataSource on the
 * io scheduler and shows the result on the ui scheduler. Cart change events from EventBus refresh
 * the matching dish rows. The address bar either manages the pickup location (dish mode) or opens
 * a city picker (vendor mode).
 */
package com.ixrotix.hungrysd17.main.home.groupon.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.address.fragment.SelectCityBottomDialogFragment
import com.ixrotix.hungrysd17.address.model.UserGrouponLocation
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent
import com.ixrotix.hungrysd17.main.base.BaseFragment
import com.ixrotix.hungrysd17.main.home.freedelivery.adapter.DishAdapter
import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity
import com.ixrotix.hungrysd17.main.home.groupon.adapter.VendorAdapter
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.ActivityUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.view.HungryDialog
import com.ixrotix.hungrysd17.view.recyclerview.GridSpacingItemDecoration
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.groupon.GrouponDataSource
import com.ixrotix.repo.groupon.model.VendorSchedule
import com.ixrotix.repo.groupon.remote.GrouponHomeData
import com.ixrotix.repo.groupon.remote.VendorDetailsData
import com.ixrotix.repo.groupon.remote.VendorDetailsDataDate
import com.ixrotix.repo.home.model.Dish

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_groupon_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Only the adapter for the chosen mode is created; the other stays null, so every ?. call on it
 * does nothing.
 */
class GrouponListFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var schedulerProvider: BaseSchedulerProvider

    @Inject
    lateinit var grouponDataSource: GrouponDataSource

    /**
     * Filled by a safe cast in onViewCreated; stays null when the host is not a GrouponActivity,
     * and every call made through it is then skipped.
     */
    private var grouponActivity: GrouponActivity? = null
    /**
     * Read in onCreate from the "currCity" argument; a missing argument throws there, so instances
     * must come from newInstance.
     */
    private lateinit var currentCity: City
    /**
     * May be null; then the vendor-details fetch is skipped and the city fetch sends a null date.
     */
    private var currentDateData: VendorDetailsDataDate? = null
    private var dishAdapter: DishAdapter? = null
    private var vendorAdapter: VendorAdapter? = null
    /**
     * Set from the schedule name after details load, and applied again to the activity title each
     * time the fragment is shown after being hidden.
     */
    private var pageTitle: String? = null
    /**
     * Rewritten from saved account data every time buildAddressText runs.
     */
    private var userLocation: UserGrouponLocation? = null
    private val goodsList = arrayListOf<Dish>()

    companion object {
        // The bundle keys here must match the ones onCreate reads.
        fun newInstance(city: City, currDateData: VendorDetailsDataDate) = GrouponListFragment().apply {
            arguments = Bundle().apply {
                putParcelable("currCity", city)
                putParcelable("currDate", currDateData)
            }
        }
    }

    override fun hideLoading() {
        dismissLoading()
    }

    fun showBillboard(
        currentOrderTotal: Int,
        minimumOrderTotal: Int,
        cutOffDate: String,
        pickupTime: String
    ) {
        // Data reloads on every onResume, so the old billboard at header index 0 is removed first
        // to keep the headers from piling up.
        if ((dishAdapter?.headerLayout?.childCount ?: 0) > 0) {
            dishAdapter?.headerLayout?.removeViewAt(0)
        }
        val billboardInfo = LayoutInflater.from(hostContext).inflate(R.layout.lay_billboard_groupon, null)
        val currentOrderTotalText = billboardInfo.findViewById<TextView>(R.id.tv_billboard_groupon_current_order_total)
        val minimumOrderTotalText = billboardInfo.findViewById<TextView>(R.id.tv_billboard_groupon_minimum_order_total)
        val cutOffDateText = billboardInfo.findViewById<TextView>(R.id.tv_billboard_groupon_cut_off_time)
        val pickupTimeText = billboardInfo.findViewById<TextView>(R.id.tv_billboard_groupon_delivery_period)
        // Integer division drops the remainder, e.g. 2599 shows as 25 and 99 shows as 0.
        currentOrderTotalText.text = getString(R.string.pre_ordered_count_text, currentOrderTotal / 100)
        minimumOrderTotalText.text = getString(R.string.delivery_amount_text, minimumOrderTotal / 100)
        cutOffDateText.text = getString(R.string.cut_off_time_text, cutOffDate)
        pickupTimeText.text = getString(R.string.groupon_vendor_detail_delivery_time, pickupTime)
        dishAdapter?.addHeaderView(billboardInfo)
        dishAdapter?.setHeaderView(billboardInfo)
    }

    fun showNetError(error: NetException) {
        HungryError.showNetError(hostContext, error)
    }

    fun showServerError(error: ServerException) {
        HungryError.showServerError(hostContext, error)
    }

    override fun getLayoutId() = R.layout.fragment_groupon_list

    override fun clearViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails fast with no city, since loading and the address text both depend on it.
        this.currentCity = arguments?.getParcelable("currCity") ?: throw NullPointerException()
        this.currentDateData = arguments?.getParcelable("currDate")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run again for the same instance while its registration lasts until
        // onDestroy, so the check stops a second register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        grouponActivity = activity as? GrouponActivity
        setupRecyclerView()
        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only re-titles the activity once a title has been loaded and while the fragment is
        // attached.
        if (isAdded && !hidden && !TextUtils.isEmpty(pageTitle)) {
            grouponActivity?.setTitle(pageTitle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, so coming back from the pickup-spot or dish-detail pages shows
        // fresh totals and dishes.
        loadGrouponData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShoppingCartNumberChange(event: DishNumberChangeEvent) {
        // A non-empty dishIdArray refreshes only rows whose dish id appears in it; otherwise a
        // changeCount of 10001, the value posted when the groupon cart is cleared, redraws the
        // whole vendor list.
        if (!TextUtils.isEmpty(event.dishIdArray) && ActivityUtils.isActivityAlive(hostActivity)) {
            vendorAdapter?.data?.forEachIndexed { vendorPosition, vendor ->
                vendor.goods?.forEachIndexed { dishPosition, dish ->
                    if (event.dishIdArray.contains(dish.id)) {
                        // Each vendor row holds its own nested dish list; findViewByPosition
                        // returns null for rows not laid out, so only visible rows are refreshed
                        // here.
                        rlv_list.layoutManager?.findViewByPosition(vendorPosition)
                            ?.findViewById<RecyclerView>(R.id.item_group_shop_commodity_list)
                            ?.adapter?.notifyItemChanged(dishPosition)
                    }
                }
            }
            // For example, the dish at data index 3 is redrawn at adapter position 4.
            dishAdapter?.data?.forEachIndexed { dishPosition, dish ->
                if (event.dishIdArray.contains(dish.id)) {
                    // 列表第一项为公告栏头部
                    dishAdapter?.notifyItemChanged(dishPosition + 1)
                }
            }
        } else if (event.changeCount == 10001) {
            vendorAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 加载团购数据
     */
    private fun loadGrouponData() {
        // "!= false" also sends a null activity into this branch, where the null vendorId then
        // stops the fetch; a vendor id and a schedule id are both needed.
        if (grouponActivity?.hasVendorId() != false) {
            grouponActivity?.vendorId?.let { vendorId ->
                currentDateData?.grouponScheduleId?.let { scheduleId ->
                    fetchVendorDetails(currentCity.id, vendorId, scheduleId)
                }
            }
        } else {
            // City mode: vendor schedules for the city, filtered by date when one was given.
            fetchGrouponHomePage(currentCity.id, currentDateData?.date)
        }
    }

    /**
     * 构造地址文本
     */
    private fun buildAddressText(): String {
        // Reads the saved pickup location on each call and caches it in userLocation.
        userLocation = HungryAccountUtils.getGrouponLocation(hostContext)
        if (userLocation != null) {
            // Shows the pickup address only when the saved location belongs to the same schedule
            // as the first dish; two null schedule ids also count as a match.
            val goods: Dish? = dishAdapter?.getItem(0)
            val first = goods?.grouponScheduleId
            if (first == userLocation?.grouponScheduleId) {
                return "Pick up at - " + userLocation?.getDisplayAddress()
            }
        }
        return getString(R.string.set_your_delivery_location)
    }

    /**
     * 跳转到用户地址管理
     */
    private fun gotoUserAddressManage() {
        // The saved location is read before the login check; a logged-out user gets no response at
        // all.
        val location = HungryAccountUtils.getGrouponLocation(hostContext)
        if (!HungryAccountUtils.checkLoggedIn()) {
            return
        }
        // The item count includes the billboard header, so fewer than 2 means no dishes; a null
        // adapter defaults to 1 and also returns.
        val actualItemCount: Int = dishAdapter?.itemCount ?: 1
        if (actualItemCount < 2) {
            return
        }
        val goodsFirstItem: Dish? = dishAdapter?.getItem(0)
        val scheduleId: String? = goodsFirstItem?.grouponScheduleId
        val vendorType: String? = goodsFirstItem?.vendorType
        val cutOffDate: String? = goodsFirstItem?.cutOffDate
        // A null delivery method becomes the text "null" through toString.
        val deliveryMethod = goodsFirstItem?.deliveryMethod.toString()
        // Left as an empty string when no location is saved; otherwise it holds the saved location
        // as JSON for the pickup page.
        var locationManage: String? = ""
        if (location != null) {
            val gson = Gson()
            locationManage = gson.toJson(location)
        }
        // A saved location from another schedule must be cleared first; after the user confirms,
        // the groupon cart dishes are removed, listeners are told through EventBus, and the pickup
        // page opens with an empty location. With no saved location or the same schedule, the
        // saved JSON is passed straight through.
        if (location != null && location.grouponScheduleId != scheduleId) {
            val builder = HungryDialog.Builder(hostContext)
            builder.setTheme("GROUPON")
            builder.setTitle(getString(R.string.clear_your_current_location))
            builder.setMessage(getString(R.string.clear_your_current_location_message))
            builder.setConfirmButton(getString(R.string.confirm)) { dialog, _ ->
                //清空之前的团购地址和购物车中已加入的商品
                ShoppingDishDao(hostContext).removeMealDishes("GROUPON").let {
                    //通知修改购物车中商品数量
                    EventBus.getDefault().post(DishNumberChangeEvent(10001, it))
                }
                // Cleared before navigating, so the pickup page and buildAddressText both see no
                // saved location.
                HungryAccountUtils.clearGrouponLocation(hostContext)
                openPickupSpot(scheduleId, deliveryMethod, vendorType, cutOffDate, "")
                dialog.dismiss()
            }
            builder.setCancelButton(getString(R.string.cancel)) { dialog ->
                dialog.dismiss()
            }
            builder.build().show()
        } else {
            openPickupSpot(scheduleId, deliveryMethod, vendorType, cutOffDate, locationManage)
        }
    }

    /**
     * 为各种按钮添加点击事件
     */
    private fun setupClickListeners() {
        ll_groupon_address.setOnClickListener {
            // Dish mode (including a null activity) manages the pickup location; vendor mode opens
            // the city selector.
            if (grouponActivity?.hasVendorId() != false) {
                gotoUserAddressManage()
                return@setOnClickListener
            }
            openCitySelector(currentCity.id)
        }
        vendorAdapter?.setOnItemClickListener { _, _, position ->
            val vendorSchedule = vendorAdapter?.getItem(position)
            // Rows with no vendor do not navigate; the city id comes from the activity's current
            // city, not this fragment's currentCity.
            vendorSchedule?.vendor?.let { vendor ->
                ARouter.getInstance().build("/app/group")
                    .withString("vendor_id", vendor.id)
                    .withString("groupon_city_id", grouponActivity?.currentCity?.id)
                    .withString("groupon_schedule_id", vendorSchedule.id)
                    .navigation()
            }
        }
        vendorAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_groupon_share_btn) {
                // A row with no share message shares an empty string.
                val shareMessage = (adapter.getItem(position) as VendorSchedule?)?.shareMessage ?: ""
                Utils.shareText(hostContext, shareMessage)
            }
        }
        dishAdapter?.setOnItemClickListener { _, _, position ->
            val goods = dishAdapter?.getItem(position)
            ARouter.getInstance().build("/app/dish_detail")
                .withString("meal_mode", grouponActivity?.getMealMode())
                .withString("dish", Gson().toJson(goods))
                .navigation()
        }
    }

    /**
     * 配置RecyclerView
     */
    private fun setupRecyclerView() {
        // "== false" means a null activity falls into the dish-grid branch, the opposite of the
        // null case in loadGrouponData.
        if (grouponActivity?.hasVendorId() == false) {
            ll_groupon_list.setBackgroundResource(R.color.bg_page)
            // Vendor mode shows the city name in the address bar right away; dish mode sets its
            // text only after details load.
            setAddressText(getString(R.string.pick_up_city_spot, currentCity.name))
            vendorAdapter = VendorAdapter(hostContext, R.layout.item_groupon_shop, arrayListOf())
            rlv_list.layoutManager = LinearLayoutManager(hostContext)
            rlv_list.adapter = vendorAdapter
        } else {
            ll_groupon_list.setBackgroundResource(R.color.white)
            dishAdapter = DishAdapter(hostContext, R.layout.item_dish, goodsList, grouponActivity?.getMealMode())
            rlv_list.layoutManager = GridLayoutManager(hostContext, 2)
            // Adds the grid spacing decoration at most once per RecyclerView.
            if (rlv_list.itemDecorationCount <= 0) {
                rlv_list.addItemDecoration(GridSpacingItemDecoration(hostContext))
            }
            rlv_list.adapter = dishAdapter
        }
        tv_empty_list.text = getString(R.string.dish_list_empty_text)
    }

    /**
     * A missing host counts as finished, so network callbacks then skip all UI work.
     */
    private fun isHostActivityFinished() = hostActivity?.isFinishing ?: true

    /**
     * 获取团购首页数据
     */
    private fun fetchGrouponHomePage(cityId: String, date: String?) {
        // The request runs on the io scheduler and results arrive on the ui scheduler; each
        // callback checks the host first, since the reply can arrive after the activity is
        // finishing.
        grouponDataSource.fetchGroupOnHomePage(cityId, date).onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler).subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<GrouponHomeData>() {
                    override fun onNetError(error: NetException) {
                        if (!isHostActivityFinished()) {
                            hideLoading()
                            if (error is ServerException) {
                                showServerError(error)
                            } else {
                                showNetError(error)
                            }
                        }
                    }

                    override fun onResult(homeData: GrouponHomeData) {
                        if (!isHostActivityFinished()) {
                            hideLoading()
                            // A null vendor list leaves the current list and empty view as they
                            // are; only an empty list shows the empty view.
                            homeData.vendors?.let { showVendors(date ?: "", it) }
                        }
                    }

                    override fun doOnSubscribe(d: Disposable) {
                        if (!isHostActivityFinished()) {
                            displayLoading()
                        }
                    }
                })
    }

    /**
     * 获取Vendor详细信息
     */
    private fun fetchVendorDetails(cityId: String, vendorId: String, scheduleId: String) {
        grouponDataSource.fetchVendorDetails(cityId, vendorId, scheduleId)
                .onErrorResumeNext(SingleResumeFunc()).observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler).
                subscribe(object : NetSingleObserver<VendorDetailsData>() {
                    override fun onNetError(error: NetException) {
                        if (!isHostActivityFinished()) {
                            hideLoading()
                            if (error is ServerException) {
                                showServerError(error)
                            } else {
                                showNetError(error)
                            }
                        }
                    }

                    override fun onResult(detailsData: VendorDetailsData) {
                        if (!isHostActivityFinished()) {
                            hideLoading()
                            // The header, grid, address, title and share text are updated only
                            // when goods is present, and the billboard is added before the new
                            // dishes are set.
                            detailsData.goods?.let {
                                showBillboard(
                                        detailsData.currentOrderTotal, detailsData.minimumOrderTotal,
                                        detailsData.cutOffDate, detailsData.pickupTime
                                )
                                showGoods(detailsData.currentDate, it)
                                // Must run after showGoods, because buildAddressText compares the
                                // first dish's schedule with the saved location.
                                setAddressText(buildAddressText())
                                pageTitle = detailsData.scheduleName
                                grouponActivity?.setHeaderTitle(detailsData.scheduleName)
                                // The activity gets the share text so it can share this schedule.
                                grouponActivity?.shareText = detailsData.shareMessage
                            }
                        }
                    }

                    override fun doOnSubscribe(d: Disposable) {
                        if (!isHostActivityFinished()) {
                            displayLoading()
                        }
                    }
                })
    }

    private fun openPickupSpot(
        scheduleId: String?,
        deliveryMethod: String?,
        vendorType: String?,
        cutOffDate: String?,
        locationManage: String?
    ) {
        // locationManage is either the saved location as JSON or an empty string when the location
        // was cleared or never saved.
        ARouter.getInstance().build("/app/groupon_add_pickup_spot")
                .withString("meal_mode", "GROUPON")
                .withString("groupon_schedule_id", scheduleId)
                .withString("groupon_vendor_delivery_method", deliveryMethod)
                .withString("groupon_vendor_type", vendorType)
                .withString("groupon_cut_off_date", cutOffDate)
                .withString("user_groupon_location_manage", locationManage)
                .withTransition(R.anim.start_anim, R.anim.out_anim)
                .navigation(hostActivity)
    }

    /**
     * navigation() returns the dialog fragment here; if the cast fails, nothing is shown and no
     * listener is set.
     */
    private fun openCitySelector(selectedCityId: String?) {
        (ARouter.getInstance().build("/app/fragment/select_city_bottom_dialog")
                .withString("meal_mode", "GROUPON")
                .withParcelableArrayList("city_list", Config.initData?.citys)
                .withString("select_city_id", selectedCityId)
                .navigation() as? SelectCityBottomDialogFragment)?.let {
            it.show(childFragmentManager, "/app/fragment/select_city_bottom_dialog")

            it.setListener(object : SelectCityBottomDialogFragment.OnCitySelectedListener {
                override fun onCitySelected(city: City) {
                    // Updates the address label at once, then has the activity switch to the
                    // chosen city.
                    setAddressText(getString(R.string.pick_up_city_spot, city.name))
                    grouponActivity?.switchCity(city)
                }
            })
        }
    }

    /**
     * A non-empty list replaces the adapter data and hides the empty view; an empty list hides the
     * RecyclerView but leaves the old vendor data in the adapter.
     */
    fun showVendors(currentTime: String, vendorList: ArrayList<VendorSchedule>) {
        if (vendorList.size > 0) {
            val llEmptyList = requireView().findViewById(R.id.ll_empty_list) as LinearLayout
            llEmptyList.setVisibility(View.GONE)
            val rlvList = requireView().findViewById(R.id.rlv_list) as RecyclerView
            rlvList.setVisibility(View.VISIBLE)
            vendorAdapter?.setNewData(vendorList)
        } else {
            val llEmptyList = requireView().findViewById(R.id.ll_empty_list) as LinearLayout
            llEmptyList.setVisibility(View.VISIBLE)
            val rlvList = requireView().findViewById(R.id.rlv_list) as RecyclerView
            rlvList.setVisibility(View.GONE)
        }
    }


    /**
     * Same toggle as showVendors but for the dish grid; the billboard header is added separately
     * by showBillboard.
     */
    fun showGoods(currentTime: String, goodList: ArrayList<Dish>) {
        if (goodList.size > 0) {
            val llEmptyList = requireView().findViewById(R.id.ll_empty_list) as LinearLayout
            llEmptyList.setVisibility(View.GONE)
            val rlvList = requireView().findViewById(R.id.rlv_list) as RecyclerView
            rlvList.setVisibility(View.VISIBLE)
            dishAdapter?.setNewData(goodList)
        } else {
            val llEmptyList = requireView().findViewById(R.id.ll_empty_list) as LinearLayout
            llEmptyList.setVisibility(View.VISIBLE)
            val rlvList = requireView().findViewById(R.id.rlv_list) as RecyclerView
            rlvList.setVisibility(View.GONE)
        }
    }

    /**
     * 设置地址
     */
    fun setAddressText(addressText: String) {
        // Called both from the city picker and after details load, so it needs a created view;
        // requireView throws otherwise.
        val addressView = requireView().findViewById(R.id.iv_groupon_address) as TextView
        addressView.text = addressText
    }

    /**
     * Public entry point that network callbacks use to show the base fragment's loading indicator;
     * hideLoading does the reverse.
     */
    fun displayLoading() {
        showLoading()
    }
}
