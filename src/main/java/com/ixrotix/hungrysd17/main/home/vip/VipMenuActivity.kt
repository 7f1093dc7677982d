/*
 * Shows the VIP membership menu. The presenter delivers membership dishes, and each membership
 * type becomes a row in a side list; the selected type plus the current meal mode choose which
 * dish categories appear as tabs. Selecting a tab filters that category's dishes into the dish
 * list, or shows the empty view. The fields mealMode, membershipType, membershipDishes and
 * dishTypeLists are shared state: changing the meal-mode radio group or the membership type
 * re-runs loadDishTabs, which rebuilds the tabs and, through tab selection, refills the list. A
 * cart badge follows DishNumberChangeEvent posts, which arrive on the main thread.
 */
package com.ixrotix.hungrysd17.main.home.vip

import android.animation.LayoutTransition
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.main.home.home.adapter.HomeBodyAdapter
import com.ixrotix.hungrysd17.main.home.vip.adapter.VipMenuTypeAdapter
import com.ixrotix.hungrysd17.main.home.vip.adapter.VipMenuTypeHolder
import com.ixrotix.hungrysd17.main.home.vip.contract.VipMenuContract
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.DateTimeFormatUtil
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.repo.home.model.Dish
import com.ixrotix.repo.home.model.DishType
import com.ixrotix.repo.home.model.DishTypeList
import com.ixrotix.repo.home.model.MembershipModeDish
import com.ixrotix.repo.memberVip.model.MembershipType

import io.intercom.android.sdk.Intercom

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/vip_menu")
class VipMenuActivity : BaseFragmentActivity(), VipMenuContract.View {

    /**
     * Holds "LUNCH", "DINNER" or "NIGHTSNACK". Any other value, including the empty default, falls
     * into the lunch branch of every when on meal mode in this class.
     */
    @Autowired(name = "meal_mode")
    @JvmField
    var mealMode: String = ""

    lateinit var presenter: VipMenuContract.Presenter
    private lateinit var vipMenuTypeAdapter: VipMenuTypeAdapter

    /**
     * Last list passed to showMembershipDishes. While it is null, loadDishTabs finds nothing and
     * leaves the tabs as they are.
     */
    private var membershipDishes: ArrayList<MembershipModeDish>? = null
    /**
     * Categories for the current membership type and meal mode. loadDishTabs writes it and
     * filterDishesByType reads it.
     */
    private var dishTypeLists: ArrayList<DishTypeList>? = null

    private var shoppingDishDao: ShoppingDishDao? = null

    /**
     * Day name of the user's order day for the current meal mode, set by updateHeader and passed
     * to the billboard cut-off text. It is empty when no order day is found.
     */
    private var week: String = ""
    private lateinit var vipDishAdapter: HomeBodyAdapter

    /**
     * Starts as DiscountDish, so the membership page and the status lookup have a type before any
     * row is chosen.
     */
    private var membershipType: MembershipType = MembershipType.DiscountDish

    /**
     * Logged-in users reach the membership page with the current type preselected; users without
     * an account are sent to login instead.
     */
    private fun openMembershipPage() {
        val activityPath = if (HungryAccountUtils.getAccount() != null) {
            ARouter.getInstance().build("/app/membership")
                .withString("DEFAULT_SELECT_TYPE", membershipType.toString())
        } else {
            ARouter.getInstance().build("/app/login")
        }
        activityPath.navigation()
    }

    /**
     * Requests dishes for all three meal-mode areas in one call. A later meal-mode switch
     * therefore only re-reads membershipDishes and makes no new request.
     */
    private fun loadMembershipDishes() {
        presenter.fetchVipMembershipDish(
                HungryAccountUtils.lunchAreaId,
                HungryAccountUtils.dinnerAreaId,
                HungryAccountUtils.nightSnackAreaId
        )

    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.header_back).setOnClickListener {
            onBackPressed()
        }

