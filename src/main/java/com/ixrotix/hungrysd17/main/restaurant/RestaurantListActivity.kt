/*
 * Shows the restaurants for one meal mode, with a search box that narrows them by keyword. The
 * presenter fetches a RestaurantAllList holding lunch, dinner and night-snack lists.
 * onRestaurantListLoaded stores it, and loadRestaurantsByMode picks one list into restaurants;
 * filterByKeyword then narrows that list into the adapter. Tab changes, text edits and the IME
 * done action all go through those two methods, and an empty result shows the empty view with a
 * mode-specific image. The presenter is lateinit and never assigned in this class, so it must be
 * set before onCreate calls loadRestaurants.
 */
package com.ixrotix.hungrysd17.main.restaurant

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.main.restaurant.adapter.RestaurantListAdapter
import com.ixrotix.hungrysd17.main.restaurant.contract.RestaurantContract
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.hungrysd17.view.TabMealModeViewTemp
import com.ixrotix.repo.restaurant.model.Restaurant
import com.ixrotix.repo.restaurant.model.RestaurantAllList
import com.jaeger.library.StatusBarUtil
import kotlinx.android.synthetic.main.activity_restaurant_list.*
import java.util.Locale

@Route(path = "/app/restaurant_list")
class RestaurantListActivity : BaseFragmentActivity(), RestaurantContract.View {

    /**
     * Filled by ARouter from the "meal_mode" extra during inject, and replaced on tab changes; the
     * empty default falls to the lunch branch in loadRestaurantsByMode.
     */
    @Autowired(name = "meal_mode")
    @JvmField
    var mealMode = ""

    private var adapter: RestaurantListAdapter? = null
    /**
     * The full, unfiltered list for the current mode; filterByKeyword always searches this, never
     * the adapter's shown subset.
     */
    private var restaurants = ArrayList<Restaurant>()
    /**
     * Null until the first load arrives; loadRestaurantsByMode does nothing while it is null.
     */
    private var allRestaurants: RestaurantAllList? = null

    lateinit var presenter: RestaurantContract.Presenter

    override fun showLoading() {
        super<RestaurantContract.View>.showLoading()
        showLoadingDialog("")
    }

    override fun onNetError(error: NetException) {
        HungryError.showNetError(context.applicationContext, error)
    }

    override fun onServerError(error: ServerException) {
        HungryError.showServerError(context.applicationContext, error)
    }

    override fun onRestaurantListLoaded(data: RestaurantAllList) {
        allRestaurants = data
        // Uses the current mealMode rather than the launch value, so a refetch after a tab change
        // keeps the chosen tab.
        loadRestaurantsByMode(mealMode)
    }

    override fun hideLoading() {
        super<RestaurantContract.View>.hideLoading()
        dismissLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MealModeUtils.applySavedFullTheme(activity)
        setContentView(R.layout.activity_restaurant_list)
        StatusBarUtil.setLightMode(activity)
        // Must come before setupRecyclerView, which hands mealMode to the tab view; before
        // injection it is still the empty default.
        ARouter.getInstance().inject(this)
        setupRecyclerView()
        loadRestaurants()
        // Runs after setupRecyclerView because the item click listener is set through adapter?,
        // which would silently skip while the adapter is null.
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        // Refetch once when the flag is set, then clear it.
        if (Config.loggedIn) {
            Config.loggedIn = false
            // The response returns through onRestaurantListLoaded, which rebuilds the current
            // mode's list and reapplies any search text.
            presenter.fetchRestaurantAllList(
                HungryAccountUtils.lunchAreaId,
                HungryAccountUtils.dinnerAreaId,
                HungryAccountUtils.nightSnackAreaId
            )
        }
    }

    private fun setupRecyclerView() {
        tab_restaurant_meal_mode.setMealMode(mealMode)
        // Starts empty; rows arrive only after the fetch completes.
        adapter = RestaurantListAdapter(context, R.layout.item_restaurant_all, ArrayList())
        rlv_restaurant.layoutManager = LinearLayoutManager(context)
        rlv_restaurant.adapter = adapter
    }

    private fun loadRestaurants() {
        // Attaches before fetching so the presenter's callbacks have a view to reach.
        presenter.attachView(this)
        presenter.fetchRestaurantAllList(
            HungryAccountUtils.lunchAreaId,
            HungryAccountUtils.dinnerAreaId,
            HungryAccountUtils.nightSnackAreaId
        )
    }

    private fun bindListeners() {
        iv_search_back.setOnClickListener { onBackPressed() }
        tab_restaurant_meal_mode.setOnTabMealModeListener(object : TabMealModeViewTemp.OnTabMealModeListener {
            override fun onMealModeChanged(mode: String) {
                mealMode = mode
                loadRestaurantsByMode(mode)
                iv_restaurant_search_icon.setImageResource(HungryUiUtil.searchIcon(mode))
            }
        })
        edt_search_input.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimmed, so input of only spaces counts as empty: the clear button hides and the
                // full list returns.
                val keyword = s.toString().trim()
                if (TextUtils.isEmpty(keyword)) {
                    iv_search_input_clear.visibility = View.GONE
                } else {
                    iv_search_input_clear.visibility = View.VISIBLE
                }
                filterByKeyword(keyword)
            }

