/*
 * Shows one restaurant's details and its dishes, grouped into dish-type tabs for the chosen meal
 * mode, with a floating cart count kept in step through EventBus events. onCreate injects the
 * routed restaurant and meal mode, registers for events, builds the views and then asks the
 * presenter for the dish data. onDishesLoaded stores that result in restaurantDetailsDish and
 * rebuilds the type tabs; selecting a tab filters the stored data into the grid adapter. Until the
 * first result arrives the field is null, so meal-mode changes before then build no tabs.
 */
package com.ixrotix.hungrysd17.main.restaurant

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent
import com.ixrotix.hungrysd17.event.NotAddShoppingEvent
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.main.home.freedelivery.adapter.DishAdapter
import com.ixrotix.hungrysd17.main.restaurant.contract.RestaurantDetailsContract
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.ActivityUtils
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.hungrysd17.view.TabMealModeViewTemp
import com.ixrotix.hungrysd17.view.recyclerview.GridSpacingItemDecoration
import com.ixrotix.repo.home.model.DishTypeList
import com.ixrotix.repo.restaurant.model.Restaurant
import com.ixrotix.repo.restaurant.model.RestaurantDetailsDish

import io.intercom.android.sdk.Intercom

import kotlinx.android.synthetic.main.activity_restaurant_details.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/restaurant_details")
class RestaurantDetailsActivity : BaseFragmentActivity(), RestaurantDetailsContract.View
{

    // Set by ARouter inject in onCreate; initView and every fetch read it, so they must run after
    // the inject.
    @Autowired(name = "restaurant") lateinit var restaurant: Restaurant
    // Attached to this view in loadDishes and detached in onDestroy; being lateinit, it must hold
    // a value before loadDishes runs.
    lateinit var presenter: RestaurantDetailsContract.Presenter
    // @JvmField exposes a plain field for ARouter to write; the meal-mode tab listener later
    // overwrites it, and any value other than DINNER or NIGHTSNACK selects the lunch lists.
    @JvmField @Autowired(name = "meal_mode") var mealMode: String = ""
    // Holds the tag of the last selected type tab, which is the type name set in createTab.
    private var dishType: String = ""
    private var dishAdapter: DishAdapter? = null
    // Last presenter result; every filter in updateDishTypes and showDishesByType reads from it.
    private var restaurantDetailsDish: RestaurantDetailsDish? = null
    // Only read once, in initView, to seed the cart badge.
    private var shoppingDishDao: ShoppingDishDao? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotAddShoppingDialogShow(event: NotAddShoppingEvent)
    {
        // Shows the popup only when ActivityUtils.isActivityAlive reports true for this screen.
        if (ActivityUtils.isActivityAlive(this@RestaurantDetailsActivity)) {
            ShareStatusUtils.showPopup(event.type, mealMode, supportFragmentManager)
        }
    }

    // Adds changeCount to the number shown on the badge, so the badge text must always parse as an
    // Int; for example a badge of 3 and a changeCount of 2 shows 5.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShoppingCartNumberChange(event: DishNumberChangeEvent)
    {
        // 10001 means the cart was emptied
        if (event.changeCount != 10001)
        {
            val shoppingCartDishNumber = float_shopping_cart_number.text.toString().toInt() + event.changeCount
            float_shopping_cart_number.text = shoppingCartDishNumber.toString()
        }
        else
        {
            float_shopping_cart_number.text = "0"
        }

        if (!TextUtils.isEmpty(event.dishIdArray))
        {
            // Redraws each loaded dish whose id appears in dishIdArray; the header behind the +1
            // offset is the empty View added in initView.
            dishAdapter?.data?.let {
                val size = it.size
                for (i in 0 until size)
                {
                    if (event.dishIdArray.contains(it[i].id))
                    {
                        // the adapter shows one extra view before the dishes
                        dishAdapter?.notifyItemChanged(i + 1)
                    }
                }
            }
        }
    }

