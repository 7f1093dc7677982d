/*
 * Shows one dish's details on a screen reached through a router, with the dish passed in as JSON
 * and the meal mode passed as a string. onCreate injects those extras, decodes the dish, fills the
 * views from it, wires the clicks and asks the presenter for related dishes, which come back
 * through showDishes or showEmptyDish. The cart-count badge and the selected-count widget are read
 * from ShoppingDishDao. Event-bus events then keep the badge and the related-dish rows current
 * while the screen is registered between onCreate and onDestroy.
 */
package com.ixrotix.hungrysd17.main.dishdetails

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent
import com.ixrotix.hungrysd17.event.NotAddShoppingEvent
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.main.dishdetails.contract.DishDetailContract
import com.ixrotix.hungrysd17.main.home.freedelivery.adapter.DishAdapter
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.ActivityUtils
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.hungrysd17.view.recyclerview.HorizontalSpacingItemDecoration
import com.ixrotix.repo.home.model.Dish
import io.intercom.android.sdk.Intercom
import kotlinx.android.synthetic.main.activity_dish_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Item clicks open this same route again, so screens can stack, each with its own dish.
 */
@Route(path = "/app/dish_detail")
class DishDetailActivity : BaseFragmentActivity(), DishDetailContract.View {
    lateinit var mPresenter: DishDetailContract.Presenter
    private var shoppingDishDao: ShoppingDishDao? = null
    private var dishAdapter: DishAdapter? = null

    @Autowired(name = "meal_mode")
    @JvmField
    var mealMode = "LUNCH"

    /**
     * Serialized Dish from the "dish" extra, decoded once in onCreate.
     */
    @Autowired(name = "dish")
    @JvmField
    var mDishJson = ""

    /**
     * Area id derived from mealMode in loadData and sent with the detail request.
     */
    private var accountKey = ""
    private var dish = Dish()
    private var mightLikeDishes = ArrayList<Dish>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the theme and the JSON decode below read the injected
        // fields.
        ARouter.getInstance().inject(this)
        MealModeUtils.applyFullTheme(activity, mealMode)
        setContentView(R.layout.activity_dish_detail)
        EventBus.getDefault().register(this)
        dish = Gson().fromJson<Dish>(mDishJson, Dish::class.java)
        // bindDishInfo creates dishAdapter through initMightLikeList, so it must run before
        // initListener, or the item-click listener would be skipped by the safe call.
        bindDishInfo()
        initListener()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching and unregistering here stops presenter callbacks and bus events from reaching
        // the destroyed views.
        mPresenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    private fun loadData() {
        // The view is attached before the fetch so the presenter has a target for showDishes,
        // showEmptyDish or hideLoading.
        mPresenter.attachView(this)
        accountKey = HungryAccountUtils.getAreaIdByMealMode(mealMode)
        mPresenter.fetchDishDetail(accountKey, mealMode, dish.id, dish.deliveryTime)
    }

    private fun initListener() {
        iv_dish_detail_close.setOnClickListener { onBackPressed() }
        float_shopping_cart.setOnClickListener {
            ARouter.getInstance()
                    .build("/app/shopping_cart")
                    .withString("meal_mode", mealMode)
                    .navigation()
        }
        float_customer_service.setOnClickListener { Intercom.client().displayMessenger() }

        dishAdapter?.setOnItemClickListener { _, _, position ->
            val dish = dishAdapter?.getItem(position)
            ARouter.getInstance()
                    .build("/app/dish_detail")
                    .withString("meal_mode", mealMode)
                    .withString("dish", Gson().toJson(dish))
                    .navigation()
        }
    }

    private fun initMightLikeList() {
        dishAdapter = DishAdapter(context, R.layout.item_dish, mightLikeDishes, mealMode, false)
        rlv_dish_detail_might_like.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rlv_dish_detail_might_like.addItemDecoration(HorizontalSpacingItemDecoration(context))
        rlv_dish_detail_might_like.adapter = dishAdapter
    }

    /**
     * Reads counts fresh from a new DAO on each call. The badge gets the cart total, and the
     * selector gets this dish's count, keyed by dish id, restaurant id, delivery time and group
     * schedule id, or 0 when the dish is not in the cart.
     */
    private fun refreshDishNumber() {
        shoppingDishDao = ShoppingDishDao(context)
        val totalDishNumber = shoppingDishDao?.totalCount
        float_shopping_cart_number.text = totalDishNumber.toString()
        val dishInShoppingCart = shoppingDishDao?.findDish(dish.id, dish.restaurant?.id ?: "", dish.deliveryTime, dish.grouponScheduleId)
        val selectedDishNumber = dishInShoppingCart?.count ?: 0
        tv_dish_detail_number_select.bind(mealMode, dish, selectedDishNumber)
    }

