/*
 * Shows the shopping cart for one meal mode and drives checkout. Intent injection sets mealMode.
 * onCreate then builds views and adapters, binds listeners and asks the presenter to load the
 * cart. The presenter answers through the show* callbacks, which split dishes into the non-market
 * and market lists (or group-buy groups) and send the dish ids back for a server check; the
 * check's results update stock and prices in place. Edit mode, read from the meal-bus adapter's
 * selectable flag, turns the checkout button into delete, and the saved location and its service
 * status decide whether checkout may proceed.
 */
package com.ixrotix.hungrysd17.main.shopping

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.address.model.UserGrouponLocation
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.main.shopping.adapter.ShoppingDishAdapter
import com.ixrotix.hungrysd17.main.shopping.adapter.ShoppingGrouponAdapter
import com.ixrotix.hungrysd17.main.shopping.contract.ShoppingCartContract
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingGroupEntity
import com.ixrotix.hungrysd17.utils.DateTimeFormatUtil
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.hungrysd17.view.HungryDialog
import com.ixrotix.hungrysd17.view.TabMealModeView
import com.ixrotix.repo.address.model.UserLocationManage
import com.ixrotix.repo.address.model.UserPickupMethod
import com.ixrotix.repo.home.model.Dish
import com.ixrotix.repo.initdata.model.CountryUnit
import com.ixrotix.repo.initdata.model.UserOrderDayDetail
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.order.model.ShoppingCartGroupon
import com.ixrotix.repo.order.model.ShoppingCartGrouponLocation
import com.ixrotix.repo.order.model.ShoppingCartRequest
import com.ixrotix.repo.order.model.ShoppingCartResult
import com.ixrotix.repo.order.model.ShoppingCartResultLocation
import com.jaeger.library.StatusBarUtil

import kotlinx.android.synthetic.main.activity_shopping_cart.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The target meal mode arrives as the "meal_mode" extra, so switching tabs starts a fresh instance
 * rather than changing mealMode in place.
 */
@Route(path = "/app/shopping_cart")
class ShoppingCartActivity : BaseFragmentActivity(), ShoppingCartContract.View {

    /**
     * Every load and check call goes through this presenter; onDestroy detaches this view from it.
     */
    lateinit var mPresenter: ShoppingCartContract.Presenter
    /**
     * Holds the dishes whose isMarket is false. Its selectable flag also serves as the edit-mode
     * state read by onBackPressed, the header button and the checkout button.
     */
    private lateinit var mShoppingMealBusAdapter: ShoppingDishAdapter
    /**
     * Holds the dishes whose isMarket is true.
     */
    private lateinit var mShoppingSnackMktAdapter: ShoppingDishAdapter
    /**
     * Created by the first showGroups call, so it stays null outside group-buy mode and every use
     * is null-checked.
     */
    private var mShoppingGrouponAdapter: ShoppingGrouponAdapter? = null
    private lateinit var mShoppingCartDao: ShoppingDishDao
    /**
     * Currency code used to format the subtotal; initPresenter seeds it and the first dish's unit
     * replaces it whenever a non-empty list arrives.
     */
    private lateinit var mCountryUnit: String
    private var account: HungryAccount? = null
    /**
     * Saved location for the non-group-buy modes; checkout is refused while it is null.
     */
    private var userLocation: UserLocationManage? = null
    /**
     * Saved group-buy location; in group-buy mode it gates checkout and the server check, and
     * server results refresh it.
     */
    private var grouponLocation: UserGrouponLocation? = null
    /**
     * Set by the update*ServiceStatus methods and read by goToCheckout to block checkout.
     */
    private var pickupNoService: Boolean = false // 提货点是否无服务
    /**
     * ARouter injection in onCreate overwrites this from the intent. The code compares it against
     * "LUNCH", "DINNER", "NIGHTSNACK" and "GROUPON", and any other value makes loadCartByMealMode
     * load nothing.
     */
    @Autowired(name = "meal_mode")
    @JvmField
    var mealMode: String = "LUNCH"
    /**
     * Lets the first onResume skip the reload that onCreate has just started.
     */
    private var firstResume = true
    lateinit var firebaseAnalytics: FirebaseAnalytics
    fun extractHungryUsTag(): ShoppingCartContract.Presenter {
        return mPresenter
    }

    /**
     * Returns the DAO created in initPresenter; the lateinit field throws if read before onCreate
     * has run initPresenter.
     */
    override fun getDishDao(): ShoppingDishDao {
        return mShoppingCartDao
    }

    /**
     * Order matters here. Injection must set mealMode before the theme and views use it. EventBus
     * registration and presenter attachment must come before loadCartByMealMode so that events and
     * callbacks can reach this view. initViews must create the adapters before bindListeners
     * attaches item listeners to them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        MealModeUtils.applyFullTheme(this, mealMode)
        setContentView(R.layout.activity_shopping_cart)
        StatusBarUtil.setLightMode(this)
        EventBus.getDefault().register(this)
        initPresenter()
        initViews()
        bindListeners()
        loadCartByMealMode()
    }

    /**
     * Later resumes, such as returning from the address or pickup screens, re-read the account and
     * saved locations. They then rebuild the adapters, rebind listeners to the new adapters and
     * reload the cart.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            return
        }
        account = HungryAccountUtils.getAccount()
        initViews()
        bindListeners()
        loadCartByMealMode()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * In edit mode Back only leaves edit mode instead of closing the screen.
     */
    override fun onBackPressed() {
        if (mShoppingMealBusAdapter.isSelectable()) {
            setEditMode(false)
            return
        }
        super.onBackPressed()
    }