            override fun afterTextChanged(s: android.text.Editable?) {}
        })
        iv_search_input_clear.setOnClickListener {
            // Clearing the text fires onTextChanged with an empty keyword, which restores the full
            // list and hides this button.
            edt_search_input.setText("", TextView.BufferType.NORMAL)
            Utils.hideKeyboard(edt_search_input)
        }
        edt_search_input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Returning true marks the done action as handled.
                filterByKeyword(readSearchInput())
                true
            } else {
                false
            }
        }
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Reads from the adapter rather than restaurants, so the position matches the
                // filtered rows on screen.
                val restaurant = this@RestaurantListActivity.adapter?.getItem(position)
                ARouter.getInstance()
                    .build("/app/restaurant_details")
                    .withParcelable("restaurant", restaurant)
                    .withString("meal_mode", this@RestaurantListActivity.mealMode)
                    .navigation()
            }
        })
    }

    private fun readSearchInput(): String = edt_search_input.text.toString().trim()

    private fun filterByKeyword(keyword: String) {
        // Case-insensitive substring match over name, dish types, street, phone and business
        // hours. For example, "PHO" becomes "pho" and matches a name "Pho Saigon". A null field
        // becomes "" and cannot match a non-empty keyword. An empty keyword returns restaurants
        // unchanged.
        val filtered = if (!TextUtils.isEmpty(keyword)) {
            val result = ArrayList<Restaurant>()
            restaurants.forEach { restaurant ->
                val name = toLowerCaseSafe(restaurant.info?.name)
                val dishTypes = toLowerCaseSafe(restaurant.info?.getDishTypes())
                val street = toLowerCaseSafe(restaurant.address?.street)
                val phone = toLowerCaseSafe(restaurant.info?.phone)
                val businessHours = toLowerCaseSafe(restaurant.info?.businessHours)
                if (name.contains(toLowerCaseSafe(keyword)) ||
                    dishTypes.contains(toLowerCaseSafe(keyword)) ||
                    street.contains(toLowerCaseSafe(keyword)) ||
                    phone.contains(toLowerCaseSafe(keyword)) ||
                    businessHours.contains(toLowerCaseSafe(keyword))
                ) {
                    result.add(restaurant)
                }
            }
            result
        } else {
            restaurants
        }
        if (filtered.isNotEmpty()) {
            ll_empty_list.visibility = View.GONE
            rlv_restaurant.visibility = View.VISIBLE
            adapter?.setNewData(filtered)
        } else {
            rlv_restaurant.visibility = View.GONE
            showEmptyView(mealMode, true)
        }
    }

    /**
     * Locale.ROOT keeps case mapping independent of the device language, such as Turkish dotted
     * and dotless i.
     */
    private fun toLowerCaseSafe(value: String?): String = value?.lowercase(Locale.ROOT) ?: ""

    private fun loadRestaurantsByMode(mode: String) {
        // Cleared first so that a mode with no restaurants leaves no rows from the previous mode
        // in the hidden list.
        adapter?.setNewData(ArrayList())
        allRestaurants?.let {
            val list = when (mode) {
                "DINNER" -> it.dinner
                "NIGHTSNACK" -> it.nightSnack
                else -> it.lunch
            }.restaurants
            // The restaurants field follows the mode even when it is empty, so a keyword never
            // filters another mode's restaurants.
            restaurants = list
            if (list.size > 0) {
                // With search text present, the new mode's list goes through the filter, which may
                // end in the no-results view instead.
                if (!TextUtils.isEmpty(readSearchInput())) {
                    filterByKeyword(readSearchInput())
                } else {
                    ll_empty_list.visibility = View.GONE
                    rlv_restaurant.visibility = View.VISIBLE
                    adapter?.setNewData(list)
                }
                // Counts the adapter's rows, not list, because filtering may have left fewer; it
                // scrolls to the top only when something is shown.
                val dataSize = adapter?.data?.size ?: 0
                if (dataSize > 0) {
                    rlv_restaurant.scrollToPosition(0)
                }
            } else {
                rlv_restaurant.visibility = View.GONE
                // false selects the not-provided message, separating a mode with no restaurants
                // from a search with no hits.
                showEmptyView(mode, false)
            }
        }
    }

    /**
     * Makes the empty panel visible; the caller hides the list. The image follows the mode, and
     * searchEmpty picks which message appears.
     */
    private fun showEmptyView(mode: String, searchEmpty: Boolean) {
        ll_empty_list.visibility = View.VISIBLE
        iv_empty_restaurant_list.setImageResource(HungryUiUtil.emptyRestaurantImage(mode))
        tv_empty_restaurant_list.text = if (searchEmpty) {
            getString(R.string.search_restaurant_no_results)
        } else {
            getString(R.string.search_restaurant_not_provide)
        }
    }
}