        // Maps the checked button to a meal mode, then refreshes the header, billboard and
        // colours, and rebuilds the tabs from the loaded data for the same membership type.
        findViewById<RadioGroup>(R.id.rg_vip_menu_meal_mode).setOnCheckedChangeListener { _, checkedId ->
            mealMode = when (checkedId) {
                R.id.rb_vip_menu_dinner -> "DINNER"
                R.id.rb_vip_menu_night -> "NIGHTSNACK"
                else -> "LUNCH"
            }
            updateHeader()
            updateMealModeStyle()
            loadDishTabs(membershipType)
        }

        findViewById<TextView>(R.id.tv_vip_menu_privilege_end).setOnClickListener {
            openMembershipPage()
        }

        findViewById<Button>(R.id.btn_manage_membership).setOnClickListener {
            openMembershipPage()
        }

        findViewById<ImageView>(R.id.iv_vip_menu_search).setOnClickListener {
            // The search dialog gets the area for the current meal mode and is marked as VIP.
            // Because of as?, a navigation result that is not a BaseDialogFragment becomes null,
            // and then nothing is shown.
            val fragment = ARouter.getInstance().build("/app/fragment/search_dish")
                    .withString("area_id", HungryAccountUtils.getAreaIdByMealMode(mealMode))
                    .withBoolean("is_show_tabbar", true)
                    .withBoolean("is_vip", true)
                    .withString("meal_mode", mealMode)
                    .navigation() as? BaseDialogFragment

            fragment?.show(supportFragmentManager, "/app/fragment/search_dish")
        }

        findViewById<FrameLayout>(R.id.float_shopping_cart).setOnClickListener {
            ARouter.getInstance().build("/app/shopping_cart")
                    .withString("meal_mode", mealMode)
                    .navigation()
        }

        findViewById<ImageView>(R.id.float_customer_service).setOnClickListener {
            Intercom.client().displayMessenger()
        }