    /**
     * Also receives the events this activity posts itself in showError and postDishCountChange. On
     * each event, the dishes with stock and a positive count across all three adapters are handed
     * to the presenter's removeDishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShoppingCartNumberChange(event: DishNumberChangeEvent) {
        val dishList = collectAvailableDishes()
        mPresenter.removeDishes(dishList)
    }

    override fun showProgress() {
        showLoading()
    }

    override fun hideProgress() {
        dismissLoading()
    }

    /**
     * 后台数据返回显示调整
     */
    override fun showInvalidDishes(lunchList: ArrayList<ShoppingDishEntity>) {
        // Same four steps as showSelectedDishes and showDishes: pick the currency, display the
        // non-market and market sections, then send the ids for a server check.
        updateCurrencyUnit(lunchList)
        keepDishList(lunchList)
        showDishLists(lunchList)
        checkShoppingCart(lunchList)
    }

    override fun showTotalPrice(totalPriceCents: Double) {
        // The amount goes to ShareStatusUtils.formatPrice unchanged, together with the currency
        // code kept in mCountryUnit.
        tv_shopping_subtotal_price.text = ShareStatusUtils.formatPrice(context, mCountryUnit, totalPriceCents)
    }

    override fun showSelectedDishes(nightList: ArrayList<ShoppingDishEntity>) {
        updateCurrencyUnit(nightList)
        keepDishList(nightList)
        showDishLists(nightList)
        checkShoppingCart(nightList)
    }

    override fun showDishes(dinnerList: ArrayList<ShoppingDishEntity>) {
        updateCurrencyUnit(dinnerList)
        keepDishList(dinnerList)
        showDishLists(dinnerList)
        checkShoppingCart(dinnerList)
    }

    override fun showError(tag: Int, dishIdArray: String) {
        // The tag is negated before posting. This activity subscribes to DishNumberChangeEvent,
        // and a post made on the main thread delivers MAIN-mode events immediately, so
        // removeDishes runs before selection is switched off and the cart reloaded.
        EventBus.getDefault().post(DishNumberChangeEvent(-tag, dishIdArray))
        mShoppingMealBusAdapter.setSelectable(false)
        mShoppingSnackMktAdapter.setSelectable(false)
        if (mShoppingGrouponAdapter != null) {
            mShoppingGrouponAdapter!!.setSelectable(false)
        }
        loadCartByMealMode()
    }

    override fun showGroups(grouponList: ArrayList<ShoppingGroupEntity>) {
        // Group-buy results hide both dish sections in favour of the grouped list.
        ll_shopping_snack_mkt.visibility = View.GONE
        ll_shopping_meal_bus.visibility = View.GONE

        // The adapter is built once and later calls only replace its data, so the RecyclerView
        // keeps a single adapter instance.
        if (mShoppingGrouponAdapter == null) {
            mShoppingGrouponAdapter = ShoppingGrouponAdapter(context, R.layout.item_shopping_groupon, grouponList)
            rlv_shopping_groupon.layoutManager = LinearLayoutManager(context)
            rlv_shopping_groupon.adapter = mShoppingGrouponAdapter
        }

        mShoppingGrouponAdapter!!.setNewData(grouponList)

        if (grouponList.isNotEmpty()) {
            ll_shopping_groupon.visibility = View.VISIBLE
            ll_empty_list.visibility = View.GONE
        } else {
            ll_shopping_groupon.visibility = View.GONE
            ll_empty_list.visibility = View.VISIBLE
        }

        // Only the first group's goods set the currency and are sent for the server check.
        if (grouponList.isNotEmpty()) {
            updateCurrencyUnit(grouponList[0].goodsList)
            checkShoppingCart(grouponList[0].goodsList)
        }
    }

    override fun showCartResults(result: ArrayList<ShoppingCartResult>) {
        // Only the first result whose mealMode equals this screen's mode is used; an empty list or
        // no match returns without changes.
        if (result.size <= 0) {
            return
        }
        val dtdFilter = ArrayList<ShoppingCartResult>()
        for (r in result) {
            if (r.mealMode == mealMode) {
                dtdFilter.add(r)
            }
        }
        if (dtdFilter.isEmpty()) {
            return
        }
        val dtdResult = dtdFilter.first()
        // A null or empty dish list means the cart's dishes are no longer offered: the user is
        // told and the cart counts are refreshed.
        if (!(dtdResult.dishs != null && dtdResult.dishs!!.size > 0)) {
            showToast("Current dishes have expired", R.drawable.ic_toast_hint)
            postDishCountChange()
            return
        }
        // Outside group-buy, the returned stock and prices are merged into both dish adapters.
        if (mealMode != "GROUPON") {
            updateAdapterInventory(dtdResult.dishs!!)
            return
        }
        // An available value of null or false falls through to the expired path below. When it is
        // true, locationInfo must be non-null or the !! throws.
        if (dtdResult.available == true) {
            applyGrouponResult(dtdResult.dishs!!, dtdResult.locationInfo!!)
            return
        }
        showToast("Current dishes have expired", R.drawable.ic_toast_hint)
        postDishCountChange()
    }

