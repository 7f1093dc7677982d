/*
 * Runs a full-screen search over dishes and group-buy vendor schedules. The presenter fetches
 * results once, and all later filtering and sorting happens locally. onSearchResult keeps the
 * non-group dishes in a field and saves the vendor schedules to shared preferences. Each filter,
 * clear, apply, keyword or date-tab action then reruns applyResults, which narrows the data
 * through filterDishes and hands it to sortResult or sortGrouponResult to fill the one
 * RecyclerView. The current meal mode picks the request shape, list adapter, dish types,
 * restaurant list and visible widgets. Nearly every method calls requireView(), so onViewCreated
 * must have run first.
 */
package com.ixrotix.hungrysd17.main.search

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.SPUtils
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent
import com.ixrotix.hungrysd17.main.home.groupon.adapter.VendorAdapter
import com.ixrotix.hungrysd17.main.home.home.adapter.HomeBodyAdapter
import com.ixrotix.hungrysd17.main.search.adapter.FilterRestaurantAdapter
import com.ixrotix.hungrysd17.main.search.adapter.GridAdapter
import com.ixrotix.hungrysd17.main.search.adapter.SelectData
import com.ixrotix.hungrysd17.main.search.contract.SearchContract
import com.ixrotix.hungrysd17.main.search.presenter.SearchPresenter
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.ActivityUtils
import io.intercom.android.sdk.Intercom
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.hungrysd17.view.FixedGirdView
import com.ixrotix.hungrysd17.view.TabMealModeView
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.groupon.model.VendorSchedule
import com.ixrotix.repo.home.model.Dish
import com.ixrotix.repo.home.model.DishType
import com.ixrotix.repo.home.model.GlobalSearchRequest
import com.ixrotix.repo.home.model.SearchResult
import com.ixrotix.repo.home.remote.RestaurantsData
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.restaurant.model.Restaurant

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/fragment/search_dish")
class SearchFragment : BaseDialogFragment(), Injectable, SearchContract.View {

    @Inject
    lateinit var presenter: SearchPresenter
    /**
     * Set from the "meal_mode" route extra when onViewCreated calls ARouter.inject, and changed
     * later by the meal-mode tab bar. The values this class compares against are "LUNCH",
     * "DINNER", "NIGHTSNACK" and "GROUPON".
     */
    @JvmField
    @Autowired(name = "meal_mode")
    var mealMode = "LUNCH"

    /**
     * Read in initViews: a non-empty id is looked up with findCityById, otherwise the account's
     * group-buy city is taken.
     */
    @JvmField
    @Autowired(name = "groupon_city_id")
    var grouponCityId = ""

    /**
     * Controls both the meal-mode tab bar's visibility and the request shape. With the bar shown,
     * reloadSearch sends all area ids at once instead of only the id for the current mode.
     */
    @JvmField
    @Autowired(name = "is_show_tabbar")
    var isShowTabbar = true

    /**
     * Passed unchanged into every GlobalSearchRequest that reloadSearch builds, together with
     * isOnlyShowNew below.
     */
    @JvmField
    @Autowired(name = "is_vip")
    var isVip = false
    @JvmField
    @Autowired(name = "is_only_show_new")
    var isOnlyShowNew = false
    /**
     * Resolved once in initViews. Its id goes into group-buy search requests and into the vendor
     * page route.
     */
    private var city: City? = null
    private var account: HungryAccount? = null


    /**
     * Created in updateModeViews only to seed the cart badge with totalCount. Later badge changes
     * come from DishNumberChangeEvent.
     */
    private var shoppingDishDao: ShoppingDishDao? = null
    /**
     * Index of the selected date tab, read from the tab tag set in setupDateTabs. It picks which
     * inner list of the vendor schedules applyResults and updateSortStates work on.
     */
    private var grouponDateIndex = 0
    /**
     * Sent with each request. reloadSearch asks for restaurants only when it is 0.
     */
    private var page = 0

    /**
     * True while the filter panel is shown in place of the result list.
     */
    private var filterShown = false
    /**
     * After updateSortStates exactly one of these three flags is true. bestMatchSelected starts
     * true in updateModeViews. Best match sorts nothing, so the list keeps the order it had after
     * filtering.
     */
    private var bestMatchSelected = false
    private var priceSortSelected = false
    private var salesSortSelected = false
    private var labelFilter: String? = null // "sale", "hot", "new" or null; changed by clicking the buttons
    private var priceRange: String? = null // changed by clicking the items
    private var cuisineFilters = ArrayList<String>() // changed by clicking the items
    private var dishTypeFilters = ArrayList<String>() // changed by clicking the items
    private var meatTypeFilters = ArrayList<String>() // changed by clicking the items

    /**
     * Holds "Halal", "Veggie" or null. It is set only through toggleDietFilter and reset to null
     * by resetFilters.
     */
    private var dietFilter: String? = null
    /**
     * Holds "non", "mild", "medium", "hot" or null. filterDishes maps these to flavor.spicyLevel
     * 0, 1, 2 and 3.
     */
    private var spicyLevelFilter: String? = null
    /**
     * Ids picked in the restaurant grid. A dish passes when its restaurant id is one of them.
     */
    private var restaurantIdFilters = ArrayList<String>()
    /**
     * Grid item lists filled in initViews before updateModeViews hands them to the grid adapters.
     * typeList is replaced whole by refreshDishTypes.
     */
    private var priceList = ArrayList<SelectData>()
    private var typeList = ArrayList<SelectData>()
    private var categoryList = ArrayList<SelectData>()
    private var meatList = ArrayList<SelectData>()
    /**
     * Starts empty. The restaurant grid is filled later through setRestaurants with the list for
     * the current meal mode.
     */
    private var restaurantList = ArrayList<Restaurant>()

    /**
     * The two list adapters take turns on the single RecyclerView. sortResult attaches homeAdapter
     * and sortGrouponResult attaches vendorAdapter.
     */
    private var homeAdapter: HomeBodyAdapter? = null
    private var vendorAdapter: VendorAdapter? = null

    /**
     * Latest restaurant response. getRestaurantsByMode reads its per-mode list, or returns an
     * empty list while this is null.
     */
    private var restaurantsData: RestaurantsData? = null
    private var priceAdapter: GridAdapter? = null
    private var typeAdapter: GridAdapter? = null
    private var categoryAdapter: GridAdapter? = null
    private var meatAdapter: GridAdapter? = null
    private var restaurantAdapter: FilterRestaurantAdapter? = null
    /**
     * Direction that updateSortStates passes to the sort methods. Each sort header click sets it
     * by the rule shown at the best-match listener.
     */
    private var sortDescending = true
    /**
     * Unfiltered non-group dishes from the latest result. Filter, clear, apply and keyword actions
     * start from this list, so earlier filters never shrink it.
     */
    private var noGrouponDishes = ArrayList<Dish>()
    /**
     * Dishes of the current mode after the last filter, as shown. updateSortStates re-sorts it in
     * place, and the date tab listener feeds it back into applyResults.
     */
    private var mealDishes = ArrayList<Dish>()
    /**
     * Vendor schedules grouped per date. After applyResults, the entry for the selected date holds
     * the filtered schedules.
     */
    private var grouponSearchData = ArrayList<ArrayList<VendorSchedule>>()

