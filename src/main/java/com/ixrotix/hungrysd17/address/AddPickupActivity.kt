/*
 * Runs a screen that creates or edits a user's pickup spot or to-door address for one meal mode.
 * onCreate injects the route extras, decodes any UserLocationManage JSON it was given, asks the
 * presenter for cities, fills the form and wires the listeners. The user picks a city and then a
 * spot or region in a child activity. That result arrives in onActivityResult and is kept in
 * serviceLocation, or in dtdRegion plus addressDetail. Save validates the form and routes to one
 * of four submit methods by the DTD and add flags; for a default entry whose area differs from the
 * account's area, a dialog first clears that meal's cart. The presenter reports back through the
 * contract View methods, and showSaveSuccess finishes with RESULT_OK.
 */
package com.ixrotix.hungrysd17.address

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.maps.android.SphericalUtil
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.StringVerificationUtils
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.address.contract.AddPickUpSpotContract
import com.ixrotix.hungrysd17.address.fragment.SelectCityBottomDialogFragment
import com.ixrotix.hungrysd17.address.setPickup.dtdregion.SetDtdRegionActivity
import com.ixrotix.hungrysd17.address.setPickup.pickup.SetPickupActivity
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.DateTimeFormatUtil
import com.ixrotix.hungrysd17.utils.JpPhoneNumberFormatter
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.UsPhoneNumberFormatter
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.repo.address.model.AddressDetail
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.address.model.DtdDetailAddress
import com.ixrotix.repo.address.model.DtdRegion
import com.ixrotix.repo.login.model.GeoPoint
import com.ixrotix.repo.address.model.ServiceLocation
import com.ixrotix.repo.address.model.UserLocationManage
import com.ixrotix.repo.initdata.model.CountryName

import icepick.Icepick

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

/**
 * Reached through ARouter at this path, with the four extras below read by the generated injector.
 */
@Route(path = "/app/add_pickup_spot")
class AddPickupActivity : BaseFragmentActivity(),AddPickUpSpotContract.View{

    /**
     * applySwitchTint recognizes LUNCH, DINNER, NIGHTSNACK and GROUPON; any other value leaves the
     * switch track untinted.
     */
    @JvmField
    @Autowired(name = "meal_mode")
    var mealMode: String = "LUNCH"
    /**
     * True for a new entry, false to edit the entry in locationManage; with false and no
     * locationManage, saving still takes the add path.
     */
    @JvmField
    @Autowired(name = "pick_up_spot_is_add")
    var pickUpSpotIsAdd = true
    /**
     * True selects the to-door flow (region plus detail address, with the apartment field shown);
     * false selects the pickup-spot flow.
     */
    @JvmField
    @Autowired(name = "pick_up_spot_is_dtd")
    var pickUpSpotIsDtd = false
    /**
     * Gson JSON of the UserLocationManage being edited, decoded once in onCreate.
     */
    @JvmField
    @Autowired(name = "user_location_manage")
    var locationManageJson:String? = null

    /**
     * City shown in the form; it picks the phone formatter and must be non-null before saving.
     */
    private var selectedCity : City? = null
    /**
     * Entry being edited, or null when adding; only this class can set it.
     */
    var locationManage:UserLocationManage? =null
        private set

    /**
     * City the chooser screen is launched for; onActivityResult copies it into selectedCity.
     */
    private var confirmedCity : City? = null

    /**
     * Pickup spot returned by SetPickupActivity; on an edit it is filled from locationManage at
     * save time if nothing new was picked.
     */
    private var serviceLocation : ServiceLocation? = null

    private var pickupTime : String? = null

    /**
     * User position returned with the spot; used only to show the distance to it.
     */
    private var currentLatLng : LatLng? = null

    /**
     * Region returned by SetDtdRegionActivity; submitDtdUpdate falls back to the entry's own
     * region when this is null.
     */
    private var dtdRegion : DtdRegion? = null

    /**
     * Detail address returned with dtdRegion; a new to-door address needs both values.
     */
    private var addressDetail : AddressDetail? = null