    private fun bindDishInfo() {
        ImageUtils.loadWithResources(iv_dish_detail_image, dish.image?.url)
        iv_dish_detail_name.text = dish.name
        iv_dish_detail_restaurant_name.text = dish.restaurant?.info?.name
        iv_dish_detail_chinese.text = dish.chineseName
        iv_dish_detail_spicy.visibility = if (dish.flavor?.spicyLevel == 0) View.GONE else View.VISIBLE
        iv_dish_detail_halal.visibility = if (dish.flavor?.diets?.contains("Halal") == true) View.VISIBLE else View.GONE
        iv_dish_detail_veggie.visibility = if (dish.flavor?.isVeggie == true) View.VISIBLE else View.GONE
        // For a rating of 4.5 with 120 sold, this shows "4.5 （120）".
        tv_dish_detail_score.text = String.format("%.1f", dish.rating) + " （" + dish.sold + "）"
        tv_dish_detail_price.setPrice(dish.onSale, dish.price?.origin, dish.price?.discount, dish.price?.currencyUnit.toString())
        tv_dish_detail_description.text = dish.description
        // A zero rating swaps the rating bar for the not-rated image.
        if (dish.rating == 0f) {
            rb_dish_detail_rating.visibility = View.GONE
            iv_dish_detail_rating_not.visibility = View.VISIBLE
        } else {
            rb_dish_detail_rating.visibility = View.VISIBLE
            iv_dish_detail_rating_not.visibility = View.GONE
            rb_dish_detail_rating.rating = dish.rating
        }

        // A null inventory counts as 0, so the sold-out seal shows unless the current stock is
        // above zero.
        if ((dish.inventory?.current ?: 0) > 0) {
            fl_seal_sold_out.visibility = View.GONE
        } else {
            fl_seal_sold_out.visibility = View.VISIBLE
        }
        refreshDishNumber()
        initMightLikeList()
    }

    override fun showDishes(dishes: ArrayList<Dish>) {
        dishAdapter?.setNewData(dishes)
        dishAdapter?.notifyDataSetChanged()
        tv_dish_detail_more_item_count.visibility = View.VISIBLE
        // The header shows the returned list size through the n_items_text format.
        tv_dish_detail_more_item_count.text = getString(R.string.n_items_text, dishes.size)
    }

    override fun showEmptyDish() {
        dishAdapter?.setEmptyView(R.layout.lay_dish_list_horizontal_default, rlv_dish_detail_might_like)
    }

    override fun hideLoading() {
        dismissLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotAddShoppingDialogShow(event: NotAddShoppingEvent) {
        // Showing the popup needs the fragment manager, so it is skipped once the activity is no
        // longer alive.
        if (ActivityUtils.isActivityAlive(this@DishDetailActivity)) {
            ShareStatusUtils.showPopup(event.type, event.mealMode, supportFragmentManager)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShoppingCartNumberChange(event: DishNumberChangeEvent) {
        // When the event names this dish, both counts are reloaded from the DAO. Otherwise only
        // the badge is adjusted by the delta, for example from 3 with changeCount -1 to 2.
        if (event.dishIdArray.contains(dish.id)) {
            refreshDishNumber()
        } else {
            // 10001 means the whole shopping cart was cleared
            if (event.changeCount != 10001) {
                // This parses the badge text, which refreshDishNumber always sets from the DAO
                // total before any event can arrive.
                val currentDishNumber = float_shopping_cart_number.text.toString().toInt()
                float_shopping_cart_number.text = (currentDishNumber + event.changeCount).toString()
            } else {
                float_shopping_cart_number.text = "0"
            }
        }

        // Any related-dish row whose id appears in the event is redrawn so its own count stays in
        // step.
        val tempList = dishAdapter?.data
        if (tempList == null || TextUtils.isEmpty(event.dishIdArray)) return
        for (i in 0 until tempList.size) {
            if (event.dishIdArray.contains((tempList[i] as Dish).id)) {
                dishAdapter?.notifyItemChanged(i)
            }
        }

    }
}
