/*
 * Lets the user search for an address and return one that lies inside a door-to-door region of the
 * given city. onCreate reads the intent extras, attaches the presenter and asks it for the
 * regions; showDtdRegions then places the map fragment and stores those regions. Typing in the
 * search box asks for autocomplete suggestions, which showAddressDetails lists. showAddressDetail
 * moves the map to a place, picks its region and, if it has one, requests nearby addresses.
 * showAddressList keeps only nearby addresses inside a stored region, and tapping one (or pressing
 * back) finishes with result code 8127.
 */
package com.ixrotix.hungrysd17.address.setPickup.dtdregion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.address.setPickup.dtdregion.adapter.NearbyLocationAdapter
import com.ixrotix.hungrysd17.address.setPickup.dtdregion.adapter.SearchDtdRegionAdapter
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.utils.LocationUtils
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.repo.address.model.AddressDetail
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.address.model.DtdRegion

/**
 * Set Dtd Region Activity
 */
class SetDtdRegionActivity : BaseFragmentActivity(), SetDtdRegionContract.View {

    // 地图页Fragment
    private var mapFragment: GoogleRegionMapFragment? = null

    // 搜索得到的容器
    private var searchAdapter: SearchDtdRegionAdapter? = null

    // 附近地址Adapter
    private var nearbyAdapter: NearbyLocationAdapter? = null

    /**
     * Last known device position, handed to NearbyLocationAdapter; stays null when LocationUtils
     * has no fix.
     */
    private var currentLatLng: LatLng? = null

    // 存储得到的区域
    private var regions: ArrayList<DtdRegion>? = null

    // 入参city
    private var city: City? = null

    // 是否是拼团
    private var isGroupon = false

    // 当前区域
    private var currentRegion: DtdRegion? = null

    /**
     * Created lazily by getCachedView; maps a view id to its findViewById result.
     */
    private var viewCache: MutableMap<Int, View?>? = null

    /**
     * Read from the "meal_mode" extra and used for the theme, the region request and the map
     * fragment.
     */
    private var mealMode = ""

    /**
     * 拼团Id
     */
    private var grouponScheduleId = ""

    /**
     * 文字设置监听器可用
     */
    private var textWatcherEnabled = true

    /**
     * 先过滤附近地址
     */
    private fun filterNearbyAddresses(list: ArrayList<AddressDetail>): ArrayList<AddressDetail> {
        // Keeps only addresses whose coordinates findRegion places in some stored region.
        // Addresses without latLng are dropped, and so is everything while regions is still null.
        // For example, three addresses where one is outside every region and one has no latLng
        // give a one-item list.
        val result = arrayListOf<AddressDetail>()
        for (addr in list) {
            val rs = regions
            val latLng = addr.latLng
            var inRegion = false
            if (rs != null && latLng != null) {
                // Only checks membership. currentRegion is left as set by showAddressDetail.
                inRegion = mPresenter.findRegion(rs, latLng) != null
            }
            if (inRegion) {
                result.add(addr)
            }
        }
        return result
    }

    /**
     * On Create
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: it fills mealMode for applyTheme and attaches the presenter before
        // loadInitialState issues requests.
        readIntentExtras()
        // Applied before setContentView so the theme is in place when the layout is inflated.
        MealModeUtils.applyTheme(activity, mealMode)
        setContentView(R.layout.activity_set_pickup_region)

        setSupportActionBar(getCachedView(R.id.toolbar) as Toolbar?)

        loadInitialState()
        setupListeners()
    }

    /**
     * 解读Intent请求数据
     */
    private fun readIntentExtras() {
        // The !! throws if the extra is absent; createIntent always puts both string extras.
        mealMode = intent.getStringExtra("meal_mode")!!
        city = intent.getParcelableExtra("select_city")
        isGroupon = intent.getBooleanExtra("is_groupon", false)
        grouponScheduleId = intent.getStringExtra("groupon_schedule_id")!!

        // The view is attached before initialize and before any load call, so the presenter has a
        // view to call back.
        mPresenter.attachView(this)
        mPresenter.initialize(this)
    }