    /**
     * Every row in both adapters is matched by id against the returned dishes; rows with no match
     * keep their old values.
     */
    private fun updateAdapterInventory(current: ArrayList<Dish>) {
        val lunchAdapterEntities = mShoppingMealBusAdapter.data
        for (entity in lunchAdapterEntities) {
            applyDishInfo(entity, current)
        }
        val nightAdapterEntities = mShoppingSnackMktAdapter.data
        for (entity in nightAdapterEntities) {
            applyDishInfo(entity, current)
        }
        mShoppingMealBusAdapter.notifyDataSetChanged()
        mShoppingSnackMktAdapter.notifyDataSetChanged()
    }

    /**
     * No request is sent for an empty list, nor for group-buy while grouponLocation is null.
     */
    private fun checkShoppingCart(list: ArrayList<ShoppingDishEntity>) {
        if (list.size > 0) {
            if (isGroupon() && grouponLocation == null) {
                return
            }
            // Ids are de-duplicated in first-seen order, so rows with ids 5, 5 and 7 send [5, 7].
            val dishIdList = ArrayList(list.map { it.id }.distinct())
            // The id list goes into the request slot named after the mode. Any mode other than the
            // three listed, including "LUNCH", uses the lunch slot.
            val shoppingCartRequest: ShoppingCartRequest = when (mealMode) {
                "DINNER" -> ShoppingCartRequest(dinner = dishIdList)
                "NIGHTSNACK" -> ShoppingCartRequest(nightSnack = dishIdList)
                "GROUPON" -> {
                    // Group-buy requests also carry the schedule id, the pickup method as text and
                    // the location id of the saved group-buy location. That location is non-null
                    // here because of the check above.
                    val groupRequest = ShoppingCartGroupon(
                            grouponLocation?.grouponScheduleId,
                            dishIdList, ShoppingCartGrouponLocation(
                            grouponLocation?.customerPickupMethod?.toString(),
                            grouponLocation?.getLocationId()))
                    ShoppingCartRequest(groupon = groupRequest)
                }
                else -> ShoppingCartRequest(lunch = dishIdList)
            }
            mPresenter.checkShoppingCart(shoppingCartRequest)
        }
    }

    /**
     * Builds the delete confirmation themed by mode; lunch gets its own image and every other mode
     * the dinner image.
     */
    fun showDeleteDialog() {
        val builder = HungryDialog.Builder(context)
                .setImage(if (mealMode == "LUNCH") {
                    R.drawable.img_double_check_lunch
                } else {
                    R.drawable.img_double_check_dinner
                })
                .setTitle(getString(R.string.shopping_cart_delete_dish))
                .setTheme(mealMode)

        // Confirming passes every selected dish from all adapters to the presenter's addDishes and
        // leaves edit mode; cancelling only dismisses.
        builder.setConfirmListener(DialogInterface.OnClickListener { dialog, _ ->
            extractHungryUsTag().addDishes(getSelectedDishes(true))
            setEditMode(false)
            dialog.dismiss()
        })
                .setCancelListener(DialogInterface.OnCancelListener { dialog -> dialog.dismiss() })
                .create()
    }

    private fun updateCurrencyUnit(list: ArrayList<ShoppingDishEntity>) {
        // An empty list keeps the previous code, so the subtotal still formats with the value from
        // initPresenter or an earlier list.
        if (list.size <= 0)
            return
        mCountryUnit = list[0].currencyUnit
    }

    private fun keepDishList(list: ArrayList<ShoppingDishEntity>): ArrayList<ShoppingDishEntity> {
        return list
    }

    private fun showDishLists(list: ArrayList<ShoppingDishEntity>) {
        // Rows are partitioned by isMarket: false goes to the meal-bus section and true to the
        // snack-market section.
        ll_shopping_groupon.visibility = View.GONE
        val lunchList = ArrayList<ShoppingDishEntity>()
        for (d in list) {
            if (!d.isMarket) {
                lunchList.add(d)
            }
        }
        // setNewData runs even for an empty list so that rows from the previous load are cleared.
        if (lunchList.isNotEmpty()) {
            ll_shopping_meal_bus.visibility = View.VISIBLE
            mShoppingMealBusAdapter.setNewData(lunchList)
        } else {
            ll_shopping_meal_bus.visibility = View.GONE
            mShoppingMealBusAdapter.setNewData(lunchList)
        }

        val nightList = ArrayList<ShoppingDishEntity>()
        for (d in list) {
            if (d.isMarket) {
                nightList.add(d)
            }
        }
        if (nightList.isNotEmpty()) {
            ll_shopping_snack_mkt.visibility = View.VISIBLE
            mShoppingSnackMktAdapter.setNewData(nightList)
        } else {
            ll_shopping_snack_mkt.visibility = View.GONE
            mShoppingSnackMktAdapter.setNewData(nightList)
        }

        // The empty placeholder appears only when both sections are empty.
        if (lunchList.isEmpty() && nightList.isEmpty()) {
            ll_empty_list.visibility = View.VISIBLE
        } else {
            ll_empty_list.visibility = View.GONE
        }
    }