    /**
     * Gives the nested schedule lists a single class to serialize. This makes saveVendorSchedules
     * and loadVendorSchedules agree on the JSON stored under "VendorScheduleList".
     */
    data class VendorScheduleList(var data: ArrayList<ArrayList<VendorSchedule>>)

    /**
     * Both supertypes supply hideLoading, so Kotlin needs this explicit override. It runs the
     * contract's version first, then the base fragment's.
     */
    override fun hideLoading() {
        super<SearchContract.View>.hideLoading()
        super<BaseDialogFragment>.hideLoading()
    }

    /**
     * Same as hideLoading: both inherited versions run, the contract's first.
     */
    override fun showLoading() {
        super<SearchContract.View>.showLoading()
        super<BaseDialogFragment>.showLoading()
    }

    /**
     * The error is shown with the application context, not the dialog's own.
     */
    override fun onNetError(error: NetException) {
        HungryError.showNetError(hostContext.applicationContext, error)
    }

    override fun onServerError(error: ServerException) {
        HungryError.showServerError(hostContext.applicationContext, error)
    }

    /**
     * Entry point for search data. It stores the results, rebuilds the date tabs, then filters and
     * shows the list for the current mode.
     */
    override fun onSearchResult(result: SearchResult) {
        // Leaves the initial loading state before the list is rebuilt.
        showResultList()

        // A null field in the result keeps the dishes from an earlier result.
        result.noGrouponDishes?.let {
            noGrouponDishes = it
        }

        var grouponList: ArrayList<ArrayList<VendorSchedule>>? = null

        result.groupon?.let { data ->
            data.vendors?.let {
                // The schedules are also saved so later filter actions can reload an unfiltered
                // copy. applyResults replaces the entry for the selected date in whatever list it
                // is given.
                saveVendorSchedules(it)
                grouponList = it
            }

            data.dateList?.let {
                // setupDateTabs removes old tabs first, so each result builds a fresh tab row.
                setupDateTabs(it)
            }

        }

        // grouponList stays null when the result has no vendors. applyResults then shows an empty
        // group-buy list.
        applyResults(noGrouponDishes, grouponList)
    }

    /**
     * Stores the restaurants for later mode switches and refreshes the grid with the list for the
     * current mode.
     */
    override fun onRestaurantsLoaded(restaurantsData: RestaurantsData) {
        this.restaurantsData = restaurantsData

        // refresh restaurants
        restaurantAdapter?.setRestaurants(getRestaurantsByMode())
        restaurantAdapter?.notifyDataSetChanged()
    }

    /**
     * Runs on the main thread for each cart change event. It updates the badge count, then redraws
     * the visible rows whose dishes changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShoppingCartNumberChange(event: DishNumberChangeEvent) {
        val goodsNumber = requireView().findViewById<TextView>(R.id.float_shopping_cart_number)

        if (event.changeCount == 10001) {
            // reset the cart number
            goodsNumber.text = "0"
        } else {
            // The badge text must parse as an integer. It was seeded from
            // ShoppingDishDao.totalCount. For example, a badge of "3" and a changeCount of -1
            // shows "2".
            val preNumber = Integer.parseInt(goodsNumber.text.toString())
            requireView().findViewById<TextView>(R.id.float_shopping_cart_number).text = (preNumber + event.changeCount).toString()
        }

        // notify data change to refresh list
        if (ActivityUtils.isActivityAlive(hostActivity)) {
            // The return below sits in an inline let, so it leaves the whole handler. An empty
            // dishIdArray therefore also skips the vendor row refresh.
            homeAdapter?.data?.let {
                if (TextUtils.isEmpty(event.dishIdArray)) {
                    return
                }

                // Only rows whose dish id appears in dishIdArray are redrawn, one
                // notifyItemChanged per matching row.
                it.forEachIndexed { index, dish ->
                    if (event.dishIdArray.contains(dish.id)) {
                        homeAdapter?.notifyItemChanged(index)
                    }
                }
            }

            // refresh vendor item
            vendorAdapter?.data?.let {
                // A vendor row is redrawn once when any of its goods matches a changed dish id,
                // however many of them match.
                it.forEachIndexed { index, vendorSchedule ->
                    var hasChanged = false
                    vendorSchedule.goods?.let { goods ->
                        goods.forEach {
                            if (event.dishIdArray.contains(it.id)) {
                                hasChanged = true
                            }
                        }
                    }

                    if (hasChanged) {
                        vendorAdapter?.notifyItemChanged(index)
                    }
                }
            }

        }
    }

    override fun isFragmentDialogStyle(): Boolean =
        true

    override fun getLayoutResId(): Int =
        R.layout.activity_search_filter

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // root::add status color
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Android applies statusBarColor only when the window draws system bar backgrounds, hence
        // the flag on the line above.
        dialog?.window?.statusBarColor = ContextCompat.getColor(hostContext, R.color.text_gray)

        // Route extras must be injected before initViews and updateModeViews read mealMode,
        // grouponCityId and isShowTabbar.
        ARouter.getInstance().inject(this)
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)

        // bind presenter
        presenter.attachView(this)

        // Order matters. initViews fills the item lists that updateModeViews wraps in adapters.
        // initListeners must follow updateModeViews because it attaches click listeners to
        // homeAdapter and vendorAdapter, which are null until then.
        initViews()
        updateModeViews()
        initListeners()

        // Starts the first search, which needs the presenter attached above.
        loadAccount()
    }

    /**
     * Undoes onViewCreated's setup: the presenter is detached and the EventBus subscription
     * removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the static grid labels. filterDishes matches the price labels by exact text, and
     * containsAny compares cuisine and meat labels with dish flavor values, so renaming a label
     * changes what it filters. refreshDishTypes runs here while typeAdapter is still null, so only
     * typeList is set.
     */
    private fun initViews() {
        // price range
        priceList.add(SelectData("Under $5"))
        priceList.add(SelectData("$5 - $10"))
        priceList.add(SelectData("$10 - $15"))
        priceList.add(SelectData("Over $15"))

        // category
        categoryList.add(SelectData("Chinese"))
        categoryList.add(SelectData("Mediterranean"))
        categoryList.add(SelectData("American"))
        categoryList.add(SelectData("Japanese"))
        categoryList.add(SelectData("Vietnamese"))
        categoryList.add(SelectData("Korean"))
        categoryList.add(SelectData("Mexican"))
        categoryList.add(SelectData("Italian"))
        categoryList.add(SelectData("Indian"))
        categoryList.add(SelectData("Thai"))
        categoryList.add(SelectData("Other"))

        // choice of meat
        meatList.add(SelectData("Pork"))
        // Meat labels must equal values in flavor.meatTypes to match. The comparison is exact and
        // case-sensitive.
        meatList.add(SelectData("Chicken"))
        meatList.add(SelectData("Beef"))
        meatList.add(SelectData("Lamb"))
        meatList.add(SelectData("Seafood"))
        meatList.add(SelectData("OtherMeat"))

        // dish types of the meal mode
        refreshDishTypes(mealMode)

        // A blank grouponCityId falls back to the account's group-buy city.
        city = if (TextUtils.isEmpty(grouponCityId)) {
            HungryAccountUtils.instance.getGrouponCity(hostContext)
        } else {
            HungryAccountUtils.instance.findCityById(grouponCityId)
        }
    }