    override fun onResume()
    {
        super.onResume()
        // The shared flag is cleared before the refetch, so one raised flag causes one reload with
        // the current area ids.
        if (Config.loggedIn)
        {
            Config.loggedIn = false
            presenter.fetchRestaurantDetailsDishs(restaurant.id, HungryAccountUtils.lunchAreaId,
                    HungryAccountUtils.dinnerAreaId, HungryAccountUtils.nightSnackAreaId)
        }

        // Runs on every resume, so a pickup spot chosen on the address screen opened from the
        // location bar shows on return.
        updateAddress()
    }

    private fun updateAddress()
    {
        // Background follows the meal mode; the prompt text is replaced only when an account
        // exists and the pickup name for this mode is not empty.
        ll_restaurant_location_address_layout.setBackgroundResource(HungryUiUtil.mealDarkColor(mealMode))

        val mealModeString = MealModeUtils.getMealModeSlug(mealMode)
        tv_restaurant_location_address.text = getString(R.string.pick_up_at_please_select_spot, mealModeString);

        HungryAccountUtils.getAccount()?.let {
            val pickAddress = HungryAccountUtils.getPickupName(mealMode)
            if (!TextUtils.isEmpty(pickAddress))
            {
                tv_restaurant_location_address.text = "Pick up at - " + pickAddress
            }
        }
    }

    override fun onDestroy()
    {
        super.onDestroy()
        presenter.detachView()
        // Matches the register call in onCreate; without it EventBus would keep this destroyed
        // activity as a subscriber.
        EventBus.getDefault().unregister(this@RestaurantDetailsActivity)
    }

    override fun showLoading()
    {
        // Runs the contract's own showLoading, then the base activity's loading dialog with an
        // empty message.
        super<RestaurantDetailsContract.View>.showLoading()
        showLoadingDialog("")
    }

    override fun hideLoading()
    {
        super<RestaurantDetailsContract.View>.hideLoading()
        dismissLoading()
    }

    override fun onNetError(error: NetException)
    {
        // Errors are shown through the application context rather than this activity's context.
        HungryError.showNetError(context.applicationContext, error)
    }

    override fun onServerError(error: ServerException)
    {
        HungryError.showServerError(context.applicationContext, error)
    }

    override fun onDishesLoaded(data: RestaurantDetailsDish)
    {
        restaurantDetailsDish = data

        // Rebuilds the tabs for the current meal mode, which in turn selects the first type and
        // fills the grid.
        updateDishTypes(mealMode)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // The theme is applied before setContentView so the layout inflates with it.
        MealModeUtils.applySavedFullTheme(activity)
        setContentView(com.ixrotix.hungrysd17.R.layout.activity_restaurant_details)

        // Must come before initView and loadDishes, both of which read restaurant and mealMode.
        ARouter.getInstance().inject(this@RestaurantDetailsActivity)

        EventBus.getDefault().register(this@RestaurantDetailsActivity)

        // initView has to run before initListener, because the item click listener is set on the
        // dishAdapter created there.
        initView()
        loadDishes()
        initListener()
    }

    private fun loadDishes() {
        // The view is attached before the fetch so the result callbacks reach this screen.
        presenter.attachView(this@RestaurantDetailsActivity)
        presenter.fetchRestaurantDetailsDishs(restaurant.id, HungryAccountUtils.lunchAreaId,
                HungryAccountUtils.dinnerAreaId, HungryAccountUtils.nightSnackAreaId)
    }