    fun setEditMode(isEdit: Boolean) {
        // Entering edit mode swaps the subtotal for the select-all row and turns the checkout
        // button into a delete button in the mode's colours. Leaving it restores the checkout
        // styling and clears the select-all box and every row's isSelect flag, group-buy goods
        // included.
        if (isEdit) {
            header_right_text.text = getString(R.string.done)
            header_right_text.setTextColor(HungryUiUtil.mealPrimaryColor(context, mealMode))
            ll_shopping_checkbox_all.visibility = View.VISIBLE
            ll_shopping_subtotal.visibility = View.GONE

            btn_shopping_checkout.setBackgroundResource(HungryUiUtil.primaryButtonTransparentBackground(mealMode))
            btn_shopping_checkout.text = getString(R.string.delete)
            btn_shopping_checkout.setTextColor(HungryUiUtil.mealPrimaryColor(context, mealMode))

            mShoppingMealBusAdapter.setSelectable(true)
            mShoppingSnackMktAdapter.setSelectable(true)
            if (mShoppingGrouponAdapter != null) {
                mShoppingGrouponAdapter!!.setSelectable(true)
            }
        } else {
            header_right_text.text = getString(R.string.edit)
            header_right_text.setTextColor(ContextCompat.getColor(context, R.color.block))
            ll_shopping_checkbox_all.visibility = View.GONE
            ll_shopping_subtotal.visibility = View.VISIBLE

            btn_shopping_checkout.setBackgroundResource(HungryUiUtil.primaryButtonBackground(mealMode))
            btn_shopping_checkout.text = getString(R.string.checkout)
            btn_shopping_checkout.setTextColor(ContextCompat.getColor(context, R.color.white))
            cb_shopping_checkbox.isChecked = false

            mShoppingMealBusAdapter.setSelectable(false)
            for (lunchDish in mShoppingMealBusAdapter.data) {
                lunchDish.isSelect = false
            }
            mShoppingSnackMktAdapter.setSelectable(false)
            for (nightDish in mShoppingSnackMktAdapter.data) {
                nightDish.isSelect = false
            }

            if (mShoppingGrouponAdapter != null) {
                mShoppingGrouponAdapter!!.setSelectable(false)
                for (group in mShoppingGrouponAdapter!!.data) {
                    for (groupon in group.goodsList) {
                        groupon.isSelect = false
                    }
                }
            }
        }
    }

    private fun postDishCountChange() {
        // Posts the stored dish ids for this mode with code 10001, which also reaches this
        // activity's own subscriber, then reloads the cart.
        val error_current_dishes = mShoppingCartDao.getDishIdArray(mealMode)
        EventBus.getDefault().post(DishNumberChangeEvent(10001, error_current_dishes))
        loadCartByMealMode()
    }

    private fun collectAvailableDishes(): ArrayList<ShoppingDishEntity> {
        val dishList = ArrayList<ShoppingDishEntity>()
        // Keeps only rows with both stock and a positive quantity: inventory 3 with count 0 is
        // left out. A null inventoryCount or count throws through !!. Group-buy goods are
        // flattened across all groups.
        dishList.addAll(ArrayList(mShoppingMealBusAdapter.data.filter { it.inventoryCount!! > 0 && it.count!! > 0 }))
        dishList.addAll(ArrayList(mShoppingSnackMktAdapter.data.filter { it.inventoryCount!! > 0 && it.count!! > 0 }))
        mShoppingGrouponAdapter?.data?.forEach {
            val grouponsDish = ArrayList(it.goodsList.filter { it.inventoryCount!! > 0 && it.count!! > 0 })
            dishList.addAll(grouponsDish)
        }
        return dishList
    }

    private fun loadCartByMealMode() {
        // Each of the four modes calls a different presenter method, whose answers arrive through
        // the show* callbacks; an unrecognised mode loads nothing.
        when (mealMode) {
            "DINNER" -> {
                mPresenter.submitOrder()
            }
            "LUNCH" -> {
                mPresenter.refreshCart()
            }
            "NIGHTSNACK" -> {
                mPresenter.loadShoppingCart()
            }
            "GROUPON" -> {
                mPresenter.clearCart()
            }
        }
    }

