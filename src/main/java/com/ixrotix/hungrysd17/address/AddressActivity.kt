/*
 * Shows the customer's saved pickup spots for one meal mode and lets them choose a default, edit,
 * delete or add spots, while also showing a rough current location. The meal mode arrives as a
 * router extra and styles the whole screen. onCreate injects it, applies the theme, builds views
 * and listeners, then attaches the presenter and asks it for the customer's locations. The
 * presenter answers through showLocations, which orders the spots, records the city, order-day
 * detail and selected spot, and wires the list clicks. Add and edit open the add-pickup-spot
 * screen for a result, and a RESULT_OK return reloads the list.
 */
package com.ixrotix.hungrysd17.address

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.address.adapter.AddressPickupAdapter
import com.ixrotix.hungrysd17.address.contract.AddressContract
import com.ixrotix.hungrysd17.address.fragment.SelectAddPickupTypeBottomDialogFragment
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent
import com.ixrotix.hungrysd17.main.base.BaseActivity
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.LocationUtils
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.hungrysd17.view.HungryDialog
import com.ixrotix.hungrysd17.view.TabMealModeView
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.address.model.UserLocationManage
import com.ixrotix.repo.address.model.UserLocationManageResp
import com.ixrotix.repo.address.model.UserPickupMethod
import com.ixrotix.repo.initdata.model.UserOrderDayDetail
import com.jaeger.library.StatusBarUtil
import icepick.Icepick
import icepick.State
import kotlinx.android.synthetic.main.activity_address.*
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

/**
 * The same route is used again to reopen this screen when the meal tab changes.
 */