    private fun initListener()
    {
        header_back.setOnClickListener { onBackPressed() }

        ll_restaurant_location_address_layout.setOnClickListener {
            // Opens the address screen only when checkLoggedIn returns true.
            if (HungryAccountUtils.checkLoggedIn())
            {
                ARouter.getInstance().build("/app/address")
                        .withString("meal_mode", mealMode)
                        .withTransition(R.anim.slide_in_bottom, R.anim.out_anim)
                        .navigation(activity)
            }
        }

        float_shopping_cart.setOnClickListener {
            ARouter.getInstance().build("/app/shopping_cart")
                    .withString("meal_mode", mealMode)
                    .navigation()
        }

        float_customer_service.setOnClickListener { Intercom.client().displayMessenger() }

        dishAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener
        {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int)
            {
                // The clicked item is passed to the dish detail screen as a JSON string in the
                // "dish" extra.
                val dishes = dishAdapter?.getItem(i)
                ARouter.getInstance().build("/app/dish_detail")
                        .withString("meal_mode", mealMode)
                        .withString("dish", Gson().toJson(dishes))
                        .navigation()
            }
        })

        tab_restaurant_meal_mode.setOnTabMealModeListener(object : TabMealModeViewTemp.OnTabMealModeListener
        {
            override fun onMealModeChanged(mode: String)
            {
                // mealMode is written first because updateAddress and the tab selection that
                // updateDishTypes triggers both read the field.
                mealMode = mode
                updateDishTypes(mode)
                updateAddress()
                dishAdapter?.setMealMode(mode)
            }
        })

        tab_restaurant_dish_type.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener
        {
            override fun onTabSelected(tab: TabLayout.Tab)
            {
                val tabView = tab.customView
                val tvTabTitle = tabView?.findViewById<TextView>(R.id.tab_title)
                tvTabTitle?.setBackgroundResource(HungryUiUtil.primaryButtonTransparentBackground(mealMode))
                tvTabTitle?.setTextColor(HungryUiUtil.mealPrimaryColor(context, mealMode))

                // The tag is the type name set in createTab, so it matches the type field filtered
                // on in showDishesByType.
                dishType = tab.tag.toString()

                showDishesByType(mealMode, dishType)
            }

            override fun onTabUnselected(unTab: TabLayout.Tab)
            {
                // Reverts the previously selected tab to the gray background and black text.
                val tabView = unTab.customView
                val tvTabTitle = tabView?.findViewById<TextView>(R.id.tab_title)
                tvTabTitle?.setBackgroundResource(R.drawable.bg_semi_circle_gray)
                tvTabTitle?.setTextColor(ContextCompat.getColor(context, R.color.black))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun initView()
    {
        // The header bar is transparent and untitled; the restaurant fields below tolerate a null
        // info or address.
        header_toolbar.setBackgroundResource(R.color.transparent)
        header_title.visibility = View.GONE

        ImageUtils.loadRoundedWithPlaceholder(iv_restaurant_logo, restaurant.info?.logoSquare?.url, R.drawable.img_empty_list)
        iv_restaurant_name.text = restaurant.info?.name
        iv_restaurant_grade.text = restaurant.info?.cost
        iv_restaurant_message.text = restaurant.info?.getDishTypes()
        iv_restaurant_address.text = restaurant.address?.street
        iv_restaurant_phone.text = restaurant.info?.phone
        iv_restaurant_time.text = restaurant.info?.businessHours

        shoppingDishDao = ShoppingDishDao(context)
        // Seeds the badge from the stored cart count; later changes arrive through
        // DishNumberChangeEvent.
        float_shopping_cart_number.text = shoppingDishDao?.totalCount.toString()

        // The adapter starts empty and is filled only in showDishesByType.
        dishAdapter = DishAdapter(context, R.layout.item_dish, ArrayList(), mealMode, true)

        tab_restaurant_dish_list.layoutManager = GridLayoutManager(context, 2)
        // Adds the spacing decoration only when none is present, so it is never stacked twice on
        // the list.
        if (tab_restaurant_dish_list.itemDecorationCount <= 0)
        {
            tab_restaurant_dish_list.addItemDecoration(GridSpacingItemDecoration(context))
        }

        tab_restaurant_dish_list.adapter = dishAdapter
        // This empty header is the extra first row that makes dish positions one higher in
        // notifyItemChanged.
        dishAdapter?.addHeaderView(View(context))
        dishAdapter?.setTransparent(true)

        tab_restaurant_meal_mode.setMealMode(mealMode)
    }

    // Picks the list for the mode, e.g. DINNER gives the dinner list and any other mode gives
    // lunch, then rebuilds the tabs from it; it returns early while no data is loaded.
    private fun updateDishTypes(mode: String)
    {
        val dishTypeList: List<DishTypeList>

        if (restaurantDetailsDish == null) return

        when (mode)
        {
            "DINNER" -> dishTypeList = restaurantDetailsDish!!.dinner

            "NIGHTSNACK" -> dishTypeList = restaurantDetailsDish!!.nightSnack

            else -> dishTypeList = restaurantDetailsDish!!.lunch
        }

        createTab(dishTypeList)
    }

    // Filters the mode's lists to those whose type equals dishType and shows the dishes of the
    // first match only; with types Rice and Noodles and dishType Noodles, the Noodles dishes fill
    // the grid.
    private fun showDishesByType(mode: String, dishType: String)
    {
        val currentDishTypeList: List<DishTypeList>

        if (restaurantDetailsDish == null) return

        currentDishTypeList = when (mode)
        {
            "DINNER" -> restaurantDetailsDish!!.dinner

            "NIGHTSNACK" -> restaurantDetailsDish!!.nightSnack

            else -> restaurantDetailsDish!!.lunch
        }

        val dishTypes = ArrayList<DishTypeList>()

        for (data in currentDishTypeList) {
            if (data.type == dishType){
                dishTypes.add(data)
            }
        }
        if (dishTypes.isNotEmpty()) {
            ll_empty_list.visibility = View.GONE
            tab_restaurant_dish_list.visibility = View.VISIBLE

            val dishTypeList = dishTypes[0]
            dishAdapter?.setNewData(dishTypeList.dishes)
            val chairSize = dishAdapter?.data?.size ?: 0
            // Scrolls back to the top only when the new list has dishes.
            if (chairSize > 0)
            {
                tab_restaurant_dish_list.scrollToPosition(0)
            }
        } else {
            // No list of this type for the mode: the empty view replaces the grid.
            ll_empty_list.visibility = View.VISIBLE
            tab_restaurant_dish_list.visibility = View.GONE
        }
    }

    private fun createTab(dishTypeList: List<DishTypeList>)
    {
        // Clears the old tabs so a meal-mode change never appends to the previous set.
        tab_restaurant_dish_type.removeAllTabs()

        if (dishTypeList.size > 0)
        {
            ll_empty_list.visibility = View.GONE
            tab_restaurant_dish_type.visibility = View.VISIBLE
            tab_restaurant_dish_list.visibility = View.VISIBLE
            for (i in dishTypeList.indices)
            {
                val dishType = tab_restaurant_dish_type.newTab()
                // Custom view and tag are set before addTab, because TabLayout selects the first
                // tab added to an empty layout and onTabSelected reads both.
                dishType.setCustomView(createTabView(dishTypeList[i].type))
                dishType.setTag(dishTypeList[i].type)

                tab_restaurant_dish_type.addTab(dishType)
            }

            val tab = tab_restaurant_dish_type.getTabAt(0)
            tab?.select()
        }
        else
        {
            // With no types for this mode, tabs and grid are hidden and only the empty view shows.
            ll_empty_list.visibility = View.VISIBLE
            tab_restaurant_dish_type.visibility = View.GONE
            tab_restaurant_dish_list.visibility = View.GONE
        }
    }

    // Inflates the tab layout without a parent and sets its title; the tab listener later restyles
    // this same tab_title view.
    private fun createTabView(title: String): View?
    {
        val tabView = LayoutInflater.from(context).inflate(R.layout.tab_vip_menu, null, false).also {
            it.findViewById<TextView>(R.id.tab_title).text = title
        }

        return tabView
    }
}