    private fun goToCheckout() {
        // Checkout first needs a location for the current mode and a pickup spot with service.
        // Otherwise a dialog names which of the two is the problem and nothing else happens.
        if (isGroupon() && grouponLocation == null
                || !isGroupon() && userLocation == null
                || pickupNoService) { // 用户未选择提货点 or 已选择提货点但无服务
            val tipsMsg: Int = if (pickupNoService) {
                R.string.select_pickup_closed_hint
            } else {
                R.string.select_pickup_hint
            }
            AlertDialog.Builder(context).setTitle(R.string.location_error)
                    .setMessage(tipsMsg)
                    .setNegativeButton(R.string.ok, null).create().show()
            return
        }
        if (mealMode == "GROUPON") {
            // Group-buy checkout stops without any message when the user is not logged in.
            if (!HungryAccountUtils.checkLoggedIn()) {
                return
            }
            // Each group's goodsList is replaced in place by its available goods, so the adapter's
            // own group objects change. Groups left with no goods are dropped from what is sent.
            val cacheAllChecked = ArrayList<ShoppingGroupEntity>()
            mShoppingGrouponAdapter?.data?.forEach {
                val goodsList = ArrayList<ShoppingDishEntity>()
                for (g in it.goodsList) {
                    if (g.inventoryCount!! > 0 && g.count!! > 0) {
                        goodsList.add(g)
                    }
                }
                if (goodsList.size > 0) {
                    it.goodsList = goodsList
                    cacheAllChecked.add(it)
                }
            }
            if (cacheAllChecked.size > 0) {
                // The location travels as JSON and the dishes as a parcelable list.
                ARouter.getInstance().build("/app/checkout_multiple")
                        .withString("meal_mode", mealMode)
                        .withString("user_groupon_location_manage", Gson().toJson(grouponLocation))
                        .withParcelableArrayList("groupon_goods_list", cacheAllChecked)
                        .navigation()
                return
            }
        } else {
            val defaultAdapterChecked = collectAvailableDishes()
            if (defaultAdapterChecked.size > 0) {
                ARouter.getInstance().build("/app/checkout")
                        .withString("meal_mode", mealMode)
                        .withString("user_location", Gson().toJson(userLocation))
                        .withParcelableArrayList("dish_db_list", defaultAdapterChecked)
                        .navigation()
                return
            }
        }
        // Reached when no available dish was found in either branch.
        showCheckoutError()
    }

    private fun getSelectedDishes(isSelected: Boolean): ArrayList<ShoppingDishEntity> {
        // Returns the rows whose isSelect equals the argument across all three adapters, so true
        // collects the ticked rows and false the unticked ones.
        val dishList = ArrayList<ShoppingDishEntity>()
        dishList.addAll(ArrayList(mShoppingMealBusAdapter.data.filter { it.isSelect == isSelected }))
        dishList.addAll(ArrayList(mShoppingSnackMktAdapter.data.filter { it.isSelect == isSelected }))
        mShoppingGrouponAdapter?.data?.forEach {
            val grouponsDish = ArrayList(it.goodsList.filter { it.isSelect == isSelected })
            dishList.addAll(grouponsDish)
        }
        return dishList
    }

    private fun openPickupSelection() {
        // Without a logged-in account the login screen opens instead. Group-buy needs at least one
        // available dish, because the schedule id, delivery method, vendor type and cut-off date
        // are read from the first one. An empty string is sent when no group-buy location is saved
        // yet.
        if (account != null) {
            if (mealMode == "GROUPON") {
                val currentDishList = collectAvailableDishes()
                if (currentDishList.size > 0) {
                    val grouponPickupJson = when (grouponLocation != null) {
                        true -> Gson().toJson(grouponLocation)
                        else -> ""
                    }
                    ARouter.getInstance().build("/app/groupon_add_pickup_spot")
                            .withString("meal_mode", mealMode)
                            .withString("groupon_schedule_id", currentDishList[0].vendorGrouponScheduleId)
                            .withString("groupon_vendor_delivery_method", currentDishList[0].vendorDeliveryMethod)
                            .withString("groupon_vendor_type", currentDishList[0].vendorType)
                            .withString("groupon_cut_off_date", currentDishList[0].vendorCutOffDate)
                            .withString("user_groupon_location_manage", grouponPickupJson)
                            .withTransition(R.anim.start_anim, R.anim.out_anim)
                            .navigation(this)
                } else {
                    AlertDialog.Builder(context).setTitle(R.string.groupon_product_empty).setMessage(getString(R.string.groupon_product_select_the_address_dialog))
                            .setNegativeButton(R.string.ok, null).create().show()
                }
            } else {
                // Other modes open the address screen for the current mode.
                ARouter.getInstance().build("/app/address")
                        .withString("meal_mode", mealMode)
                        .withTransition(R.anim.slide_in_bottom, R.anim.out_anim)
                        .navigation(activity)
            }
        } else {
            ARouter.getInstance().build("/app/login").navigation()
        }
    }

    private fun initPresenter() {
        // Must run before initViews, because the adapters take this DAO. The default currency is
        // JPY only when Config.currency names JPY, and USD otherwise. Expired dishes are purged
        // before the presenter is attached.
        mShoppingCartDao = ShoppingDishDao(context)
        mCountryUnit = if (Config.currency == CountryUnit.JPY.toString()) {
            CountryUnit.JPY.toString()
        } else {
            CountryUnit.USD.toString()
        }
        ShareStatusUtils.removeExpiredDishes(context)
        mPresenter.attachView(this)
        account = HungryAccountUtils.getAccount()
    }