    /**
     * Wires every control in the view. It must run after updateModeViews so the adapters and grids
     * exist.
     */
    private fun initListeners() {
        requireView().findViewById<ImageView>(R.id.header_back).setOnClickListener {
            dismiss()
        }

        val tabSearchGroupon = requireView().findViewById<TabLayout>(R.id.tab_search_groupon)
        // The date tabs exist only after setupDateTabs. Selecting one reruns applyResults for that
        // date.
        tabSearchGroupon?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // update date index
                val dayIndex: Int? = tab.tag as? Int
                // setupDateTabs tags each tab with its index, and an untagged tab falls back to
                // date 0. The rerun below works on mealDishes and grouponSearchData, which already
                // hold filtered data, not the stored copy.
                grouponDateIndex = dayIndex ?: 0

                // refresh list with the selected date
                applyResults(mealDishes, grouponSearchData)
            }

            override fun onTabUnselected(unTab: TabLayout.Tab) {

            }
        })

        // Passes the tapped dish to the detail route as JSON, along with the current meal mode.
        homeAdapter?.setOnItemClickListener { _, _, position ->
            val dish: Dish? = homeAdapter?.getItem(position) as Dish?
            ARouter.getInstance().build("/app/dish_detail")
                    .withString("meal_mode", mealMode)
                    .withString("dish", Gson().toJson(dish)).navigation()
        }

        // Opens the vendor page only when the schedule has a vendor. city may still be null, in
        // which case no city id is sent.
        vendorAdapter?.setOnItemClickListener { _, _, position ->
            val item: VendorSchedule? = vendorAdapter?.getItem(position) as VendorSchedule?

            item?.vendor?.let { vendor ->
                ARouter.getInstance().build("/app/group").withString("vendor_id", vendor.id)
                        .withString("groupon_city_id", city?.id)
                        .withString("groupon_schedule_id", item.id).navigation()
            }
        }

        //meal mode menu
        requireView().findViewById<TabMealModeView>(R.id.tab_layout_search).setOnTabMealModeListener(object : TabMealModeView.OnTabMealModeListener {
            // Order matters. resetFilters clears old selections before refreshDishTypes swaps the
            // type grid, and the restaurant list and new search follow the new mode.
            // updateGrouponViews swaps the date tabs and filter button.
            private fun refreshForMealMode() {
                resetFilters()
                updateGrouponViews()
                refreshDishTypes(mealMode)
                refreshRestaurantList()
                reloadSearch()
            }

            override fun onMealModeChanged(mode: String) {
                // Tapping the mode that is already active does nothing.
                if (mode != mealMode) {
                    mealMode = mode
                    updateSearchHint(mode)
                    refreshForMealMode()
                }
            }
        })


        // body
        requireView().findViewById<TextView>(R.id.tv_search_best_match).setOnClickListener {
            // A header that was not active starts descending, and clicking the active one flips
            // the direction. For example, with price active and descending, clicking price gives
            // !true || !true = false, so the next order is ascending.
            sortDescending = (!bestMatchSelected || !sortDescending)
            updateSortStates(true, false, false)
        }
        requireView().findViewById<TextView>(R.id.tv_search_by_price).setOnClickListener {
            // Same toggle rule as best match, applied to the price sort.
            sortDescending = (!priceSortSelected || !sortDescending)
            updateSortStates(false, true, false)
        }
        requireView().findViewById<TextView>(R.id.tv_search_by_sales).setOnClickListener {
            // Same toggle rule as best match, applied to the sales sort.
            sortDescending = (!salesSortSelected || !sortDescending)
            updateSortStates(false, false, true)
        }

        requireView().findViewById<LinearLayout>(R.id.ll_search_filter).setOnClickListener {
            // The panel opens only when there are non-group dishes or saved vendor schedules to
            // filter. Closing always works.
            if (filterShown) {
                hideFilterPanel()
            } else {
                // only open the panel when there is something to filter
                if (noGrouponDishes.size > 0 || (loadVendorSchedules()?.size ?: 0) > 0) {
                    openFilterPanel()
                }
            }
        }

        // filter panel
        // label
        requireView().findViewById<ImageView>(R.id.iv_filter_label_sale).setOnClickListener {
            // Each label button goes through updateLabelStates, so tapping the active label clears
            // the label filter.
            updateLabelStates(true, false, false)
        }
        requireView().findViewById<ImageView>(R.id.iv_filter_label_hot).setOnClickListener {
            updateLabelStates(false, true, false)
        }
        requireView().findViewById<ImageView>(R.id.iv_filter_label_new).setOnClickListener {
            updateLabelStates(false, false, true)
        }

        // price item range
        requireView().findViewById<FixedGirdView>(R.id.gv_filter_price).setOnItemClickListener { parent, view, position, id ->

            priceAdapter?.let {
                // Single choice: tapping the chosen band clears it, and tapping another selects
                // only that one. For example, tapping "$5 - $10" twice leaves priceRange null and
                // no item highlighted.
                if (priceRange == it.getItems()?.get(position)?.content) {
                    priceRange = null
                    clearSelection(priceAdapter?.getItems())
                } else {
                    priceRange = priceAdapter?.getItems()?.get(position)?.content
                    selectOnly(priceAdapter?.getItems(), position)
                }
                priceAdapter?.notifyDataSetChanged()
            }
        }

        // dish type
        requireView().findViewById<FixedGirdView>(R.id.gv_filter_type).setOnItemClickListener { parent, view, position, id ->

            typeAdapter?.let {
                // Multi choice: the name is toggled in dishTypeFilters and the item's selected
                // flag is flipped to match. Both stay in step only because resetFilters clears
                // them together.
                val selectedName = it.getItems()[position].content
                if (dishTypeFilters.contains(selectedName)) {
                    dishTypeFilters.remove(selectedName)
                } else {
                    dishTypeFilters.add(selectedName)
                }
                toggleTypeSelect(it.getItems(), position)
                it.notifyDataSetChanged()
            }
        }

        // category
        requireView().findViewById<FixedGirdView>(R.id.gv_filter_category).setOnItemClickListener { parent, view, position, id ->

            categoryAdapter?.let {
                // Same multi-choice toggle as the type grid, kept in cuisineFilters.
                val selectedName = it.getItems()[position].content
                if (cuisineFilters.contains(selectedName)) {
                    cuisineFilters.remove(selectedName)
                } else {
                    cuisineFilters.add(selectedName)
                }
                toggleTypeSelect(it.getItems(), position)
                it.notifyDataSetChanged()
            }
        }

        //choice of meat
        requireView().findViewById<FixedGirdView>(R.id.gv_filter_choice_of_meat).setOnItemClickListener { parent, view, position, id ->

            meatAdapter?.let {
                // Same multi-choice toggle, kept in meatTypeFilters.
                val selectedName = it.getItems()[position].content
                if (meatTypeFilters.contains(selectedName)) {
                    meatTypeFilters.remove(selectedName)
                } else {
                    meatTypeFilters.add(selectedName)
                }
                toggleTypeSelect(it.getItems(), position)
                it.notifyDataSetChanged()
            }
        }

        // spicy level
        requireView().findViewById<ImageView>(R.id.iv_filter_spicy_non).setOnClickListener {
            // One spicy level at a time. updateSpicyStates clears the other buttons and toggles
            // this one.
            updateSpicyStates(true, false, false, false)
        }
        requireView().findViewById<ImageView>(R.id.iv_filter_spicy_mild).setOnClickListener {
            updateSpicyStates(false, true, false, false)
        }
        requireView().findViewById<ImageView>(R.id.iv_filter_spicy_medium).setOnClickListener {
            updateSpicyStates(false, false, true, false)
        }
        requireView().findViewById<ImageView>(R.id.iv_filter_spicy_hot).setOnClickListener {
            updateSpicyStates(false, false, false, true)
        }

        // diet type
        requireView().findViewById<ImageView>(R.id.iv_filter_type_halal).setOnClickListener {
            // Halal and veggie exclude each other. Tapping the active one clears dietFilter.
            updateTypeFilterStates(true, false)
        }
        requireView().findViewById<ImageView>(R.id.iv_filter_type_veggie).setOnClickListener {
            updateTypeFilterStates(false, true)
        }

        //choice of restaurant
        requireView().findViewById<FixedGirdView>(R.id.gv_filter_restaurant).setOnItemClickListener { parent, view, position, id ->

            restaurantAdapter?.let {
                // Restaurants are matched by id, not name. filterDishes compares these ids with
                // each dish's restaurant id.
                val selectedId = it.getRestaurants()[position].id
                if (restaurantIdFilters.contains(selectedId)) {
                    restaurantIdFilters.remove(selectedId)
                } else {
                    restaurantIdFilters.add(selectedId)
                }
                toggleRestaurantSelect(it.getRestaurants(), position)
                it.notifyDataSetChanged()
            }
        }

        // bottom-button
        requireView().findViewById<TextView>(R.id.btn_filter_clear).setOnClickListener {
            // Clears every filter and reruns the search over the unfiltered dishes and a fresh
            // copy of the saved schedules.
            resetFilters()
            applyResults(noGrouponDishes, loadVendorSchedules())
        }
        requireView().findViewById<TextView>(R.id.btn_filter_apply).setOnClickListener {
            // Closes the panel, then shows the list filtered by the current selections.
            hideFilterPanel()
            applyResults(noGrouponDishes, loadVendorSchedules())
        }

        // title bar
        requireView().findViewById<EditText>(R.id.edt_search).setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is read inside filterDishes, so searching just reruns applyResults
                // over the unfiltered data.
                applyResults(noGrouponDishes, loadVendorSchedules())
                Utils.hideKeyboard(requireView().findViewById<EditText>(R.id.edt_search))
            }
            // Returning false leaves the editor action unconsumed.
            false
        }

        // float bar
        requireView().findViewById<FrameLayout>(R.id.float_shopping_cart).setOnClickListener {
            // Opens the cart for the current meal mode.
            ARouter.getInstance().build("/app/shopping_cart")
                    .withString("meal_mode", mealMode)
                    .navigation()
        }
        requireView().findViewById<ImageView>(R.id.float_customer_service).setOnClickListener { Intercom.client().displayMessenger() }
    }

    /**
     * Closes the panel and drops every filter choice, both the fields and the item highlights. The
     * search is not rerun here; callers do that when needed.
     */
    private fun resetFilters() {
        hideFilterPanel()
        labelFilter = null
        priceRange = null
        spicyLevelFilter = null
        dietFilter = null

        clearSelection(priceAdapter?.getItems())
        priceAdapter?.notifyDataSetChanged()

        clearStringFilter(dishTypeFilters, typeAdapter)
        clearStringFilter(cuisineFilters, categoryAdapter)
        clearStringFilter(meatTypeFilters, meatAdapter)

        // The restaurant grid is redrawn only when something was selected.
        if (restaurantIdFilters.size > 0) {
            restaurantIdFilters.clear()
            clearRestaurantSelection(restaurantAdapter?.getRestaurants())
            restaurantAdapter?.notifyDataSetChanged()
        }

        // With all-false arguments these calls only clear button backgrounds. The matching fields
        // were already nulled above.
        updateLabelStates(false, false, false)
        updateSpicyStates(false, false, false, false)

        // diet type
        updateTypeFilterStates(false, false)
    }

    /**
     * A null list is ignored.
     */
    private fun clearSelection(list: ArrayList<SelectData>?) {
        if (list == null) {
            return
        }
        for (data in list) {
            data.selected = false
        }
    }

    /**
     * Does nothing on an empty list, so a grid with no picks is not redrawn.
     */
    private fun clearStringFilter(list: ArrayList<String>, adapter: GridAdapter?) {
        if (list.size > 0) {
            list.clear()
            clearSelection(adapter?.getItems())
            adapter?.notifyDataSetChanged()
        }
    }

    private fun clearRestaurantSelection(restaurants: ArrayList<Restaurant>?) {
        if (restaurants == null) {
            return
        }
        for (data in restaurants) {
            data.select = false
        }
    }

    /**
     * position must be a valid index. A null list is ignored.
     */
    private fun toggleRestaurantSelect(restaurants: ArrayList<Restaurant>?, position: Int) {
        if (restaurants != null) {
            restaurants[position].select = !restaurants[position].select
        }
    }

    private fun toggleTypeSelect(list: ArrayList<SelectData>?, position: Int) {
        if (list != null) {
            list[position].selected = !list[position].selected
        }
    }

    /**
     * Marks exactly one item. For example, position 2 in four items gives false, false, true,
     * false.
     */
    private fun selectOnly(list: ArrayList<SelectData>?, position: Int) {
        if (list != null) {
            for (index in 0 until list.size) {
                list[index].selected = index == position
            }
        }
    }

    /**
     * Returns true on the first item found in targets. A null list yields false, so dishes lacking
     * that flavor data fail the cuisine and meat filters.
     */
    private fun containsAny(list: ArrayList<String>?, targets: ArrayList<String>): Boolean {
        if (list != null) {
            for (item in list) {
                if (targets.contains(item)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Applies the keyword, label, price, dish type, cuisine, meat, spicy, diet and restaurant
     * filters in turn, so a dish must pass every active one. Price bands include only their lower
     * bound: a showPrice of 10 falls in "$10 - $15", not "$5 - $10", and 15 falls in "Over $15". A
     * null single-choice filter or an empty multi-choice list skips that step.
     */
    private fun filterDishes(dishes: ArrayList<Dish>): ArrayList<Dish> {
        var result = dishes

        // keyword filter
        val keywords = requireView().findViewById<EditText>(R.id.edt_search).text.toString().trim()
        // chineseName is matched case-sensitively, while every other field is compared lowercased.
        // Missing flavor, restaurant or keyword data counts as no match through ?: false, and the
        // dish passes if any one field contains the keyword.
        result = ArrayList(result.filter { it.chineseName.contains(keywords) ||
                it.name.toLowerCase().contains(keywords.toLowerCase())
                || it.description.toLowerCase().contains(keywords.toLowerCase())
                || (it.flavor?.cuisines?.any { it.toLowerCase().contains(keywords.toLowerCase()) }) ?: false
                || (it.flavor?.meatTypes?.any { it.toLowerCase().contains(keywords.toLowerCase()) }) ?: false
                || (it.flavor?.type?.toLowerCase()?.contains(keywords.toLowerCase())) ?: false
                || (it.flavor?.diets?.any { it.toLowerCase().contains(keywords.toLowerCase()) }) ?: false
                || (it.restaurant?.info?.name?.toLowerCase()?.contains(keywords.toLowerCase())) ?: false
                || (it.keywords?.any { it.toLowerCase().contains(keywords.toLowerCase()) }) ?: false
        })

        // dish label filter
        when (labelFilter) {
            "sale" -> result = ArrayList(result.filter { it.onSale })
            "new" -> result = ArrayList(result.filter { it.isNew })
            "hot" -> result = ArrayList(result.filter { it.isHot })
        }

        // price range filter
        when (priceRange) {
            "$5 - $10" -> result = ArrayList(result.filter { it.showPrice >= 5 && it.showPrice < 10 })
            "$10 - $15" -> result = ArrayList(result.filter { it.showPrice >= 10 && it.showPrice < 15 })
            "Under $5" -> result = ArrayList(result.filter { it.showPrice < 5 })
            "Over $15" -> result = ArrayList(result.filter { it.showPrice >= 15 })
        }

        // dish type filter
        if (dishTypeFilters.size > 0) {
            // The dish's flavor type is converted with DishType.getDishTypeName so it compares
            // against the names shown in the type grid.
            result = ArrayList(result.filter {
                val dishesType = arrayListOf<String>()
                dishesType.add(DishType.getDishTypeName(it.flavor?.type))
                containsAny(dishesType, dishTypeFilters)
            })
        }

        // cuisine
        if (cuisineFilters.size > 0) {
            // Any overlap between the dish's cuisines and the picked cuisines is enough to pass.
            result = ArrayList(result.filter { containsAny(it.flavor?.cuisines, cuisineFilters) })
        }

        // meat type
        if (meatTypeFilters.size > 0) {
            result = ArrayList(result.filter { containsAny(it.flavor?.meatTypes, meatTypeFilters) })
        }

        // spicy level
        when (spicyLevelFilter) {
            "mild" -> result = ArrayList(result.filter { it.flavor?.spicyLevel == 1 }) // mild
            "medium" -> result = ArrayList(result.filter { it.flavor?.spicyLevel == 2 }) // medium
            "hot" -> result = ArrayList(result.filter { it.flavor?.spicyLevel == 3 }) // very hot
            "non" -> result = ArrayList(result.filter { it.flavor?.spicyLevel == 0 }) // not spicy
        }

        // diet type
        when (dietFilter) {
            "Halal" -> result = ArrayList(result.filter { it.flavor?.diets?.contains("Halal") == true })
            "Veggie" -> result = ArrayList(result.filter { it.flavor?.diets?.contains("Veggie") == true })
        }

        // restaurant
        if (restaurantIdFilters.size > 0) {
            // Keeps only dishes whose restaurant id was picked in the restaurant grid.
            result = ArrayList(result.filter { restaurantIdFilters.contains(it.restaurant?.id) })
        }

        // The keyword step always builds a new list, so the result is never the input list.
        // Callers may sort it in place without touching their source.
        return result
    }

    /**
     * Reads the account, then starts the first search.
     */
    private fun loadAccount() {
        account = HungryAccountUtils.instance.getAccount()
        reloadSearch()
    }


    /**
     * Prepares the view for the starting mode: tab bar, hint, group-buy widgets, loading state,
     * default sort, grid adapters, list adapters and cart badge. It runs once from onViewCreated.
     */
    private fun updateModeViews() {
        if (isShowTabbar) {
            requireView().findViewById<TabMealModeView>(R.id.tab_layout_search).visibility = View.VISIBLE
            requireView().findViewById<TabMealModeView>(R.id.tab_layout_search).setMealMode(mealMode)

        } else {
            requireView().findViewById<TabMealModeView>(R.id.tab_layout_search).visibility = View.GONE
        }

        //update hint of edittext
        updateSearchHint(mealMode)

        updateGrouponViews()

        requireView().findViewById<TextView>(R.id.tv_empty_list).text = getString(R.string.dish_list_search_empty_text)

        // show loading by default
        showLoadingState()

        // Best match is the starting sort and is shown in bold.
        bestMatchSelected = true
        requireView().findViewById<TextView>(R.id.tv_search_best_match).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // The filter grids get their adapters here, after initViews filled the item lists.
        priceAdapter = GridAdapter(hostContext, priceList)
        requireView().findViewById<GridView>(R.id.gv_filter_price).adapter = priceAdapter
        typeAdapter = GridAdapter(hostContext, typeList)
        requireView().findViewById<GridView>(R.id.gv_filter_type).adapter = typeAdapter
        categoryAdapter = GridAdapter(hostContext, categoryList)
        requireView().findViewById<GridView>(R.id.gv_filter_category).adapter = categoryAdapter
        meatAdapter = GridAdapter(hostContext, meatList)
        requireView().findViewById<GridView>(R.id.gv_filter_choice_of_meat).adapter = meatAdapter
        restaurantAdapter = FilterRestaurantAdapter(hostContext, restaurantList)
        requireView().findViewById<GridView>(R.id.gv_filter_restaurant).adapter = restaurantAdapter


        // dish list
        homeAdapter = HomeBodyAdapter(hostContext, R.layout.item_home_hot, mealDishes, mealMode)
        // vendorAdapter starts empty and gets data in sortGrouponResult. homeAdapter starts on
        // mealDishes.
        vendorAdapter = VendorAdapter(hostContext, R.layout.item_groupon_shop, ArrayList())

        requireView().findViewById<RecyclerView>(R.id.rlv_search).layoutManager = LinearLayoutManager(context)
        // The starting adapter follows the mode. sortResult and sortGrouponResult attach the right
        // one again each time they show data.
        requireView().findViewById<RecyclerView>(R.id.rlv_search).adapter = if ("GROUPON" == mealMode) vendorAdapter else homeAdapter
        shoppingDishDao = ShoppingDishDao(hostContext)
        // Seeds the badge that onShoppingCartNumberChange later adjusts by parsing this text.
        requireView().findViewById<TextView>(R.id.float_shopping_cart_number).text = shoppingDishDao?.totalCount.toString()
    }

    /**
     * In group-buy mode the date tabs replace the filter button, so the filter panel can be opened
     * only in the other modes. The list background and search icon also follow the mode.
     */
    private fun updateGrouponViews() {
        if ("GROUPON" == mealMode) {
            requireView().findViewById<HorizontalScrollView>(R.id.tab_search_groupon).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_search_filter).visibility = View.GONE
        } else {
            requireView().findViewById<HorizontalScrollView>(R.id.tab_search_groupon).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_search_filter).visibility = View.VISIBLE
        }
        requireView().findViewById<RecyclerView>(R.id.rlv_search).setBackgroundResource(if ("GROUPON" == mealMode) R.color.bg_page else R.color.transparent)

        requireView().findViewById<ImageView>(R.id.iv_search_icon).setImageResource(HungryUiUtil.searchIcon(mealMode))
    }

    /**
     * The panel and the result list share the screen, so opening one hides the other.
     */
    private fun openFilterPanel() {
        filterShown = true
        requireView().findViewById<TextView>(R.id.tv_search_filter).setTextColor(ContextCompat.getColor(hostContext, R.color.colorPrimary))
        requireView().findViewById<ImageView>(R.id.iv_search_filter).setImageResource(R.drawable.ic_filter_highlight)
        requireView().findViewById<View>(R.id.lay_filter).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rlv_search).visibility = View.GONE
    }

    /**
     * Restores the list and the unhighlighted filter button. resetFilters calls this too.
     */
    private fun hideFilterPanel() {
        filterShown = false
        requireView().findViewById<TextView>(R.id.tv_search_filter).setTextColor(ContextCompat.getColor(hostContext, R.color.block))
        requireView().findViewById<ImageView>(R.id.iv_search_filter).setImageResource(R.drawable.ic_filter_unselect)
        requireView().findViewById<View>(R.id.lay_filter).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rlv_search).visibility = View.VISIBLE
    }

    /**
     * The spinner takes the list's place until the first result arrives.
     */
    private fun showLoadingState() {
        requireView().findViewById<FrameLayout>(R.id.pb_search).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rlv_search).visibility = View.GONE
    }

    /**
     * Acts only while the list is hidden, which is the state showLoadingState leaves. Later calls
     * leave the visibility that the sort methods set.
     */
    private fun showResultList() {
        // show all
        if (requireView().findViewById<RecyclerView>(R.id.rlv_search).visibility == View.GONE) {
            requireView().findViewById<FrameLayout>(R.id.pb_search).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rlv_search).visibility = View.VISIBLE
        }
    }


    /**
     * Picks the hint for the given mode. It is called at setup and on each mode change.
     */
    private fun updateSearchHint(mealMode: String) {
        if (mealMode == "GROUPON") {
            // groupon hint
            requireView().findViewById<EditText>(R.id.edt_search).setHint(R.string.search_groupon_food_text)

        } else {
            // default hint
            requireView().findViewById<EditText>(R.id.edt_search).setHint(R.string.search_dish_hint)

        }
    }

    private fun saveVendorSchedules(vendorSchedules: ArrayList<ArrayList<VendorSchedule>>) {
        // Stored under the same key that loadVendorSchedules reads. A newer result overwrites the
        // previous one.
        SPUtils.put(hostContext, "VendorScheduleList", Gson().toJson(VendorScheduleList(vendorSchedules)))
    }

    /**
     * Each call returns a newly deserialized copy, so filtering it never alters the stored data.
     * It returns null when nothing usable is stored.
     */
    private fun loadVendorSchedules(): ArrayList<ArrayList<VendorSchedule>>? {
        val value = SPUtils.get(hostContext, "VendorScheduleList", "") as? String
        val vendorScheduleList: VendorScheduleList? = Gson().fromJson(value, VendorScheduleList::class.java)
        return vendorScheduleList?.data
    }

    /**
     * Each date string must have at least five characters, since substring(0, 5) throws otherwise.
     * The tag holds the index that the tab listener turns into grouponDateIndex.
     */
    private fun setupDateTabs(dateList: ArrayList<String>) {
        // groupon date tabs
        requireView().findViewById<TabLayout>(R.id.tab_search_groupon).removeAllTabs()
        for (idx in 0 until dateList.size) {
            val tab = requireView().findViewById<TabLayout>(R.id.tab_search_groupon).newTab()
            tab.text = dateList[idx].substring(0, 5)
            tab.tag = idx
            requireView().findViewById<TabLayout>(R.id.tab_search_groupon).addTab(tab)
        }
    }

    /**
     * Shows loading, filters the given data for the current mode, then lets the sort method fill
     * the list and hide loading. Sorting here always uses the default descending order; only
     * updateSortStates passes sortDescending.
     */
    private fun applyResults(originDishes: ArrayList<Dish>, originData: ArrayList<ArrayList<VendorSchedule>>?) {
        showLoading()
        if ("GROUPON" == mealMode) {
            val schedules = ArrayList<VendorSchedule>()
            // grouponDateIndex must be a valid index into originData when it is non-empty.
            // Schedules whose goods all fail the filters, or that have no goods, are dropped.
            if ((originData?.size ?: 0) > 0) {
                // apply the local filter to the schedules of the selected date
                originData?.get(grouponDateIndex)?.forEach { schedule ->
                    val filtered = schedule.goods?.let { filterDishes(it) }
                    if ((filtered?.size ?: 0) > 0) {
                        // goods are replaced on a clone, not on the schedule taken from
                        // originData.
                        val copy = schedule.clone()
                        copy.goods = filtered
                        schedules.add(copy)
                    }
                }
                // Replaces the selected date's entry with the filtered schedules.
                // grouponSearchData then shares this list for date switches and re-sorting.
                originData?.set(grouponDateIndex, schedules)
                originData?.let {
                    grouponSearchData = it
                }
            }
            // Schedules stay empty when originData is null or empty, which leads to the empty-list
            // view.
            sortGrouponResult(schedules)
        } else {
            when (mealMode) {
                "DINNER" -> mealDishes = originDishes.filterTo(ArrayList()) { it.mealMode == "DINNER" }
                "LUNCH" -> mealDishes = originDishes.filterTo(ArrayList()) { it.mealMode == "LUNCH" }
                "NIGHTSNACK" -> mealDishes = originDishes.filterTo(ArrayList()) { it.mealMode == "NIGHTSNACK" }
            }
            // For a mode other than DINNER, LUNCH or NIGHTSNACK, mealDishes keeps its current
            // contents before filtering.
            mealDishes = filterDishes(mealDishes)
            sortResult(mealDishes)
        }
    }

    /**
     * Sorts the goods inside each schedule, not the order of the schedules. With best match
     * selected nothing is reordered.
     */
    private fun sortGrouponResult(list: ArrayList<VendorSchedule>, descending: Boolean = true) {
        if (priceSortSelected) {
            if (descending) {
                list.forEach { it.goods?.sortByDescending { dish -> dish.showPrice } }
            } else {
                list.forEach { it.goods?.sortBy { dish -> dish.showPrice } }
            }
        }
        if (salesSortSelected) {
            if (descending) {
                list.forEach { it.goods?.sortByDescending { dish -> dish.sold } }
            } else {
                list.forEach { it.goods?.sortBy { dish -> dish.sold } }
            }
        }

        // An empty list shows the empty-list view instead of the RecyclerView.
        if (list.size > 0) {
            requireView().findViewById<LinearLayout>(R.id.ll_empty_list).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rlv_search).visibility = View.VISIBLE
            vendorAdapter?.setNewData(list)
            requireView().findViewById<RecyclerView>(R.id.rlv_search).adapter = vendorAdapter
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_empty_list).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rlv_search).visibility = View.GONE
        }
        hideLoading()
    }

    /**
     * Sorts in place by price or units sold. Best match leaves the order untouched, and only one
     * key is active at a time.
     */
    private fun sortResult(list: ArrayList<Dish>, descending: Boolean = true) {
        if (priceSortSelected) {
            if (descending) {
                list.sortByDescending { it.showPrice }
            } else {
                list.sortBy { it.showPrice }
            }
        }
        if (salesSortSelected) {
            if (descending) {
                list.sortByDescending { it.sold }
            } else {
                list.sortBy { it.sold }
            }
        }

        if (list.size > 0) {
            requireView().findViewById<LinearLayout>(R.id.ll_empty_list).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rlv_search).visibility = View.VISIBLE
            // The meal mode is set before the new data so the rows bind with the current mode.
            homeAdapter?.setMealMode(mealMode)
            homeAdapter?.setNewData(list)
            requireView().findViewById<RecyclerView>(R.id.rlv_search).adapter = homeAdapter
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_empty_list).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rlv_search).visibility = View.GONE
        }
        hideLoading()
    }

    /**
     * Refreshes the restaurant grid for the current meal mode.
     */
    private fun refreshRestaurantList() {
        restaurantAdapter?.setRestaurants(getRestaurantsByMode())
        restaurantAdapter?.notifyDataSetChanged()
    }

    /**
     * Unknown modes and a missing response both give an empty list.
     */
    private fun getRestaurantsByMode(): ArrayList<Restaurant> {
        return when (mealMode) {
            "NIGHTSNACK" -> restaurantsData?.nightRestaurant ?: ArrayList()
            "LUNCH" -> restaurantsData?.lunchRestaurant ?: ArrayList()
            "GROUPON" -> restaurantsData?.grouponVendors ?: ArrayList()
            "DINNER" -> restaurantsData?.dinnerRestaurant ?: ArrayList()
            else -> ArrayList()
        }
    }


    /**
     * Clears all three backgrounds, then toggles the chosen label. For example, tapping sale twice
     * sets labelFilter to "sale" and then back to null. Tapping hot while sale is active switches
     * it to "hot".
     */
    private fun updateLabelStates(isOnSale: Boolean, isHot: Boolean, isNew: Boolean) {
        requireView().findViewById<ImageView>(R.id.iv_filter_label_sale).setBackgroundResource(R.color.transparent)
        requireView().findViewById<ImageView>(R.id.iv_filter_label_hot).setBackgroundResource(R.color.transparent)
        requireView().findViewById<ImageView>(R.id.iv_filter_label_new).setBackgroundResource(R.color.transparent)
        if (isOnSale) {
            toggleLabelFilter(requireView().findViewById<ImageView>(R.id.iv_filter_label_sale), "sale")
        }
        if (isHot) {
            toggleLabelFilter(requireView().findViewById<ImageView>(R.id.iv_filter_label_hot), "hot")
        }
        if (isNew) {
            toggleLabelFilter(requireView().findViewById<ImageView>(R.id.iv_filter_label_new), "new")
        }
    }

    /**
     * Same pattern as the labels, for halal and veggie.
     */
    private fun updateTypeFilterStates(halal: Boolean, veggie: Boolean) {
        requireView().findViewById<ImageView>(R.id.iv_filter_type_halal).setBackgroundResource(R.color.transparent)
        requireView().findViewById<ImageView>(R.id.iv_filter_type_veggie).setBackgroundResource(R.color.transparent)
        if (halal) {
            toggleDietFilter(requireView().findViewById<ImageView>(R.id.iv_filter_type_halal), "Halal")
        }
        if (veggie) {
            toggleDietFilter(requireView().findViewById<ImageView>(R.id.iv_filter_type_veggie), "Veggie")
        }
    }

    /**
     * Same pattern as the labels, across the four spicy levels.
     */
    private fun updateSpicyStates(non: Boolean, mild: Boolean, medium: Boolean, hot: Boolean) {
        requireView().findViewById<ImageView>(R.id.iv_filter_spicy_non).setBackgroundResource(R.color.transparent)
        requireView().findViewById<ImageView>(R.id.iv_filter_spicy_mild).setBackgroundResource(R.color.transparent)
        requireView().findViewById<ImageView>(R.id.iv_filter_spicy_medium).setBackgroundResource(R.color.transparent)
        requireView().findViewById<ImageView>(R.id.iv_filter_spicy_hot).setBackgroundResource(R.color.transparent)
        if (non) {
            toggleSpicyFilter(requireView().findViewById<ImageView>(R.id.iv_filter_spicy_non), "non")
        }
        if (mild) {
            toggleSpicyFilter(requireView().findViewById<ImageView>(R.id.iv_filter_spicy_mild), "mild")
        }
        if (medium) {
            toggleSpicyFilter(requireView().findViewById<ImageView>(R.id.iv_filter_spicy_medium), "medium")
        }
        if (hot) {
            toggleSpicyFilter(requireView().findViewById<ImageView>(R.id.iv_filter_spicy_hot), "hot")
        }
    }

    /**
     * Exactly one sort key is selected afterwards. In groupon mode a missing entry for
     * grouponDateIndex shows an empty list.
     */
    private fun updateSortStates(bestMatch: Boolean, price: Boolean, sales: Boolean) {
        // All three flags and typefaces are reset first, so setting the chosen one below leaves
        // only that one active.
        bestMatchSelected = false
        priceSortSelected = false
        salesSortSelected = false
        requireView().findViewById<TextView>(R.id.tv_search_best_match).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        requireView().findViewById<TextView>(R.id.tv_search_by_price).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        requireView().findViewById<TextView>(R.id.tv_search_by_sales).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        if (bestMatch) {
            bestMatchSelected = true
            requireView().findViewById<TextView>(R.id.tv_search_best_match).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        if (price) {
            priceSortSelected = true
            requireView().findViewById<TextView>(R.id.tv_search_by_price).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        if (sales) {
            salesSortSelected = true
            requireView().findViewById<TextView>(R.id.tv_search_by_sales).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        if ("GROUPON" == mealMode) {
            // sortDescending reaches the sort methods only from here.
            sortGrouponResult(grouponSearchData.getOrNull(grouponDateIndex) ?: ArrayList(), sortDescending)
        } else {
            sortResult(mealDishes, sortDescending)
        }
    }

    /**
     * Tapping the active label clears it, and any other label replaces it. The background shows
     * which one is active.
     */
    private fun toggleLabelFilter(imageView: ImageView, label: String) {
        if (labelFilter == label) {
            labelFilter = null
            imageView.setBackgroundResource(R.color.transparent)
        } else {
            labelFilter = label
            imageView.setBackgroundResource(R.color.bg_selected)
        }
    }

    /**
     * Same toggle as toggleLabelFilter, for spicyLevelFilter.
     */
    private fun toggleSpicyFilter(imageView: ImageView, spicy: String) {
        if (spicyLevelFilter == spicy) {
            spicyLevelFilter = null
            imageView.setBackgroundResource(R.color.transparent)

        } else {
            spicyLevelFilter = spicy
            imageView.setBackgroundResource(R.color.bg_selected)
        }
    }

    /**
     * Same toggle as toggleLabelFilter, for dietFilter.
     */
    private fun toggleDietFilter(imageView: ImageView, diet: String) {
        if (dietFilter == diet) {
            dietFilter = null
            imageView.setBackgroundResource(R.color.transparent)

        } else {
            dietFilter = diet
            imageView.setBackgroundResource(R.color.bg_selected)
        }
    }

    /**
     * Lunch and dinner get both MealBusDish and MarketDish types, while NIGHTSNACK and GROUPON get
     * only MealBusDish types. The condition reads mealMode while the fetch uses mode, and the
     * callers pass mealMode for both.
     */
    private fun refreshDishTypes(mode: String) {
        val types = DishType.fetchDishTypeList(mode, "MealBusDish")
        if (mealMode != "NIGHTSNACK" && mealMode != "GROUPON") {
            types.addAll(DishType.fetchDishTypeList(mode, "MarketDish"))
        }
        // Replacing typeList drops the old selection flags. In refreshForMealMode, resetFilters
        // has already emptied dishTypeFilters, so the two agree.
        typeList = ArrayList(types.map { SelectData(it) })
        typeAdapter?.setItems(typeList)
    }

    /**
     * Builds the request from the meal mode and account area ids, then asks the presenter for
     * dishes and, on page 0, restaurants.
     */
    private fun reloadSearch() {
        val request = if (isShowTabbar) {
            // With the tab bar shown, all area ids are sent at once. The night snack area id is
            // sent only when getManageByMealMode("NIGHTSNACK") is non-null.
            GlobalSearchRequest(mealMode, page, isVip, isOnlyShowNew,
                    HungryAccountUtils.instance.lunchAreaId,
                    HungryAccountUtils.instance.dinnerAreaId,
                    if (HungryAccountUtils.instance.getManageByMealMode("NIGHTSNACK") != null) HungryAccountUtils.instance.nightSnackAreaId else null,
                    null)
        } else {
            // Without the tab bar only the current mode's place is sent: an area id, or the city
            // id for group-buy. Any unlisted mode is treated as lunch.
            when (mealMode) {
                "DINNER" -> GlobalSearchRequest(mealMode, page, isVip, isOnlyShowNew,
                        dinnerAreaId = HungryAccountUtils.instance.dinnerAreaId)
                "GROUPON" -> GlobalSearchRequest(mealMode, page, isVip, isOnlyShowNew,
                        cityId = city?.id)
                "NIGHTSNACK" -> GlobalSearchRequest(mealMode, page, isVip, isOnlyShowNew,
                        nightAreaId = HungryAccountUtils.instance.nightSnackAreaId)
                else -> GlobalSearchRequest(mealMode, page, isVip, isOnlyShowNew,
                        lunchAreaId = HungryAccountUtils.instance.lunchAreaId)
            }
        }
        // Results come back through onSearchResult and onRestaurantsLoaded, or through the error
        // callbacks.
        presenter.searchDishes(request)
        // restaurants are only loaded with the first page
        if (page == 0) {
            presenter.searchRestaurants(request)
        }
    }

}