    /**
     * Cart storage, used to clear a meal's dishes when a default entry moves to another area.
     */
    private var shoppingDishDao : ShoppingDishDao? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before applyTheme and renderContent, which both read the injected
        // fields.
        ARouter.getInstance().inject(this)
        MealModeUtils.instance.applyTheme(this,mealMode)
        setContentView(R.layout.fragment_add_new_pickup_spot)
        Icepick.restoreInstanceState(this,savedInstanceState)

        // Decoded before initPresenterData, which prefers the entry's city over the account's
        // city.
        if (locationManageJson!=null){
            locationManage = Gson().fromJson<UserLocationManage>(locationManageJson,UserLocationManage::class.java)
        }
        // Order matters: showCity sets selectedCity in add mode before renderContent builds the
        // phone formatter from it.
        initPresenterData()
        renderContent()
        bindListeners()
    }

    /**
     * Must be assigned before onCreate reaches initPresenterData, or attachView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter:AddPickUpSpotContract.Presenter

    /**
     * Uses the edited entry's city, else the account's city for this meal mode. With neither, no
     * city is shown and loadCities is not called, so the city label never gets a click listener.
     */
    private fun initPresenterData(){
        shoppingDishDao = ShoppingDishDao(context)
        presenter.attachView(this)
        var city: City? = locationManage?.city
        if (city==null){
            city = HungryAccountUtils.instance.getCityByMealMode(mealMode)
        }
        if (city!=null){
            showCity(city)
            presenter.loadCities(city.id)
        }
    }

    private fun bindListeners(){
        findViewById<ImageView>(R.id.header_back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                onBackPressed()
            }
        })

        // Opens the spot or region chooser for the confirmed city and does nothing until one is
        // confirmed; request codes 8124 and 8126 are matched in onActivityResult.
        findViewById<LinearLayout>(R.id.select_a_pickup_spot).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                if (confirmedCity!=null){
                    var i : Intent
                    var code : Int
                    if (pickUpSpotIsDtd){
                        i = SetDtdRegionActivity.createIntent(this@AddPickupActivity,mealMode,confirmedCity!!)
                        code = 8126
                    }else{
                        i = SetPickupActivity.createIntent(this@AddPickupActivity,mealMode,confirmedCity!!)
                        code = 8124
                    }
                    startActivityForResult(i,code)
                }
            }
        })

        findViewById<TextView>(R.id.header_right_text).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // The account's area for this meal mode is compared with the chosen area to decide
                // whether the cart-clearing dialog is needed.
                val areaId = HungryAccountUtils.instance.getAreaIdByMealMode(mealMode)
                if (selectedCity == null){
                    Toast.makeText(this@AddPickupActivity,"Please ensure you have selected your city",Toast.LENGTH_SHORT).show()
                    return
                }
                if (validateForm()){
                    val mealMode  =this@AddPickupActivity.mealMode
                    val isDefault  = findViewById<SwitchCompat>(R.id.switch_button).isChecked
                    val contactName  = findViewById<EditText>(R.id.contact_name).text.toString()
                    val phone  = findViewById<EditText>(R.id.phone).text.toString()
                    val email  = findViewById<EditText>(R.id.email).text.toString()

                    if (pickUpSpotIsDtd){
                        val aptNum = findViewById<EditText>(R.id.edt_apt).text.toString()
                        // An edit that has no locationManage is saved as a new entry.
                        if (pickUpSpotIsAdd||locationManage == null){
                            submitDtdAddress(aptNum,areaId, isDefault, mealMode, contactName, phone, email)
                        }else{
                            submitDtdUpdate(aptNum,areaId, isDefault, mealMode, contactName, phone, email)
                        }
                    }else{
                        if (pickUpSpotIsAdd||locationManage == null){
                            submitPickup(areaId, isDefault, mealMode, contactName, phone, email)
                        }else{
                            submitPickupUpdate(areaId, isDefault, mealMode, contactName, phone, email)
                        }

                    }

                }
            }
        })
    }
    /**
     * Checks the default switch and tints it: the thumb is gray when off and white when on, and
     * the track is gray when off and the meal mode's primary color when on. It runs only when
     * adding, so new entries start as default.
     */
    private fun applySwitchTint() {
        val switchView = findViewById<SwitchCompat>(R.id.switch_button)
        switchView.isChecked = true

        // Each color array pairs with these state sets by index: index 0 is unchecked and index 1
        // is checked.
        val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
        )

        val lunchColors = intArrayOf(
                Color.GRAY,
                getColor(R.color.colorPrimary)
        )
        val dinnerColors = intArrayOf(
                Color.GRAY,
                getColor(R.color.colorDinnerPrimary)
        )
        val nightSnackColors = intArrayOf(
                Color.GRAY,
                getColor(R.color.colorNightPrimary)
        )
        val grouponColors = intArrayOf(
                Color.GRAY,
                getColor(R.color.colorGrouponPrimary)
        )
        val thumbColorList = ColorStateList(states, intArrayOf(
                Color.GRAY,
                Color.WHITE
        ))
        DrawableCompat.setTintList(
                DrawableCompat.wrap(switchView.thumbDrawable),
                thumbColorList
        )
        when(mealMode) {
            "LUNCH" -> {
                DrawableCompat.setTintList(
                        DrawableCompat.wrap(switchView.trackDrawable),
                        ColorStateList(states, lunchColors)
                )
            }
            "DINNER" -> {
                DrawableCompat.setTintList(
                        DrawableCompat.wrap(switchView.trackDrawable),
                        ColorStateList(states, dinnerColors)
                )
            }
            "NIGHTSNACK" -> {
                DrawableCompat.setTintList(
                        DrawableCompat.wrap(switchView.trackDrawable),
                        ColorStateList(states, nightSnackColors)
                )
            }
            "GROUPON" -> {
                DrawableCompat.setTintList(
                        DrawableCompat.wrap(switchView.trackDrawable),
                        ColorStateList(states, grouponColors)
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderContent(){
        findViewById<TextView>(R.id.select_a_pickup_spot_text).setTextColor(HungryUiUtil.instance.mealPrimaryColor(context, mealMode))

        if (pickUpSpotIsAdd){
            if (pickUpSpotIsDtd){
                findViewById<TextView>(R.id.header_title).text = getString(R.string.new_to_door_address) + " (" + MealModeUtils.instance.getMealModeDisplayName(mealMode) + ")"
                findViewById<TextView>(R.id.select_a_pickup_spot_text).text = getString(R.string.select_to_door_detail_address)
                findViewById<RelativeLayout>(R.id.rl_apt).visibility =View.VISIBLE
            }else{
                findViewById<TextView>(R.id.header_title).setText(R.string.new_pick_up_spot)
                findViewById<TextView>(R.id.select_a_pickup_spot_text).text = getString(R.string.select_a_pickup_spot)
                findViewById<RelativeLayout>(R.id.rl_apt).visibility =View.GONE
            }
            findViewById<LinearLayout>(R.id.address_detail).visibility = View.GONE
            applySwitchTint()

            //更新账户信息
            val account = HungryAccountUtils.instance.getAccount()
            if (account!=null){
                findViewById<EditText>(R.id.contact_name).setText(account.nickname)
                findViewById<EditText>(R.id.email).setText(account.email)
                // The phone is prefilled only if it is valid and at most 14 characters; a null
                // phone counts as length 0 for the length test.
                if (StringVerificationUtils.isValidPhoneNumber(account.phone) && if (account.phone?.length ?: 0<=14) true else false) {
                   findViewById<EditText>(R.id.phone).setText(account.phone)
                }
            }
        }else{
            if (pickUpSpotIsDtd){
                findViewById<TextView>(R.id.header_title).text = getString(R.string.edit_to_door_address) + " (" + MealModeUtils.instance.getMealModeDisplayName(mealMode) + ")"
                findViewById<RelativeLayout>(R.id.rl_apt).visibility =View.VISIBLE
                // An edit with no entry leaves the form empty.
                if (locationManage != null) {
                    fillFromLocationManage(locationManage!!)
                }
            }else{
                findViewById<TextView>(R.id.header_title).setText(R.string.edit_pick_up_spot)
                findViewById<RelativeLayout>(R.id.rl_apt).visibility =View.GONE
                if (locationManage != null) {
                    fillFromLocationEdit(locationManage!!)
                }
            }
        }

        // A null city, or one whose state is not named Japan, gets the US formatter.
        setupPhoneFormatter(selectedCity)

        findViewById<TextView>(R.id.header_right_text).setText(R.string.save)
        findViewById<TextView>(R.id.header_right_text).setTextColor(ContextCompat.getColor(context, R.color.white))
        findViewById<TextView>(R.id.header_right_text).visibility = View.VISIBLE
    }

    /**
     * Fills the form from a to-door entry and hides distance and pickup time. A missing detail
     * name or address shows as empty text.
     */
    private fun fillFromLocationManage(manage: UserLocationManage) {
        selectedCity = manage.city
        findViewById<TextView>(R.id.city_name).text = manage.city?.name
        findViewById<EditText>(R.id.contact_name).setText(manage.name)
        findViewById<EditText>(R.id.email).setText(manage.email)
        findViewById<EditText>(R.id.phone).setText(manage.phone)
        findViewById<SwitchCompat>(R.id.switch_button).isChecked = manage.isDefault
        findViewById<TextView>(R.id.select_a_pickup_spot_text).text = getString(R.string.change_dtd_address)
        findViewById<LinearLayout>(R.id.address_detail).visibility = View.VISIBLE
        findViewById<TextView>(R.id.location_distance).visibility = View.GONE
        findViewById<TextView>(R.id.location_pick_time).visibility = View.GONE

        findViewById<TextView>(R.id.location_name).text = manage.dtdDetailAddress?.name ?: ""
        findViewById<TextView>(R.id.location_address).text = manage.dtdDetailAddress?.address ?: ""

        findViewById<EditText>(R.id.edt_apt).setText(manage.dtdDetailAddress?.apt)

    }

    /**
     * Fills the form from a pickup-spot entry. The pickup time text comes from DateTimeFormatUtil
     * for this meal mode, and the distance text is not filled.
     */
    private fun fillFromLocationEdit(manage: UserLocationManage) {
        selectedCity = manage.city
        findViewById<TextView>(R.id.city_name).text = manage.city?.name
        findViewById<EditText>(R.id.contact_name).setText(manage.name)
        findViewById<EditText>(R.id.email).setText(manage.email)
        findViewById<EditText>(R.id.phone).setText(manage.phone)
        findViewById<SwitchCompat>(R.id.switch_button).isChecked = manage.isDefault
        findViewById<TextView>(R.id.select_a_pickup_spot_text).text = getString(R.string.change_pickup_spot)
        findViewById<LinearLayout>(R.id.address_detail).visibility = View.VISIBLE
        findViewById<TextView>(R.id.location_name).text = manage.location?.description
        val s1 = DateTimeFormatUtil.getPickupTime(context, manage.location, mealMode)
        findViewById<TextView>(R.id.location_pick_time).text = getString(R.string.pickup_time_text, s1)
        findViewById<TextView>(R.id.location_address).text = manage.location?.address
    }

    /**
     * Needs both dtdRegion and addressDetail; if either is null, nothing is saved and no message
     * is shown.
     */
    private fun submitDtdAddress(aptNum: String,orignAreaId: String?, isDefault: Boolean, mealMode: String, contactName: String, phone: String, email: String) {
        dtdRegion?.let {region->
            addressDetail?.let { address ->
                val dtdDetail = DtdDetailAddress(GeoPoint(address.latLng?.latitude ?: 0.0, address.latLng?.longitude ?: 0.0)
                        , address.address, address.name, aptNum)
                // Example: the account is in area A, the region is in area B and isDefault is
                // true, so the dialog opens. With the same area or a non-default entry, the
                // address is saved directly.
                if (orignAreaId != region.area?.id && isDefault) {
                    confirmDtdSave(mealMode, isDefault, contactName, phone, email,region.id,dtdDetail,null)
                } else {
                    presenter.saveAddress(region.id, dtdDetail, mealMode, isDefault, contactName, phone, email)
                }
            }

        }

    }

    /**
     * Does nothing without a serviceLocation, a case validateForm blocks when adding. A new pickup
     * entry is saved through searchPickUpSpot.
     */
    private fun submitPickup(orignAreaId: String?, isDefault: Boolean, mealMode: String, contactName: String, phone: String, email: String) {
        serviceLocation?.let { loc ->
            if (orignAreaId != loc.newArea.id && isDefault) {
                confirmPickupSave(mealMode, isDefault, contactName, phone, email, loc.id, null)
            } else {
                presenter.searchPickUpSpot(loc.id, mealMode, isDefault, contactName, phone, email)
            }
        }
    }

    /**
     * Asks before saving. On OK with isDefault, the meal's cart dishes are removed, a
     * DishNumberChangeEvent with code 10001 is posted and Config.syncing is set. A null
     * userLocationId saves a new address; otherwise that entry is updated. Cancel does nothing.
     */
    private fun confirmDtdSave(mealMode: String, isDefault: Boolean, contactName: String, phone: String, email: String, regionId: String, dtdDetail: DtdDetailAddress, userLocationId: String?) {
        AlertDialog.Builder(context)
                .setMessage(getString(R.string.dialog_prompt_clear_shopping))
                .setPositiveButton(R.string.ok, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        if (isDefault) {
                            EventBus.getDefault().post(DishNumberChangeEvent(10001
                                    , shoppingDishDao?.removeMealDishes(mealMode) ?: ""))
                            Config.instance.syncing = true
                        }
                        if (userLocationId==null){
                            presenter.saveAddress(regionId, dtdDetail, mealMode, isDefault, contactName, phone, email)
                        }else{
                            presenter.updateAddress(userLocationId,regionId,dtdDetail,mealMode, isDefault, contactName, phone, email)
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create().show()

    }

    /**
     * Same confirmation as confirmDtdSave, for pickup spots. A null userLocationId goes to
     * searchPickUpSpot; otherwise addPickUpSpot updates that entry.
     */
    private fun confirmPickupSave(mealMode: String, isDefault: Boolean, contactName: String, phone: String, email: String, serLocId: String, userLocationId: String?) {
        AlertDialog.Builder(context)
                .setMessage(getString(R.string.dialog_prompt_clear_shopping))
                .setPositiveButton(R.string.ok, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        if (isDefault) {
                            EventBus.getDefault().post(DishNumberChangeEvent(10001
                                    , shoppingDishDao?.removeMealDishes(mealMode) ?: ""))
                            Config.instance.syncing = true
                        }
                        if (userLocationId==null){
                            presenter.searchPickUpSpot(serLocId, mealMode, isDefault, contactName, phone, email)
                        }else{
                            presenter.addPickUpSpot(userLocationId,serLocId, mealMode, isDefault, contactName, phone, email)
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create().show()
    }

    /**
     * Edits a to-door entry, taking anything not picked in this session from locationManage.
     */
    private fun submitDtdUpdate(aptNum: String,orignAreaId: String?, isDefault: Boolean, mealMode: String, contactName: String, phone: String, email: String) {
        val location = locationManage ?: return
        // Keeps the region picked in this session, else uses the entry's own region.
        if (dtdRegion == null) dtdRegion = location.dtdRegion
        // With no new detail address, the stored detail is reused with the typed apartment number.
        // apply changes that object inside locationManage itself.
        val dtdDetail = if (addressDetail == null) locationManage?.dtdDetailAddress?.apply {
            apt = aptNum
        } else {
            addressDetail?.let { address ->
                DtdDetailAddress(GeoPoint(address.latLng?.latitude ?: 0.0, address.latLng?.longitude ?: 0.0)
                        , address.address, address.name, aptNum)
            }
        }
        // Reached when there is neither a new detail address nor a stored one.
        if (dtdDetail == null) {
            Toast.makeText(this,"Please ensure you have selected your Address Detail",Toast.LENGTH_SHORT).show()
            return
        }
        dtdRegion?.let { region ->
            if (orignAreaId != region.area?.id && isDefault) {
                confirmDtdSave(mealMode, isDefault, contactName, phone, email,region.id, dtdDetail, locationManage?.id)
            } else {
                // An entry with a null id is not updated.
                location.id?.let { id ->
                    presenter.updateAddress(id, region.id, dtdDetail, mealMode, isDefault, contactName, phone, email)
                }
            }
        }

    }

    /**
     * Edits a pickup entry using the spot picked in this session, or else the entry's own
     * location, and saves through addPickUpSpot with the entry's id.
     */
    private fun submitPickupUpdate(orignAreaId: String?, isDefault: Boolean, mealMode: String, contactName: String, phone: String, email: String) {
        val location = locationManage ?: return
        if (serviceLocation == null) {
            serviceLocation = location.location
        }
        serviceLocation?.let { loc ->
            if (orignAreaId != loc.newArea.id && isDefault) {
                confirmPickupSave(mealMode, isDefault, contactName, phone, email, loc.id,locationManage?.id)
            } else {
                locationManage?.let { manage ->
                    presenter.addPickUpSpot(manage.id, loc.id, mealMode, isDefault, contactName, phone, email)
                }
            }
        }
    }

    /**
     * Removes the previous watcher first, so repeated calls never stack formatters on the phone
     * field.
     */
    private fun setupPhoneFormatter(city: City?) {
        findViewById<EditText>(R.id.phone).removeTextChangedListener(phoneTextWatcher)
        // Japan is detected by comparing the state's name with CountryName.Japan's string form.
        phoneTextWatcher = if (city?.state?.name == CountryName.Japan.toString())
            JpPhoneNumberFormatter(WeakReference<EditText>(findViewById<EditText>(R.id.phone)))
        else
            UsPhoneNumberFormatter(WeakReference<EditText>(findViewById<EditText>(R.id.phone)))
        findViewById<EditText>(R.id.phone).addTextChangedListener(phoneTextWatcher)
    }
    private var phoneTextWatcher: TextWatcher? = null

    /**
     * Called from the city selector. It records the city as confirmedCity and opens the chooser at
     * once; selectedCity changes only in onActivityResult.
     */
    private fun launchPickupFlow(city: City?) {
        confirmedCity = city
        confirmedCity?.let {
            var i : Intent
            var code : Int
            if (pickUpSpotIsDtd){
                i = SetDtdRegionActivity.createIntent(this@AddPickupActivity,mealMode,confirmedCity!!)
                code = 8126
            }else{
                i = SetPickupActivity.createIntent(this@AddPickupActivity,mealMode,confirmedCity!!)
                code = 8124
            }
            startActivityForResult(i, code)
        }
    }

    /**
     * Checks in order and stops at the first failure, showing one dialog. When adding, a spot or
     * region must be chosen, while edits may rely on the stored one. A contact name is required,
     * and the email must be valid unless ShareStatusUtils reports JPY. The phone is not checked.
     */
    private fun validateForm() : Boolean{
        if (pickUpSpotIsAdd){
            if (pickUpSpotIsDtd&&dtdRegion==null){
                showErrorDialog(getString(R.string.please_select_your_to_door_stops))
                return false
            }else if (!pickUpSpotIsDtd&&serviceLocation==null){
                showErrorDialog(getString(R.string.please_select_your_meal_bus_stops))
                return false
            }
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.contact_name).text)) {
            showErrorDialog(getString(R.string.error_contact_name))
            return false
        }
        if (!ShareStatusUtils.instance.isJpy() && !StringVerificationUtils.isValidEmail(findViewById<EditText>(R.id.email).text.toString())) {
            showErrorDialog(getString(R.string.error_email))
            return false
        }
        return true

    }

    private fun showErrorDialog(message : String){
        AlertDialog.Builder(this)
                .setMessage(message)
                .setTitle(R.string.save_pickup_error)
                .setPositiveButton(R.string.ok, null)
                .create().show()
    }

    override fun showLoading() {
        super<BaseFragmentActivity>.showLoading()
    }

    /**
     * Runs the contract's default and then the base activity's loading indicator; hideProgress
     * mirrors this with dismissLoading.
     */
    override fun showProgress() {
        super<AddPickUpSpotContract.View>.showProgress()
        showLoading()
    }

    override fun showNetError(error: NetException) {
        HungryError.instance.showNetError(context,error)
    }

    override fun showServerError(error: ServerException) {
        HungryError.instance.showServerError(context,error)
    }


    /**
     * Until this is called, tapping the city label does nothing; afterwards it opens the selector
     * with this list.
     */
    override fun showCities(cityList: ArrayList<City>, cityId: String) {
        findViewById<TextView>(R.id.city_name).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                showCitySelector(cityList)
            }
        })
    }

    override fun hideProgress() {
        super<AddPickUpSpotContract.View>.hideProgress()
        dismissLoading()
    }

    /**
     * On an edit, initPresenterData calls this before renderContent, so selectedCity is still null
     * here and the fill methods later overwrite it with the entry's city.
     */
    fun showCity(city: City) {
        if (pickUpSpotIsAdd) {
            //添加时reset为default city,编辑时显示原有city
            selectedCity = city
            findViewById<TextView>(R.id.city_name).text = selectedCity?.name
        } else if (selectedCity == null) {
            selectedCity = city
        }
        // Keeping confirmedCity equal to selectedCity lets the chooser button work without opening
        // the city selector.
        confirmedCity = selectedCity
    }

    /**
     * Builds the bottom sheet through ARouter with the meal mode, list and current city id; if the
     * route yields no SelectCityBottomDialogFragment, nothing is shown.
     */
    private fun showCitySelector(list: ArrayList<City>){
       val fragment = ARouter.getInstance().build("/app/fragment/select_city_bottom_dialog")
               .withString("meal_mode",mealMode)
               .withParcelableArrayList("city_list",list)
               .withString("select_city_id", selectedCity?.id)
               .navigation() as? SelectCityBottomDialogFragment
        fragment?.show(supportFragmentManager,"/app/fragment/select_city_bottom_dialog")
        fragment?.setListener(object :SelectCityBottomDialogFragment.OnCitySelectedListener{
            override fun onCitySelected(city: City) {
                launchPickupFlow(city)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 8124 with result 8125 carries a pickup spot, and 8126 with 8127 carries a
        // to-door region and detail address. Any other pair, such as a cancelled chooser, keeps
        // the previous choice, but the city steps at the end still run.
        if (requestCode== 8124&&resultCode== 8125){
            serviceLocation = data?.getParcelableExtra<ServiceLocation>("arg_location")
            currentLatLng = data?.getParcelableExtra<LatLng>("arg_current_location")
            pickupTime = data?.getStringExtra("arg_pickup_time")
            serviceLocation?.let {
                findViewById<TextView>(R.id.select_a_pickup_spot_text).text = getString(R.string.change_pickup_spot)
                findViewById<LinearLayout>(R.id.address_detail).visibility = View.VISIBLE
                findViewById<TextView>(R.id.location_distance).visibility = View.VISIBLE
                val toLatLng = LatLng(it.geoPoint.latitude, it.geoPoint.longitude)
                // SphericalUtil gives the distance in meters as a Double, which is narrowed to
                // Float for Utils.formatMiles.
                val miles = SphericalUtil.computeDistanceBetween(toLatLng, currentLatLng).toFloat()
                val distance = Utils.formatMiles(miles)
                findViewById<TextView>(R.id.location_name).text = it.description
                findViewById<TextView>(R.id.location_distance).text = distance
                // Line breaks in the stored address are shown as spaces.
                findViewById<TextView>(R.id.location_address).text = it.address.replace("\n", " ")
                findViewById<TextView>(R.id.location_pick_time).text = getString(R.string.pickup_time_text, pickupTime)
            }
        }else if (requestCode== 8126&&resultCode== 8127){
            dtdRegion = data?.getParcelableExtra<DtdRegion>("arg_current_region")
            addressDetail = data?.getParcelableExtra<AddressDetail>("arg_select_address_detail")
            addressDetail?.let {
                findViewById<TextView>(R.id.select_a_pickup_spot_text).text = getString(R.string.change_dtd_address)
                findViewById<LinearLayout>(R.id.address_detail).visibility = View.VISIBLE
                findViewById<TextView>(R.id.location_distance).visibility = View.GONE
                findViewById<TextView>(R.id.location_pick_time).visibility = View.GONE
                findViewById<TextView>(R.id.location_name).text = it.name
                findViewById<TextView>(R.id.location_address).text = it.address
            }
        }
        // A move to a city in another state clears the phone and swaps the formatter; for example,
        // choosing a Japan city installs the Japan format.
        if (selectedCity?.state?.name!=confirmedCity?.state?.name){
            findViewById<EditText>(R.id.phone).setText("")
            setupPhoneFormatter(confirmedCity)
        }
        findViewById<TextView>(R.id.city_name).text = confirmedCity?.name
        // Commits the city picked in the selector, even when the chooser returned no spot.
        selectedCity = confirmedCity
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter so it stops calling back into this finished view.
        presenter.detachView()
    }

    override fun showSaveSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restoreInstanceState call in onCreate.
        Icepick.saveInstanceState(this,outState)
    }

    companion object {

    }
}