    private fun bindListeners() {
        header_back.setOnClickListener { onBackPressed() }
        // Switching tabs opens a new cart screen for the chosen mode and finishes this one, so
        // mealMode never changes within an instance.
        tab_meal_mode_checkout.setOnTabMealModeListener(object : TabMealModeView.OnTabMealModeListener {
            override fun onMealModeChanged(mode: String) {
                ARouter.getInstance().build("/app/shopping_cart")
                        .withString("meal_mode", mode)
                        .withTransition(R.anim.start_anim, R.anim.out_anim)
                        .navigation(activity)
                finish()
            }
        })
        // All four pickup areas lead to the same selection flow.
        ll_shopping_add_pickup.setOnClickListener {
            openPickupSelection()
        }
        ll_shopping_add_pickup_icon.setOnClickListener {
            openPickupSelection()
        }
        ll_shopping_change_pickup.setOnClickListener {
            openPickupSelection()
        }
        ll_dtd_prompt.setOnClickListener {
            openPickupSelection()
        }
        // The header toggles edit mode from the meal-bus adapter's flag, which setEditMode keeps
        // in step with the other adapters.
        header_right_text.setOnClickListener { setEditMode(!mShoppingMealBusAdapter.isSelectable()) }
        // A tap toggles the row's selection only in edit mode; outside edit mode taps do nothing
        // here.
        mShoppingMealBusAdapter.setOnItemClickListener { _, _, iPos ->
            if (mShoppingMealBusAdapter.isSelectable()) {
                val itemDish = mShoppingMealBusAdapter.data[iPos]
                itemDish.isSelect = !itemDish.isSelect
                mShoppingMealBusAdapter.notifyItemChanged(iPos)
            }
        }
        mShoppingSnackMktAdapter.setOnItemClickListener { _, _, iPos ->
            if (mShoppingSnackMktAdapter.isSelectable()) {
                val itemDish = mShoppingSnackMktAdapter.data[iPos]
                itemDish.isSelect = !itemDish.isSelect
                mShoppingSnackMktAdapter.notifyItemChanged(iPos)
            }
        }
        ll_shopping_checkbox_all.setOnClickListener {
            if (mShoppingMealBusAdapter.isSelectable()) {
                // The new state is the opposite of the checkbox and is applied to every row,
                // group-buy goods included. So pressing select-all after ticking a few rows by
                // hand still selects all of them.
                val isSelectAll = !cb_shopping_checkbox.isChecked
                for (it in mShoppingMealBusAdapter.data) {
                    it.isSelect = isSelectAll
                }
                for (it in mShoppingSnackMktAdapter.data) {
                    it.isSelect = isSelectAll
                }
                if (mShoppingGrouponAdapter != null) {
                    for (g in mShoppingGrouponAdapter!!.data) {
                        for (groupon in g.goodsList) {
                            groupon.isSelect = isSelectAll
                        }
                    }
                }
                cb_shopping_checkbox.isChecked = isSelectAll
                mShoppingMealBusAdapter.notifyDataSetChanged()
                mShoppingSnackMktAdapter.notifyDataSetChanged()
                if (mShoppingGrouponAdapter != null) {
                    mShoppingGrouponAdapter!!.notifyDataSetChanged()
                }
            }
        }
        btn_shopping_checkout.setOnClickListener {
            // The same button deletes in edit mode and checks out otherwise.
            if (mShoppingMealBusAdapter.isSelectable()) {
                showDeleteDialog()
            } else {
                goToCheckout()
            }
        }
    }

    /**
     * Reads the saved locations again on every call, so changes made on the address screens show
     * after onResume. New adapters are created each time, which drops the previous rows until the
     * next load and requires bindListeners to run afterwards.
     */
    private fun initViews() {
        header_toolbar.setBackgroundResource(R.color.bg_page)
        header_back.setImageResource(R.drawable.ic_back_block)
        header_title.setTextColor(ContextCompat.getColor(context, R.color.block))
        header_title.setText(R.string.shoppingcart)
        header_right_text.setTextColor(ContextCompat.getColor(context, R.color.block))
        header_right_text.setText(R.string.edit)
        header_right_text.visibility = View.VISIBLE
        tab_meal_mode_checkout.setMealMode(mealMode)
        userLocation = HungryAccountUtils.getManageByMealMode(mealMode)
        grouponLocation = HungryAccountUtils.getGrouponLocation(context)
        // Only the location matching the mode is displayed; its update also fills in the pickup
        // time and the service status.
        if (isGroupon()) {
            updateGrouponLocation(grouponLocation)
        } else {
            updateUserLocation(userLocation)
        }

        val lunchDishes = ArrayList<ShoppingDishEntity>()
        mShoppingMealBusAdapter = ShoppingDishAdapter(context, R.layout.item_dish_shopping, lunchDishes, mShoppingCartDao, mealMode)
        rlv_shopping.layoutManager = LinearLayoutManager(context)
        rlv_shopping.adapter = mShoppingMealBusAdapter

        val nightDishes = ArrayList<ShoppingDishEntity>()
        mShoppingSnackMktAdapter = ShoppingDishAdapter(context, R.layout.item_dish_shopping, nightDishes, mShoppingCartDao, mealMode)
        rlv_shopping_snack_mkt.layoutManager = LinearLayoutManager(context)
        rlv_shopping_snack_mkt.adapter = mShoppingSnackMktAdapter

    }

    private fun isGroupon(): Boolean {
        return "GROUPON" == mealMode
    }