        // The tab's tag holds its raw category type, set in loadDishTabs, and that tag drives the
        // dish filter. The selected tab's title takes the meal mode's colours, and an unselected
        // one goes back to the grey pill with black text.
        findViewById<TabLayout>(R.id.tl_vip_menu).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tab_title)?.setBackgroundResource(HungryUiUtil.primaryButtonTransparentBackground(mealMode))
                tab.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(HungryUiUtil.mealPrimaryColor(context, mealMode))
                filterDishesByType("${tab.tag}")
            }

            override fun onTabUnselected(unTab: TabLayout.Tab) {
                unTab.customView?.findViewById<TextView>(R.id.tab_title)?.setBackgroundResource(R.drawable.bg_semi_circle_gray)
                unTab.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(ContextCompat.getColor(context, R.color.black))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Tapping a membership type row makes it current and refreshes the membership status and
        // the tabs.
        vipMenuTypeAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                selectMenuType(position)
            }
        })

        // Passes the dish as JSON together with the adapter's meal mode. updateMealModeStyle keeps
        // that meal mode equal to mealMode.
        vipDishAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val dish = vipDishAdapter.getItem(position) as Dish?
                ARouter.getInstance().build("/app/dish_detail")
                        .withString("meal_mode", vipDishAdapter.getMealMode())
                        .withString("dish", Gson().toJson(dish))
                        .navigation()
            }
        })
    }

    override fun showLoading() {
        showLoadingDialog("")
    }

    override fun showNetError(error: NetException) {
        HungryError.showNetError(context, error)
    }

    override fun showServerError(error: ServerException) {
        HungryError.showServerError(context, error)
    }

    /**
     * Builds one unselected row per membership entry and selects the first, so the status and tabs
     * appear without a tap. An empty list leaves the earlier tabs and dish list untouched.
     */
    override fun showMembershipDishes(membershipDish: ArrayList<MembershipModeDish>) {
        membershipDishes = membershipDish
        val vipMenuTypeList = membershipDish.map { VipMenuTypeHolder(it.type, false) }
        vipMenuTypeAdapter.setNewData(vipMenuTypeList)
        if (vipMenuTypeList.isNotEmpty()) {
            selectMenuType(0)
        }
    }

    /**
     * Only the banner or manage button is refreshed here, for the current membershipType.
     */
    override fun showEmptyView() {
        updateMembershipStatus(membershipType)
    }

    /**
     * The initial radio check happens before initListeners attaches the change listener, so it
     * does not trigger a tab reload. vipDishAdapter is created with the injected mealMode.
     */
    private fun initViews() {
        updateHeader()
        vipMenuTypeAdapter = VipMenuTypeAdapter(context, R.layout.item_vip_menu, arrayListOf())
        findViewById<RecyclerView>(R.id.rlv_vip_menu_type).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rlv_vip_menu_type).adapter = vipMenuTypeAdapter

        vipDishAdapter = HomeBodyAdapter(context, R.layout.item_home_hot, ArrayList(), mealMode, false)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = vipDishAdapter

        (when (mealMode) {
            "DINNER" -> findViewById<RadioButton>(R.id.rb_vip_menu_dinner)
            "NIGHTSNACK" -> findViewById<RadioButton>(R.id.rb_vip_menu_night)
            else -> findViewById<RadioButton>(R.id.rb_vip_menu_lunch)
        }).isChecked = true

        // Seeds the badge with the stored cart total. onShoppingCartNumberChange later parses this
        // text as an integer, so it must stay a plain number.
        shoppingDishDao = ShoppingDishDao(context)
        findViewById<TextView>(R.id.float_shopping_cart_number).text = "" + shoppingDishDao!!.totalCount

        findViewById<TextView>(R.id.tv_empty_list).text = getString(R.string.dish_list_empty_text)

        // LayoutTransition leaves CHANGING off by default; enabling it animates the container when
        // its children change size, as happens when tabs are rebuilt or hidden.
        val layoutTransition = findViewById<LinearLayout>(R.id.ll_tab_layout).layoutTransition
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    /**
     * Hides the cut-off line when the formatter returns empty text for this meal mode and week.
     * The pick-time line is always written.
     */
    private fun updateBillboard() {
        val cutoffTime = DateTimeFormatUtil.getBillboardCutOffText(context, mealMode, week)
        val pickTime = DateTimeFormatUtil.getBillboardPickTimeText(context, mealMode)

        if (TextUtils.isEmpty(cutoffTime)) {
            findViewById<TextView>(R.id.tv_billboard_cut_off).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_billboard_cut_off).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_billboard_cut_off).text = cutoffTime
        }

        findViewById<TextView>(R.id.tv_billboard_pick_time).text = pickTime

        findViewById<TextView>(R.id.tv_billboard_cut_off).textSize = 10f
        findViewById<TextView>(R.id.tv_billboard_pick_time).textSize = 10f
    }

    /**
     * The title takes the form "<week>'s <meal name>". For example, week "Monday" with mealMode
     * "DINNER" gives "Monday's " followed by the dinner display name. The billboard is refreshed
     * afterwards because its text depends on week.
     */
    private fun updateHeader() {
        val day = HungryAccountUtils.getUserOrderDayDetail(context, HungryAccountUtils.getAreaIdByMealMode(mealMode), mealMode)
        val mealModeStr = MealModeUtils.getMealModeDisplayName(mealMode)
        this.week = day?.week ?: ""
        findViewById<TextView>(R.id.header_title).text = "$week's $mealModeStr"
        updateBillboard()
    }

    /**
     * Resets all three buttons to normal weight and then bolds only the one for mealMode. It also
     * recolours the toolbar, search icon, billboard and manage button for that mode.
     */
    private fun updateMealModeStyle() {
        findViewById<RadioButton>(R.id.rb_vip_menu_lunch).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        findViewById<RadioButton>(R.id.rb_vip_menu_dinner).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        findViewById<RadioButton>(R.id.rb_vip_menu_night).typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

        (when (mealMode) {
            "DINNER" -> findViewById<RadioButton>(R.id.rb_vip_menu_dinner)
            "NIGHTSNACK" -> findViewById<RadioButton>(R.id.rb_vip_menu_night)
            else -> findViewById<RadioButton>(R.id.rb_vip_menu_lunch)
        }).typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        val accentColor = HungryUiUtil.mealAccentColor(mealMode)
        findViewById<View>(R.id.header_toolbar_status_bar).setBackgroundResource(accentColor)
        findViewById<android.widget.RelativeLayout>(R.id.header_toolbar).setBackgroundResource(accentColor)
        findViewById<ImageView>(R.id.iv_vip_menu_search).setImageResource(HungryUiUtil.searchIcon(mealMode))
        findViewById<LinearLayout>(R.id.ll_billboard).setBackgroundResource(HungryUiUtil.billboardBackground(mealMode))
        findViewById<Button>(R.id.btn_manage_membership).setBackgroundResource(HungryUiUtil.primaryButtonBackground(mealMode))
        // Keeps the adapter's meal mode, which the dish-detail route reads, in step with the
        // screen.
        vipDishAdapter.setMealMode(mealMode)
        updateBillboard()
    }

    /**
     * Looks up the account's first membership of this type that is enabled in the city for the
     * current meal mode. If there is none, or its end date is empty, the manage button shows
     * instead of the end-date line. An expired membership shows that line in red with the expired
     * text; otherwise the line is in normal text colour.
     */
    private fun updateMembershipStatus(type: MembershipType) {
        val cityId = HungryAccountUtils.getCityByMealMode(mealMode)?.id ?: ""
        val membership = HungryAccountUtils.getAccount()?.memberInfo?.filter {
            it.type == type && it.enableCity == cityId
        }?.getOrNull(0)

        if (membership != null && !TextUtils.isEmpty(membership.endDate)) {
            val addCardToHungry = HungryUiUtil.membershipTitle(context, type)

            findViewById<Button>(R.id.btn_manage_membership).visibility = View.GONE
            findViewById<TextView>(R.id.tv_vip_menu_privilege_end).visibility = View.VISIBLE
            if (membership.isExpired) {
                findViewById<TextView>(R.id.tv_vip_menu_privilege_end).setTextColor(ContextCompat.getColor(context, R.color.red))
                findViewById<TextView>(R.id.tv_vip_menu_privilege_end).text =
                        getString(R.string.vip_menu_expired_text, addCardToHungry, membership.endDate)
            } else {
                findViewById<TextView>(R.id.tv_vip_menu_privilege_end).setTextColor(ContextCompat.getColor(context, R.color.text_block))
                findViewById<TextView>(R.id.tv_vip_menu_privilege_end).text =
                        getString(R.string.vip_menu_privilege_end_text, addCardToHungry, membership.endDate)
            }
        } else {
            findViewById<Button>(R.id.btn_manage_membership).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_vip_menu_privilege_end).visibility = View.GONE
        }
    }

    /**
     * Takes the first membership entry of this type, picks its category list for the current meal
     * mode, and rebuilds one tab per category. If no entry of the type exists, the tabs and list
     * keep their previous state.
     */
    private fun loadDishTabs(type: MembershipType) {
        val membershipDish = membershipDishes?.filter {
            it.type == type
        }

        if ((membershipDish?.size ?: 0) > 0) {
            val membershipDishGet = membershipDish?.get(0)
            when (mealMode) {
                "DINNER" -> dishTypeLists = membershipDishGet?.dinner
                "NIGHTSNACK" -> dishTypeLists = membershipDishGet?.nightsnack
                else -> dishTypeLists = membershipDishGet?.lunch
            }

            // Old tabs are cleared first; without this, each rebuild would append to the tabs
            // already there.
            findViewById<TabLayout>(R.id.tl_vip_menu).removeAllTabs()
            dishTypeLists?.forEach {
                findViewById<TabLayout>(R.id.tl_vip_menu).addTab(findViewById<TabLayout>(R.id.tl_vip_menu).newTab().apply {
                    setCustomView(createTabView(it.type))
                    setTag(it.type)
                })
            }

            // With categories present, the first tab's selection runs onTabSelected, which fills
            // the list. With none, the tab row and list are hidden and the empty view is shown
            // here directly, because no tab selection will run filterDishesByType.
            if ((dishTypeLists?.size ?: 0) > 0) {
                findViewById<LinearLayout>(R.id.ll_tab_layout).visibility = View.VISIBLE
                findViewById<TabLayout>(R.id.tl_vip_menu).getTabAt(0)?.apply {
                    select()
                }
            } else {
                findViewById<LinearLayout>(R.id.ll_tab_layout).visibility = View.GONE

                findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_empty_list).visibility = View.VISIBLE
            }
        }
    }

    /**
     * When selectType returns null, membershipType, the status banner and the tabs all stay as
     * they were.
     */
    private fun selectMenuType(index: Int) {
        val item = vipMenuTypeAdapter.selectType(index)
        if (item != null) {
            membershipType = item
            updateMembershipStatus(membershipType)
            loadDishTabs(membershipType)
        }
    }

    /**
     * Inflated without a parent; setCustomView in loadDishTabs places it in the tab. The title
     * shows the display name, while the raw type stays in the tab's tag.
     */
    private fun createTabView(text: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.tab_vip_menu, null, false)
        view.findViewById<TextView>(R.id.tab_title).text = DishType.getDishTypeName(text)
        return view
    }

    /**
     * Resolves the dishes in three cases: no categories gives null, a type with no matching
     * category gives an empty list, and otherwise the first matching category's dishes are used.
     * Both null and empty end in the empty view.
     */
    private fun filterDishesByType(type: String) {
        val dishes = if ((dishTypeLists?.size ?: 0) > 0) {
            val dishTypeListsget = dishTypeLists?.filter {
                it.type == type
            }
            val dishArrayList: ArrayList<Dish>? = if ((dishTypeListsget?.size ?: 0) > 0) {
                dishTypeListsget?.get(0)?.dishes
            } else {
                arrayListOf()
            }
            dishArrayList
        } else {
            null
        }

        if ((dishes?.size ?: 0) > 0) {
            findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_empty_list).visibility = View.GONE
            // dishes is non-null here because its size was checked to be above zero.
            vipDishAdapter.setNewData(dishes!!)
        } else {
            findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_empty_list).visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        dismissLoading()
    }

    /**
     * inject must run before applyFullTheme and initViews, because both read mealMode. The theme
     * is applied before setContentView so that it is in place when the layout inflates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        MealModeUtils.applyFullTheme(activity, mealMode)
        setContentView(R.layout.activity_vip_menu)
        // Registration makes onShoppingCartNumberChange receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this)

        // The presenter is attached before loadMembershipDishes sends its request, and it is
        // detached in onDestroy.
        presenter.attachView(this)

        initViews()
        loadMembershipDishes()
        // initListeners must follow initViews, because it attaches listeners to both adapters
        // created there.
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every resume with an account calls loadVipMenu. A true Config.loggedIn is consumed only
     * once: it is reset and the membership dishes are fetched again.
     */
    override fun onResume() {
        super.onResume()
        if (HungryAccountUtils.getAccount() != null) {
            presenter.loadVipMenu()
        }
        if (Config.loggedIn) {
            Config.loggedIn = false
            loadMembershipDishes()
        }
    }

    /**
     * Adds changeCount to the badge; for example, "3" with changeCount -1 becomes "2". After that,
     * only list rows whose dish id appears in dishIdArray are redrawn, and an empty dishIdArray
     * skips row updates entirely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShoppingCartNumberChange(event: DishNumberChangeEvent) {
        // 10001 means the whole cart was cleared
        if (event.changeCount != 10001) {
            // parseInt relies on the badge holding only digits, which holds because initViews and
            // this method write nothing else.
            val number = Integer.parseInt(findViewById<TextView>(R.id.float_shopping_cart_number).text.toString())
            findViewById<TextView>(R.id.float_shopping_cart_number).text = "${number + event.changeCount}"
        } else {
            findViewById<TextView>(R.id.float_shopping_cart_number).text = "0"
        }

        val list = vipDishAdapter.getData()
        if (list != null) {
            if (TextUtils.isEmpty(event.dishIdArray)) {
                return
            }
            //Find changed dish position
            val size = list.size
            for (i in 0 until size) {
                if (event.dishIdArray.contains((list[i] as Dish).id)) {
                    vipDishAdapter.notifyItemChanged(i)
                }
            }
        }
    }

}