    /**
     * 设置监听器
     */
    private fun setupListeners() {
        // 返回按钮
        (getCachedView(R.id.toolbar) as Toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        // 删除按钮
        (getCachedView(R.id.iv_edt_clear_text) as ImageView).setOnClickListener {
            (getCachedView(R.id.edt_search) as EditText).setText("")
        }

        // 搜索按钮
        (getCachedView(R.id.edt_search) as EditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Turned off while the suggestion click writes the chosen name into the box, so
                // that text change does not start another autocomplete.
                if (textWatcherEnabled) {
                    mPresenter.autocomplete(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        (getCachedView(R.id.edt_search) as EditText).setOnEditorActionListener { view, id, _ ->
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                // The search key sends the whole current text to the presenter's searchText.
                mPresenter.searchText(view.text.toString())
            }
            // Returning false leaves the default editor-action handling in place.
            false
        }
    }

    /**
     * 搜索装载初始数据
     */
    private fun loadInitialState() {
        // 设置当前首个位置
        val cld = LocationUtils.getLastKnownGeoPoint(activity)
        // Without a last known location, currentLatLng keeps its null value.
        if (cld != null) {
            currentLatLng = LatLng(
                cld.latitude,
                cld.longitude
            )
        }

        (getCachedView(R.id.edt_search) as EditText).setHintWithSize("Enter the detailed address, including apt #. ", 14)
        // 暂无数据
        showEmptyMessage("Please enter your full delivery address in the search bar.")

        // Regions are requested only when a city extra was supplied; group orders use the schedule
        // id instead of the city id.
        city?.let {
            if (isGroupon) {
                mPresenter.loadGrouponRegions(grouponScheduleId)
            } else {
                mPresenter.loadRegions(mealMode, it.id)
            }
        }
    }

    /**
     * Show Current Location List
     */
    private fun showCurrentLocationList() {
        (getCachedView(R.id.rlv_current_location) as RecyclerView).visibility = View.VISIBLE
        (getCachedView(R.id.ll_list_empty) as LinearLayout).visibility = View.GONE
    }

    /**
     * Sets the hint with the given text size in dp
     */
    private fun EditText.setHintWithSize(hintText: String, size: Int) {
        val spannable = SpannableString(hintText)
        // The true flag makes the size dp, and the span covers the whole hint from 0 to its
        // length.
        spannable.setSpan(AbsoluteSizeSpan(size, true), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        hint = SpannedString(spannable)
    }

    /**
     * Show Empty Message
     */
    private fun showEmptyMessage(s: String? = null) {
        (getCachedView(R.id.rlv_current_location) as RecyclerView).visibility = View.GONE
        (getCachedView(R.id.ll_list_empty) as LinearLayout).visibility = View.VISIBLE
        // A null message only swaps the panels and keeps whatever text the empty view showed
        // before.
        s?.let {
            (getCachedView(R.id.tv_pickup_empty) as TextView).text = it
        }
    }

    /**
     * Show Dtd Regions
     */
    override fun showDtdRegions(data: ArrayList<DtdRegion>) {
        // Every call builds a new fragment that replaces the one in map_container; a null city
        // gives an empty name.
        mapFragment = GoogleRegionMapFragment.newInstance(mealMode, city?.name ?: "", data)
        mapFragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.map_container, it)
            transaction.commit()
            // loadMap is called on the new instance right after the transaction is committed.
            it.loadMap()
        }

        // 保存regions
        regions = data

        // show keyboard
        Utils.showKeyboard(getCachedView(R.id.edt_search) as EditText)
    }

    /**
     * Show Address Details 出现区域数据
     */
    override fun showAddressDetails(
        addressList: ArrayList<AddressDetail>,
        searchName: String
    ) {

        (getCachedView(R.id.rlv_list) as RecyclerView).visibility = View.VISIBLE

        // The layout manager and adapter are created once; later results only replace the adapter
        // data.
        if (searchAdapter == null) {
            (getCachedView(R.id.rlv_list) as RecyclerView).layoutManager =
                LinearLayoutManager(
                    context
                )
            // Guards against stacking a second divider on the same RecyclerView.
            if ((getCachedView(R.id.rlv_list) as RecyclerView).itemDecorationCount < 1) {
                (getCachedView(R.id.rlv_list) as RecyclerView).addItemDecoration(
                    DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
            searchAdapter = SearchDtdRegionAdapter(
                context,
                R.layout.item_search_address,
                addressList
            )
            (getCachedView(R.id.rlv_list) as RecyclerView).adapter = searchAdapter
        } else {
            searchAdapter?.setNewData(addressList)
        }

        // 设置点击事件
        searchAdapter?.setOnItemClickListener { adapter, _, position ->
            val addr = adapter.getItem(position) as? AddressDetail
            // A tapped suggestion passes its placeId to the presenter; a non-AddressDetail item
            // sends nothing.
            addr?.let { mPresenter.fetchPlaceDetails(it.placeId) }
            // The watcher is off for the setText and setSelection calls that follow, and it is
            // turned back on below. The cursor is moved to the end of the inserted name.
            textWatcherEnabled = false
            (getCachedView(R.id.edt_search) as EditText).setText(addr?.name)
            (getCachedView(R.id.edt_search) as EditText).setSelection((getCachedView(R.id.edt_search) as EditText).text.toString().length)
            textWatcherEnabled = true
        }
    }

    /**
     * show nearby address list
     */
    override fun showAddressList(addressList: ArrayList<AddressDetail>) {
        // The list panel is shown first, but filtering below may switch back to the out-of-region
        // message.
        if (addressList.size > 0) {
            showCurrentLocationList()
            val nearbyAddressList = filterNearbyAddresses(addressList)
            // Every nearby address fell outside the regions, so the list is hidden in favour of
            // the message.
            if (nearbyAddressList.size <= 0) {
                showEmptyMessage("Oops. This address is not in our TO DOOR service region.")
                return
            }
            if (nearbyAdapter == null) {
                (getCachedView(R.id.rlv_current_location) as RecyclerView).layoutManager = LinearLayoutManager(
                    context
                )
                if ((getCachedView(R.id.rlv_current_location) as RecyclerView).itemDecorationCount < 1) {
                    (getCachedView(R.id.rlv_current_location) as RecyclerView).addItemDecoration(
                        DividerItemDecoration(
                            context,
                            DividerItemDecoration.VERTICAL
                        )
                    )
                }

                // currentLatLng is handed to the adapter and may be null.
                nearbyAdapter =
                    NearbyLocationAdapter(
                        context,
                        R.layout.item_nearby_location,
                        nearbyAddressList,
                        currentLatLng
                    )
                (getCachedView(R.id.rlv_current_location) as RecyclerView).adapter = nearbyAdapter

            } else {
                nearbyAdapter?.setNewData(nearbyAddressList)
            }
            // The listener is set again on every call; a tap returns that address as the result.
            nearbyAdapter?.setOnItemClickListener { _, _, position ->
                val location = nearbyAdapter?.getItem(position) as AddressDetail?
                finishWithResult(location)
            }
        } else {
            // 暂无数据
            showEmptyMessage()
        }
    }

    /**
     * show loading
     */
    override fun showLoading() {
        // An empty message is passed to the base class loading dialog.
        showLoadingDialog("")
    }

    /**
     * hide loading
     */
    override fun hideLoading() {
        dismissLoading()
    }

    /**
     * show net exception
     */
    override fun showNetException(error: NetException) {
        HungryError.showNetError(context, error)
    }

    /**
     * show server exception
     */
    override fun showServerException(error: ServerException) {
        HungryError.showServerError(context, error)
    }

    /**
     * finish with result
     */
    private fun finishWithResult(addressDetail: AddressDetail?) {
        // A null address does nothing and the activity stays open.
        addressDetail?.let {
            val data = Intent()
            val latLng = it.latLng
            // The region is found again from the chosen address's own coordinates. If it has no
            // latLng, no stored regions, or no matching region, currentRegion from the last
            // showAddressDetail is sent instead.
            val region = if (latLng != null) regions?.let { rs -> mPresenter.findRegion(rs, latLng) } else null
            data.putExtra("arg_current_region", region ?: currentRegion)
            data.putExtra("arg_select_address_detail", it)
            // Fixed result code that the caller must check together with both extras.
            setResult(8127, data)
            finish()
        }
    }

    /**
     * Looks up a view id in the cache first and calls findViewById only on a miss. A null result
     * is stored too, but it is looked up again next time because the cache read returns null.
     * Callers cast with non-null types, so a missing id throws there.
     */
    fun getCachedView(viewResId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewResId]
        if (view == null) {
            view = findViewById<View>(viewResId)
            viewCache!![viewResId] = view
        }
        return view
    }

    /**
     * show address Detail
     */
    override fun showAddressDetail(addressDetail: AddressDetail) {
        val latLng = addressDetail.latLng
        // Without coordinates nothing happens, and the suggestion list stays visible.
        if (latLng != null) {
            // 更新位置
            mapFragment?.moveToLocation(latLng.latitude, latLng.longitude)
            // 更新标记Marker
            mapFragment?.showMarker(latLng.latitude, latLng.longitude)

            // 获取地址检索所属区域
            currentRegion = regions?.let { mPresenter.findRegion(it, latLng) }
            // currentRegion is overwritten on every detail; nearby addresses are requested only
            // when the place is inside a region.
            if (currentRegion != null) {
                mPresenter.searchNearby(latLng, addressDetail.name)
            } else {
                showEmptyMessage("Oops. This address is not in our TO DOOR service region.")
            }
            (getCachedView(R.id.rlv_list) as RecyclerView).visibility = View.GONE
        }
    }

    /**
     * Back Pressed
     */
    override fun onBackPressed() {
        // If the nearby list has entries, back returns the first one as the result instead of
        // cancelling.
        val listSize = nearbyAdapter?.data?.size ?: 0
        if (listSize > 0) {
            val addressDetail = nearbyAdapter?.getItem(0) as AddressDetail?
            finishWithResult(addressDetail)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Must be assigned before onCreate, because readIntentExtras already calls it and a lateinit
     * access before assignment throws.
     */
    lateinit var mPresenter: SetDtdRegionPresenter

    companion object {
        /**
         * Create Intent
         */
        fun createIntent(
            context: Context,
            mealMode: String,
            city: City,
            isGroupon: Boolean = false,
            grouponScheduleId: String = ""
        ): Intent {
            // The extra keys match those read in readIntentExtras; the group-order flag defaults
            // to false and the schedule id to an empty string.
            return Intent(context, SetDtdRegionActivity::class.java).apply {
                putExtra("meal_mode", mealMode)
                putExtra("select_city", city)
                putExtra("is_groupon", isGroupon)
                putExtra("groupon_schedule_id", grouponScheduleId)
            }
        }
    }
}