    private fun updateGrouponPickupTime() {
        // Needs a group-buy location with an area id and an order-day detail for that area.
        // Otherwise the pickup time and service status are left as they were.
        val service_date = when (grouponLocation?.newArea?.id != null) {
            true -> grouponLocation!!.newArea?.id
            else -> null
        }
        val userOrderDayDetail = if (grouponLocation == null || grouponLocation!!.newArea == null
                || service_date == null) {
            null
        } else {
            HungryAccountUtils.getUserOrderDayDetail(context, service_date, mealMode)
        }
        if (userOrderDayDetail == null) {
            return
        }
        if (grouponLocation == null) {
            return
        }
        val pickup_method = grouponLocation!!.customerPickupMethod
        // Door-to-door uses the region's delivery time; any other method uses the service
        // location's pickup time.
        val pickupTime = if (pickup_method == UserPickupMethod.MealBusDoorToDoor) {
            DateTimeFormatUtil.getDeliveryTime(context, grouponLocation?.region, mealMode)
        } else {
            DateTimeFormatUtil.getPickupTime(context, grouponLocation?.serviceLocation, mealMode)
        }

        // For a date shaped YYYY-MM-DD this gives YYYY/MM/DD. The text from index 5 followed by
        // the first four characters then yields MM/DD/YYYY. A string shorter than five characters
        // makes substring throw.
        val pickupDate = userOrderDayDetail.date.replace("-", "/")
        val datePickup = "${pickupDate.substring(5, pickupDate.length)}/${pickupDate.subSequence(0, 4)}"

        val pickupStr = StringBuilder()
                .append(HungryUiUtil.pickupTimePrefix(pickup_method, context))
                .append(pickupTime)
                .append(" on ")
                .append(datePickup).apply {
                    // Only door-to-door adds the cut-off note.
                    if (pickup_method == UserPickupMethod.MealBusDoorToDoor) {
                        append(getString(R.string.delivery_update_cutoff_time))
                    }
                }
        tv_shopping_pickup_time.text = pickupStr.toString()
        updateGrouponServiceStatus(userOrderDayDetail)
    }

    private fun updatePickupTime() {
        // Same gating as updateGrouponPickupTime but for the non-group-buy location. Here the date
        // is shown as stored, followed by the time and the first three characters of the weekday,
        // which throws if week is shorter than three characters.
        val service_date = when (userLocation?.getArea()?.id != null) {
            true -> userLocation!!.getArea()?.id
            else -> null
        }
        val userOrderDayDetail = if (userLocation == null || userLocation!!.getArea() == null
                || service_date == null) {
            null
        } else {
            HungryAccountUtils.getUserOrderDayDetail(context, service_date, mealMode)
        }
        if (userOrderDayDetail == null) {
            return
        }
        if (userLocation == null) {
            return
        }
        val pickup_method = userLocation!!.customerPickupMethod
        val pickupTime = if (pickup_method == UserPickupMethod.MealBusDoorToDoor) {
            DateTimeFormatUtil.getDeliveryTime(context, userLocation?.dtdRegion, mealMode)
        } else {
            DateTimeFormatUtil.getPickupTime(context, userLocation?.location, mealMode)
        }
        val pickupStr = StringBuilder()
                .append(HungryUiUtil.pickupTimePrefix(pickup_method, context))
                .append(userOrderDayDetail.date)
                .append(" ")
                .append(pickupTime)
                .append(" ")
                .append(userOrderDayDetail.week.substring(0, 3))
                .append(". ").apply {
                    if (pickup_method == UserPickupMethod.MealBusDoorToDoor) {
                        append(getString(R.string.delivery_update_cutoff_time))
                    }
                }
        tv_shopping_pickup_time.text = pickupStr.toString()
        updateUserServiceStatus(userOrderDayDetail)
    }

    private fun showCheckoutError() {
        // The message names the mode through MealModeUtils.normalizeMealMode.
        AlertDialog.Builder(context).setTitle("Checkout Error")
                .setMessage("You don't have any dish/product in the shopping cart of " + MealModeUtils.normalizeMealMode(mealMode))
                .setNegativeButton(R.string.ok, null).create().show()
    }

    private fun updateGrouponLocation(grouponLocation: UserGrouponLocation?) {
        // Shows either the saved location's details with a change option, or only the add-pickup
        // option when none is saved.
        if (grouponLocation != null) {
            ll_shopping_change_pickup.visibility = View.VISIBLE
            ll_shopping_add_pickup.visibility = View.GONE
            tv_shopping_city.text = grouponLocation.city?.name
            tv_shopping_address.text = "${HungryUiUtil.pickupAddressPrefix(grouponLocation.customerPickupMethod, context)}${grouponLocation.getDisplayAddress()}"
            tv_shopping_phone.text = "${grouponLocation.name} ${grouponLocation.phone}"
            tv_shopping_email.text = grouponLocation.email
            // The door-to-door prompt shows only for a MealBusPickup spot whose dtdRegionIsOpen is
            // set and whose city offers door service in this mode.
            ll_dtd_prompt.visibility = when (grouponLocation.customerPickupMethod == UserPickupMethod.MealBusPickup && grouponLocation.serviceLocation?.dtdRegionIsOpen != null) {
                true -> if (grouponLocation.serviceLocation?.newArea?.city?.isCityServiceToDoorEnable(mealMode) == true) View.VISIBLE else View.GONE
                else -> View.GONE
            }
            updateGrouponPickupTime()
        } else {
            ll_shopping_change_pickup.visibility = View.GONE
            ll_shopping_add_pickup.visibility = View.VISIBLE
            ll_dtd_prompt.visibility = View.GONE
        }
    }