@Route(path = "/app/address")
class AddressActivity : BaseFragmentActivity(), AddressContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Set by ARouter.inject in onCreate; the LUNCH initial value stays unless the injected extra
     * replaces it. showLocations matches it against LUNCH, DINNER, GROUPON and NIGHTSNACK, and any
     * other value yields an empty spot list.
     */
    @JvmField
    @Autowired(name = "meal_mode")
    var mealMode: String = "LUNCH"

    /**
     * Icepick saves and restores this across recreation. locateCurrentPosition sets it and a
     * permission denial clears it.
     */
    @State
    private var currentLocation: LatLng? = null
    /**
     * Limits the automatic prompt from onResume to one per instance. It is not Icepick state, so a
     * recreated activity may prompt again.
     */
    private var locationPermissionRequested = false

    /**
     * Must be assigned before onCreate reaches initPresenter, or the lateinit access throws.
     */
    lateinit var presenter: AddressContract.Presenter

    /**
     * Created in initViews; nullable, so list updates go through safe calls.
     */
    private var adapter: AddressPickupAdapter? = null
    /**
     * Set only when the loaded list contains a default spot, using the area derived from that
     * spot.
     */
    private var orderDayDetail: UserOrderDayDetail? = null
    private var selectedLocation: UserLocationManage? = null
    /**
     * Starts as the city of the account area for this meal mode; showLocations replaces it with
     * the first sorted spot's city. It drives the add buttons and the city-row choice.
     */
    private var city: City? = null

    companion object {
        /**
         * Identifies the location permission request made through EasyPermissions.
         */
        private const val REQ_REQUEST_CODE_LOCATION = 1234
        /**
         * Result code for the add/edit pickup screen, checked in onActivityResult.
         */
        private const val REQ_PICK_UP_OPERATE = 1235
    }

    /**
     * Order matters: injection must precede applyFullTheme because the theme depends on mealMode,
     * and the theme must precede setContentView so the layout inflates with it. The presenter is
     * started last so its callbacks find the views and adapter ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        MealModeUtils.applyFullTheme(this, mealMode)
        setContentView(R.layout.activity_address)
        StatusBarUtil.setLightMode(this)

        Icepick.restoreInstanceState(this, savedInstanceState)

        initViews()
        bindListeners()
        initPresenter()
    }

    /**
     * Only the stored location is cleared. onResume will not prompt again because
     * locationPermissionRequested is already true.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        currentLocation = null
    }

    override fun showLoading() {
        super<BaseFragmentActivity>.showLoading()
    }

    /**
     * Runs the contract's default behaviour and also shows the base activity's loading view;
     * hideProgress mirrors this.
     */
    override fun showProgress() {
        super<AddressContract.View>.showProgress()
        showLoading()
    }

    override fun showNetError(error: NetException) {
        // Network errors are not reported on this screen.
    }

    /**
     * When syncing is set (savePickupSpot sets it after an area change), back also restarts the
     * main route in a cleared new task and resets the flag. The exit animation is applied in both
     * cases.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (Config.instance.syncing) {
            Config.instance.syncing = false
            ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(this.context)
            this.finish()
        }
        overridePendingTransition(R.anim.start_anim, R.anim.slide_out_bottom)
    }

    override fun showServerError(error: ServerException) {
        HungryError.showServerError(this.context, error)

    }

    /**
     * Removes this meal mode's dishes from the local cart store and posts the number that call
     * returns under event code 10001, so subscribers can update. It then marks syncing so leaving
     * this screen restarts main.
     */
    private fun refreshDishNumber() {
        val dishNumber = ShoppingDishDao(context).removeMealDishes(mealMode)
        EventBus.getDefault().post(DishNumberChangeEvent(10001, dishNumber))
        Config.instance.syncing = true
    }

    /**
     * Called by the presenter with all of the customer's spots. Only the list for the current meal
     * mode is used; for example, DINNER reads currentDinnerManage, and a null list counts as
     * empty.
     */
    override fun showLocations(userLocation: UserLocationManageResp) {
        no_pickup_spot.visibility = View.GONE
        recycler_view.visibility = View.VISIBLE

        val listLng = when (this.mealMode) {
            "LUNCH" -> userLocation.currentLunchManage ?: emptyList()
            "DINNER" -> userLocation.currentDinnerManage ?: emptyList()
            "GROUPON" -> userLocation.currentGroupOnManage ?: emptyList()
            "NIGHTSNACK" -> userLocation.currentNightrManage ?: emptyList()
            else -> emptyList()
        }
        // Reset from the account area first, so the empty case can still show a city name.
        city = HungryAccountUtils.getAreaByMealMode(this.mealMode).city
        // With no spots, the placeholder replaces the list and the no-pickup-spot dialog explains
        // it.
        if (listLng.isEmpty()) {
            no_pickup_spot.visibility = View.VISIBLE
            recycler_view.visibility = View.GONE
            selected_city.text = city?.name
            showNoDefaultDialog()
        } else {
            // The default spot comes first
            val sortList = listLng.sortedWith(compareBy { !(it.isDefault) })
            // first() cannot throw here because this branch only runs for a non-empty list.
            val defaultLocation = sortList.first()
            // Taken from the first spot even when it is not default, and then used by
            // updateAddPickupButtons.
            city = defaultLocation.city
            this.updateAddPickupButtons()
            if (defaultLocation.isDefault) {
                // Door-to-door spots take their area from the delivery region and other methods
                // from the location's area. Either falls back to the lunch area id from Config,
                // whatever the meal mode.
                val areaId: String = when (defaultLocation.customerPickupMethod) {
                    UserPickupMethod.MealBusDoorToDoor -> defaultLocation.dtdRegion?.area?.id ?: Config.instance.lunchAreaId
                    else -> {
                        defaultLocation.location?.newArea?.id ?: Config.instance.lunchAreaId
                    }
                }
                selected_city.text = city?.name ?: ""

                // Only LUNCH, DINNER and NIGHTSNACK trigger a presenter call here; GROUPON and
                // other modes make none.
                when (this.mealMode) {
                    "LUNCH" -> this.presenter.addLocation(defaultLocation)
                    "DINNER" -> this.presenter.removeLocation(defaultLocation)
                    "NIGHTSNACK" -> this.presenter.selectLocation(defaultLocation)
                }


                this.orderDayDetail = HungryAccountUtils.getUserOrderDayDetail(this.context, areaId, this.mealMode)
                this.selectedLocation = defaultLocation

            } else {
                // Spots exist but none is default, so the user is prompted to pick one.
                this.selected_city.text = city?.name ?: ""
                this.showNoDefaultDialog()
            }
            // Both listeners are set again on each load; each setter replaces the earlier listener
            // on the adapter.
            this.adapter?.setNewData(sortList)
            this.adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    // Without location permission, any button in a row only triggers the
                    // permission request.
                    val isPermissionGranted = EasyPermissions.hasPermissions(this@AddressActivity, *BaseActivity.locationPermissions)
                    if (isPermissionGranted) {
                        // A null lookup result ends the click with no action.
                        val pickupSpot = this@AddressActivity.adapter?.data?.get(position) as UserLocationManage?
                        if (pickupSpot == null) {
                            return
                        }
                        // A spot with no city counts as having the service disabled for its pickup
                        // method and meal mode.
                        val isCityEnable = pickupSpot.city?.isCityServiceEnable(pickupSpot.customerPickupMethod,
                                this@AddressActivity.mealMode) ?: false
                        when (view!!.id) {
                            // Editing is refused while the spot's service is closed.
                            R.id.edit_button -> {
                                if (!isCityEnable) {
                                    this@AddressActivity.showToDoorClosedDialog()
                                    return
                                }
                                // The spot is passed as JSON with pick_up_spot_is_add false. The
                                // screen opens for a result so a successful return reloads the
                                // list.
                                ARouter.getInstance().build("/app/add_pickup_spot")
                                        .withString("meal_mode", this@AddressActivity.mealMode)
                                        .withBoolean("pick_up_spot_is_dtd",
                                                pickupSpot.customerPickupMethod == UserPickupMethod.MealBusDoorToDoor)
                                        .withBoolean("pick_up_spot_is_add", false)
                                        .withString("user_location_manage", Gson().toJson(pickupSpot))
                                        .withTransition(R.anim.start_anim, R.anim.out_anim)
                                        .navigation(this@AddressActivity, REQ_PICK_UP_OPERATE)

                            }
                            // Asks for confirmation first. On confirm, the spot id and meal mode
                            // go to the presenter.
                            R.id.delete_button -> {
                                val builder = HungryDialog.Builder(this@AddressActivity.context)
                                builder.setMessage("Are you sure you want to delete the item?")
                                // LUNCH gets the lunch image and every other mode the dinner
                                // image.
                                builder.setImage(if ("LUNCH" == this@AddressActivity.mealMode)
                                    R.drawable.img_double_check_lunch else R.drawable.img_double_check_dinner)
                                builder.setTheme(this@AddressActivity.mealMode)
                                builder.setConfirmListener(DialogInterface.OnClickListener { dialog, _ ->
                                    this@AddressActivity.presenter.setDefaultLocation(pickupSpot.id, this@AddressActivity.mealMode)
                                    dialog.dismiss()
                                })
                                builder.setCancelListener(DialogInterface.OnCancelListener { dialog ->
                                    dialog.dismiss()
                                })
                                builder.create().show()
                            }
                        }
                        // Returns so a permitted click never reaches the permission request below.
                        return
                    }

                    this@AddressActivity.requestLocationPermission()

                }
            })

            // Tapping a row: removed spots get the out-of-service dialog, non-default spots ask to
            // become default, and tapping the current default does nothing.
            this.adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    val pickupLocation = this@AddressActivity.adapter?.data?.get(position) as UserLocationManage?
                    val isPermissionGranted =
                            EasyPermissions.hasPermissions(this@AddressActivity, *BaseActivity.locationPermissions)
                    if (isPermissionGranted) {
                        if (pickupLocation != null) {
                            if (pickupLocation.isRemoved()) {
                                this@AddressActivity.showOutOfServiceDialog()
                            } else if (!pickupLocation.isDefault) {
                                this@AddressActivity.confirmSetDefault(pickupLocation)
                            }
                        }
                    } else {
                        this@AddressActivity.requestLocationPermission()
                    }
                }
            })
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * Reloads the customer's spots so the list reflects the presenter's latest data.
     */
    override fun showLocationsLoaded() {
        this.presenter.getLocationManageCustomer()
    }

    override fun hideProgress() {
        super<AddressContract.View>.hideProgress()
        dismissLoading()
    }

    /**
     * An empty state from the presenter also triggers a fresh load rather than a separate view.
     */
    override fun showEmptyState() {
        presenter.getLocationManageCustomer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the add/edit screen reloads; cancelled returns leave the
        // list as it was.
        if (requestCode == REQ_PICK_UP_OPERATE && resultCode == RESULT_OK) {
            presenter.getLocationManageCustomer()
        }
    }

    /**
     * Uses the last known fix only and requests no new update, so a null result leaves the shown
     * location and currentLocation unchanged.
     */
    private fun locateCurrentPosition() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // The lookup checks enabled providers in this order: network, then GPS, then the best
        // enabled provider for default Criteria. It returns null when none is available.
        @SuppressLint("MissingPermission")
        fun getLocation(): Location? {
            val providers = locationManager.getProviders(true)
            return if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            } else {
                val criteria = Criteria()
                val bestProvider = locationManager.getBestProvider(criteria, true)
                if (bestProvider != null) {
                    locationManager.getLastKnownLocation(bestProvider)
                } else null
            }

        }

        val location = getLocation()
        if (location != null) {
            // Stored for Icepick and rendered as an address line through LocationUtils.
            currentLocation = LatLng(location.latitude, location.longitude)
            showLocationInfo(location)
        }
    }

    /**
     * This runs from onResume, so returning after granting permission refreshes the shown
     * location. From here the prompt is shown at most once per activity instance.
     */
    private fun checkLocationPermission() {
        val granted = EasyPermissions.hasPermissions(this, *BaseActivity.locationPermissions)
        if (granted) {
            locateCurrentPosition()
        } else if (!locationPermissionRequested) {
            // Set before requesting, so the resume that follows the permission dialog does not
            // prompt a second time.
            locationPermissionRequested = true
            requestLocationPermission()
        }
    }

    private fun initPresenter() {
        // The view is attached before the first request so the presenter has a target for its
        // callbacks.
        presenter.attachView(this)
        presenter.getLocationManageCustomer()
    }

    private fun bindListeners() {
        header_back.setOnClickListener {
            onBackPressed()
        }
        // Lets the user refresh the displayed location on demand.
        re_location.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                locateCurrentPosition()
            }

        })
        tab_meal_mode_address.setOnTabMealModeListener(
                object : TabMealModeView.OnTabMealModeListener {
                    // Switching meal mode reopens this screen with the new extra and finishes the
                    // current one. This is needed because mealMode sets the theme in onCreate.
                    override fun onMealModeChanged(mealMode: String) {
                        ARouter.getInstance().build("/app/address").withString("meal_mode", mealMode)
                                .withTransition(R.anim.start_anim, R.anim.out_anim).navigation(this@AddressActivity.activity)
                        this@AddressActivity.finish()
                    }
                }
        )
        // The city row adds a door-to-door spot when only that service is enabled and a bus spot
        // when only bus is enabled. With both it asks which type, and with neither it does
        // nothing.
        ll_selected_city.setOnClickListener(View.OnClickListener {
            val isMealBusEnable = this@AddressActivity.city?.isCityServiceMealBusEnable(this@AddressActivity.mealMode) ?: false
            val isDoorToDoorEnable = this@AddressActivity.city?.isCityServiceToDoorEnable(this@AddressActivity.mealMode) ?: false
            when {
                !isMealBusEnable && isDoorToDoorEnable -> this@AddressActivity.addPickupSpotIfPermitted(true)
                isMealBusEnable && isDoorToDoorEnable -> this@AddressActivity.showPickupTypeDialog()
                isMealBusEnable && !isDoorToDoorEnable -> this@AddressActivity.addPickupSpotIfPermitted(false)
            }
        })
        add_new_pick_up.setOnClickListener(View.OnClickListener {
            this@AddressActivity.addPickupSpotIfPermitted(false)
        })
        add_new_pick_up_dtd.setOnClickListener(View.OnClickListener {
            this@AddressActivity.addPickupSpotIfPermitted(true)
        })
    }

    /**
     * The placeholder shows and the list stays hidden until showLocations gets spots. The adapter
     * starts empty.
     */
    private fun initViews() {
        styleHeader()
        this.city = HungryAccountUtils.getAreaByMealMode(this.mealMode).city
        this.updateAddPickupButtons()
        recycler_view.visibility = View.GONE
        no_pickup_spot.visibility = View.VISIBLE
        adapter = AddressPickupAdapter(context, R.layout.item_pickup_spot, ArrayList(), this.mealMode)
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.adapter = adapter
    }

    /**
     * The rationale string is shown by EasyPermissions when it explains the request.
     */
    private fun requestLocationPermission() {
        EasyPermissions.requestPermissions(this,
                getString(R.string.permission_rationale_location),
                REQ_REQUEST_CODE_LOCATION,
                *BaseActivity.locationPermissions)
    }

    /**
     * Hides the groupon tab and colours the city, relocate and add controls with the meal mode's
     * primary colour. The right header text is prepared but hidden.
     */
    private fun styleHeader() {
        tab_meal_mode_address.setGrouponVisibility(false)
        tab_meal_mode_address.setMealMode(mealMode)
        selected_city.setTextColor(HungryUiUtil.mealPrimaryColor(context, mealMode))
        re_location.setTextColor(HungryUiUtil.mealPrimaryColor(context, mealMode))
        add_new_pick_up.setTextColor(HungryUiUtil.mealPrimaryColor(context, mealMode))
        add_new_pick_up_dtd.setTextColor(HungryUiUtil.mealPrimaryColor(context, mealMode))
        header_toolbar.setBackgroundResource(R.color.white)
        tab_meal_mode_address.setBackgroundResource(R.color.white)
        header_back.setImageResource(R.drawable.ic_back_block)
        header_title.setTextColor(ContextCompat.getColor(context, R.color.block))
        header_title.setText(R.string.address_title)
        header_right_text.setTextColor(ContextCompat.getColor(context, R.color.block))
        header_right_text.setText(R.string.manage)
        header_right_text.visibility = View.GONE
    }

    /**
     * Each add button is shown only when the city enables that service for this meal mode. A null
     * city hides both.
     */
    private fun updateAddPickupButtons() {
        add_new_pick_up.visibility = if (this.city?.isCityServiceMealBusEnable(mealMode) == true) View.VISIBLE else View.GONE
        add_new_pick_up_dtd.visibility = if (this.city?.isCityServiceToDoorEnable(mealMode) == true) View.VISIBLE else View.GONE
    }

    /**
     * The fragment comes from the router; if the result is not that dialog type, nothing is shown.
     * The selected type maps to a bus or door-to-door add.
     */
    private fun showPickupTypeDialog() {
        val dialog = ARouter.getInstance().build("/app/fragment/select_add_pickup_type_bottom_dialog")
                .withString("meal_mode", mealMode).navigation()
        if (dialog is SelectAddPickupTypeBottomDialogFragment) {
            dialog.show(supportFragmentManager, "/app/fragment/select_add_pickup_type_bottom_dialog")
            dialog.setListener(object : SelectAddPickupTypeBottomDialogFragment.OnAddPickupTypeSelectedListener {
                override fun onAddPickupTypeSelected(type: UserPickupMethod) {
                    when (type) {
                        UserPickupMethod.MealBusPickup -> this@AddressActivity.addPickupSpotIfPermitted(false)
                        UserPickupMethod.MealBusDoorToDoor -> this@AddressActivity.addPickupSpotIfPermitted(true)
                    }
                }
            })
        }
    }

    /**
     * Shown instead of opening the editor when the spot's service is disabled.
     */
    private fun showToDoorClosedDialog() {
        AlertDialog.Builder(this@AddressActivity.context)
                .setMessage("TO DOOR service is currently closed. Please edit this address later.")
                .setPositiveButton(R.string.ok, null)
                .create()
                .show()
    }

    /**
     * Shown when the meal mode has no spots or none is marked default.
     */
    private fun showNoDefaultDialog() {
        AlertDialog.Builder(this.context)
                .setTitle(R.string.no_pickup_spot_dialog_title)
                .setMessage(R.string.no_pickup_spot_dialog_message)
                .setPositiveButton(R.string.confirm) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
    }

    /**
     * Shown when a tapped spot is removed, in place of the set-default confirmation.
     */
    private fun showOutOfServiceDialog() {
        AlertDialog.Builder(this.context)
                .setTitle("Sorry")
                .setMessage("This location has out of service, so you can't set to default.\n" + "nYou need edit or create new location")
                .setPositiveButton(R.string.ok, null)
                .create()
                .show()
    }

    private fun showLocationInfo(location: Location) {
        // The address text comes from LocationUtils for the given fix.
        location_info.text = LocationUtils.getAddressFromLocation(this, location)
    }

    /**
     * If the spot's area differs from the current area for this meal mode, this mode's cart dishes
     * are cleared and syncing is set before saving. Bus pickups send the location id, or an empty
     * string if there is none. Door-to-door spots send the region id and detail address and are
     * skipped when the detail address is null. Other methods send nothing.
     */
    private fun savePickupSpot(spot: UserLocationManage) {
        val currentAreaId = HungryAccountUtils.getAreaIdByMealMode(mealMode)
        val newAreaId = spot.getArea()?.id
        if (currentAreaId != newAreaId) {
            Config.instance.syncing = true
            this.refreshDishNumber()
        }
        when (spot.customerPickupMethod) {
            UserPickupMethod.MealBusPickup -> {
                val locationId = spot.id
                val locationAreaId = spot.location?.id ?: ""
                this.presenter.updateAddress(locationId, locationAreaId, this.mealMode, true, spot.name, spot.phone, spot.email)

            }
            UserPickupMethod.MealBusDoorToDoor -> {
                spot.dtdDetailAddress?.let {
                    this.presenter.saveAddress(spot.id, spot.dtdRegion?.id
                            ?: "", it, this.mealMode, true, spot.name, spot.phone, spot.email)
                }

            }
            else -> {
            }
        }

    }

    /**
     * OK saves the spot through savePickupSpot; cancel closes without change.
     */
    private fun confirmSetDefault(spot: UserLocationManage) {
        AlertDialog.Builder(this.context)
                .setTitle(R.string.set_default_pickup_spot)
                .setMessage(getString(R.string.dialog_set_default_msg))
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    this.savePickupSpot(spot)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show()
    }

    /**
     * The add screen is prefilled with the account's stored location for this meal mode,
     * serialized as JSON, with pick_up_spot_is_add true.
     */
    private fun openAddPickupSpot(isDoorToDoor: Boolean) {
        val location = HungryAccountUtils.getManageByMealMode(this.mealMode)
        ARouter.getInstance().build("/app/add_pickup_spot")
                .withString("meal_mode", this.mealMode)
                .withBoolean("pick_up_spot_is_dtd", isDoorToDoor)
                .withBoolean("pick_up_spot_is_add", true)
                .withString("user_location_manage", Gson().toJson(location))
                .withTransition(R.anim.start_anim, R.anim.out_anim)
                .navigation(this, REQ_PICK_UP_OPERATE)
    }

    /**
     * Every add path goes through here, so the add screen only opens once location permission is
     * held.
     */
    private fun addPickupSpotIfPermitted(isDtd: Boolean) {
        val isPermissionGranted =
                EasyPermissions.hasPermissions(this, *BaseActivity.locationPermissions)
        if (!isPermissionGranted) {
            this.requestLocationPermission()
            return
        }
        this.openAddPickupSpot(isDtd)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detached after super so the presenter stops calling into this view once it is destroyed.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the location refreshes after returning from settings or the
        // permission dialog.
        checkLocationPermission()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Icepick writes the @State field, currentLocation, into the outgoing bundle.
        Icepick.saveInstanceState(this, outState)
    }

}