    private fun applyDishInfo(entity: ShoppingDishEntity, current: ArrayList<Dish>) {
        // Only the first dish with a matching id is used. Stock is copied when inventory is
        // present, and the origin, discount and restaurant prices when price is present; missing
        // parts leave the old values.
        val single = current.filter { it.id == entity.id }
        if (!single.isNullOrEmpty()) {
            val dishInfo = single[0]
            dishInfo.inventory?.let {
                entity.inventoryCount = dishInfo.inventory!!.current
            }
            dishInfo.price?.let {
                entity.price = dishInfo.price!!.origin
                entity.discountPrice = dishInfo.price!!.discount
                entity.restaurantPrice = dishInfo.price!!.restaurant
            }
        }
    }

    private fun applyGrouponResult(current: ArrayList<Dish>, gLocation: ShoppingCartResultLocation) {
        // The server's location info is merged into the saved group-buy location and persisted
        // before the goods are updated. Without an adapter, only the location is updated.
        if (grouponLocation != null) {
            grouponLocation!!.applyLocationInfo(gLocation)
            if (grouponLocation != null) {
                HungryAccountUtils.saveGrouponLocation(context, grouponLocation!!)
            }
        }
        if (mShoppingGrouponAdapter == null) {
            return
        }
        val scheduleList = mShoppingGrouponAdapter!!.data
        for (group in scheduleList) {
            for (dish in group.goodsList) {
                applyDishInfo(dish, current)
            }
        }
        mShoppingGrouponAdapter!!.notifyDataSetChanged()
    }

    private fun updateGrouponServiceStatus(currentServiceDate: UserOrderDayDetail) {
        if (grouponLocation == null) {
            return
        }
        // The spot counts as unavailable when isUnavailable returns true for this weekday and
        // mode, or when the city reports the service as disabled. A null from either check counts
        // as available. The result sets both the status tag and pickupNoService, which
        // goToCheckout reads.
        val unavailable = when (grouponLocation?.isUnavailable(currentServiceDate.week, mealMode)) {
            true -> true
            else -> when (grouponLocation?.city?.isCityServiceEnable(grouponLocation!!.customerPickupMethod, mealMode)) {
                false -> true
                else -> false
            }
        }
        if (unavailable) {
            tv_shopping_location_status_tag.visibility = View.VISIBLE
            tv_shopping_location_status_tag.text = getString(R.string.pickup_spot_status_no_service, currentServiceDate.week.substring(0, 3))
            pickupNoService = true
        } else {
            // INVISIBLE rather than GONE keeps the tag's space in the layout.
            tv_shopping_location_status_tag.visibility = View.INVISIBLE
            pickupNoService = false
        }
    }

    private fun updateUserLocation(userLocation: UserLocationManage?) {
        // Same display rules as updateGrouponLocation, with the address text taken from
        // HungryAccountUtils.getPickupAddress for this mode.
        if (userLocation != null) {
            ll_shopping_change_pickup.visibility = View.VISIBLE
            ll_shopping_add_pickup.visibility = View.GONE
            tv_shopping_city.text = userLocation.city?.name
            tv_shopping_address.text = "${HungryUiUtil.pickupAddressPrefix(userLocation.customerPickupMethod, context)}${HungryAccountUtils.getPickupAddress(mealMode)}"
            tv_shopping_phone.text = "${userLocation.name} ${userLocation.phone}"
            tv_shopping_email.text = userLocation.email

            ll_dtd_prompt.visibility = when (userLocation.customerPickupMethod == UserPickupMethod.MealBusPickup && userLocation.location?.dtdRegionIsOpen != null) {
                true -> if (userLocation.location?.newArea?.city?.isCityServiceToDoorEnable(mealMode) == true) View.VISIBLE else View.GONE
                else -> View.GONE
            }
            updatePickupTime()
        } else {
            ll_shopping_change_pickup.visibility = View.GONE
            ll_shopping_add_pickup.visibility = View.VISIBLE
            ll_dtd_prompt.visibility = View.GONE
        }
    }

    private fun updateUserServiceStatus(currentServiceDate: UserOrderDayDetail) {
        if (userLocation == null) {
            return
        }
        // Mirrors updateGrouponServiceStatus, using isNoService on the user location.
        val unavailable = when (userLocation?.isNoService(currentServiceDate.week, mealMode)) {
            true -> true
            else -> when (userLocation?.city?.isCityServiceEnable(userLocation!!.customerPickupMethod, mealMode)) {
                false -> true
                else -> false
            }
        }

        if (unavailable) {
            tv_shopping_location_status_tag.visibility = View.VISIBLE
            tv_shopping_location_status_tag.text = getString(R.string.pickup_spot_status_no_service, currentServiceDate.week.substring(0, 3))
            pickupNoService = true
        } else {
            tv_shopping_location_status_tag.visibility = View.INVISIBLE
            pickupNoService = false
        }
    }

}
