/*
 * Lets a user create or edit a group-order delivery address: contact name, phone, email, and
 * either a meal-bus pickup stop or a door-to-door address. onCreate injects the route extras,
 * parses an address being edited (if one was passed), loads the stored city, fills the views and
 * wires the listeners. Tapping the pickup row checks location permission and opens a bottom sheet
 * to pick the method; startPickupSelection then launches a picker, and onActivityResult keeps what
 * it returns in fields. Save runs validateInput, then saveLocation builds a UserGrouponLocation
 * from the form and the pick, or from the edited address when nothing new was picked, replaces the
 * stored one, and the screen closes.
 */
package com.ixrotix.hungrysd17.address

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.maps.android.SphericalUtil
import com.ixrotix.basic.util.StringVerificationUtils
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.address.fragment.SelectAddPickupTypeBottomDialogFragment
import com.ixrotix.hungrysd17.address.model.UserGrouponLocation
import com.ixrotix.hungrysd17.address.setPickup.dtdregion.SetDtdRegionActivity
import com.ixrotix.hungrysd17.address.setPickup.pickup.SetPickupActivity
import com.ixrotix.hungrysd17.main.base.BaseActivity
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.utils.DateTimeFormatUtil
import com.ixrotix.hungrysd17.utils.DialogUtils
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.UsPhoneNumberFormatter
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.repo.address.model.AddressDetail
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.address.model.DtdDetailAddress
import com.ixrotix.repo.address.model.DtdRegion
import com.ixrotix.repo.login.model.GeoPoint
import com.ixrotix.repo.address.model.ServiceLocation
import com.ixrotix.repo.address.model.UserPickupMethod
import pub.devrel.easypermissions.EasyPermissions
import java.lang.ref.WeakReference

@Route(path = "/app/groupon_add_pickup_spot")
class GrouponAddPickupActivity : BaseFragmentActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * Set from the "meal_mode" extra by ARouter.inject in onCreate; it chooses the theme and
     * colours and is passed to the pickers and the pickup-type sheet.
     */
    @Autowired(name = "meal_mode")
    @JvmField var mealMode = "LUNCH"
    /**
     * Passed to both pickers and copied into the saved location.
     */
    @Autowired(name = "groupon_schedule_id")
    @JvmField var scheduleId : String = ""
    /**
     * Only forwarded to the pickup-type bottom sheet.
     */
    @Autowired(name = "groupon_vendor_delivery_method")
    @JvmField var vendorDeliveryMethod : String = ""
    /**
     * Copied into the saved location as is, like cutOffDate below.
     */
    @Autowired(name = "groupon_vendor_type")
    @JvmField var vendorType : String = ""
    @Autowired(name = "groupon_cut_off_date")
    @JvmField var cutOffDate : String = ""
    /**
     * JSON of an address being edited; when non-null the screen runs in edit mode.
     */
    @Autowired(name = "user_groupon_location_manage")
    @JvmField var userGrouponLocation : String? = null

    /**
     * Required before any pick or save: the pickup row does nothing while it is null, and the save
     * button refuses.
     */
    private var city : City? = null
    /**
     * Set in startPickupSelection when a picker is launched, so it reflects the last chosen method
     * even if that picker was cancelled; it decides which pick validateInput requires and which
     * one saveLocation stores.
     */
    private var doorToDoor = false

    /**
     * Meal-bus stop returned by the stop picker (codes 8124/8125).
     */
    private var serviceLocation: ServiceLocation? = null
    private var dtdRegion: DtdRegion? = null
    private var addressDetail: AddressDetail? = null

    /**
     * Where the user was when picking a stop; used only to show the distance.
     */
    private var currentLatLng : LatLng? = null
    private var pickupTime : String? = null

    /**
     * Parsed from userGrouponLocation; non-null means edit mode.
     */
    private var userLocation: UserGrouponLocation? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first so mealMode and the other fields hold the intent extras before they are
        // read.
        ARouter.getInstance().inject(this)
        // The theme is applied before setContentView so the layout inflates with it.
        MealModeUtils.applyTheme(this, mealMode)

        setContentView(R.layout.fragment_add_new_pickup_spot)

        // Parsed before updateView, which picks new or edit mode from userLocation.
        if (userGrouponLocation != null) {
            userLocation = Gson().fromJson(userGrouponLocation, UserGrouponLocation::class.java)
        }
        // The stored city is loaded first; in edit mode the fill methods then replace it with the
        // edited address's city.
        loadCity()
        updateView()
        setupListeners()
    }

    private fun loadCity() {
        city = HungryAccountUtils.getGrouponCity(context)
    }

    private fun setupListeners() {
        findViewById<ImageView>(R.id.header_back).setOnClickListener { onBackPressed() }

        // The formatter gets a weak reference to the same phone field it listens to.
        val phoneFormatter = UsPhoneNumberFormatter(WeakReference(findViewById(R.id.phone)))
        findViewById<EditText>(R.id.phone).addTextChangedListener(phoneFormatter)

        findViewById<LinearLayout>(R.id.select_a_pickup_spot).setOnClickListener {

            // With permission but no city, the tap does nothing.
            if (EasyPermissions.hasPermissions(this, *BaseActivity.locationPermissions)) {
                if (city != null) {
                    showPickupTypeDialog()
                }
            } else {
                // A grant comes back to onPermissionsGranted under request code 1234, which then
                // opens the same sheet.
                requestLocationPermission()
            }
        }

        findViewById<TextView>(R.id.header_right_text).setOnClickListener {
            // Checked before validation because saveLocation dereferences city with !!.
            if (city == null) {
                Toast.makeText(this, "Please ensure you have selected your city", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (validateInput()) {
                // The screen closes only after the location has been stored.
                saveLocation()
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateView() {
        findViewById<TextView>(R.id.select_a_pickup_spot_text).setTextColor(HungryUiUtil.mealPrimaryColor(context, mealMode))
        findViewById<TextView>(R.id.select_a_pickup_spot_text).let {
            it.text = getString(R.string.set_your_delivery_location)
        }

        if (userLocation == null) {
            // doorToDoor is still false on the call from onCreate, so the apartment row starts
            // hidden for a new address.
            findViewById<RelativeLayout>(R.id.rl_apt).visibility = if (doorToDoor) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.header_title).let {
                it.text = "New Groupon Address"
            }
            findViewById<LinearLayout>(R.id.address_detail).let { it.visibility = View.GONE }

            val account = HungryAccountUtils.getAccount()
            if (account != null) {
                findViewById<EditText>(R.id.contact_name).setText(account.nickname)
                findViewById<EditText>(R.id.email).setText(account.email)
                // The account phone is copied only if it passes validation and is at most 14
                // characters long; otherwise the field stays empty.
                if (StringVerificationUtils.isValidPhoneNumber(account.phone) && (account.phone?.length ?: 0) <= 14) {
                    findViewById<EditText>(R.id.phone).setText(account.phone)
                }
            }
        } else {
            findViewById<TextView>(R.id.header_title).let {
                it.text = "Edit Groupon Address"
            }
            // The stored pickup method decides whether the apartment row is shown and which fill
            // method runs.
            if (userLocation?.customerPickupMethod == UserPickupMethod.MealBusDoorToDoor) {
                findViewById<RelativeLayout>(R.id.rl_apt).visibility = View.VISIBLE
                userLocation?.let { fillFromLocation(it) }
            } else {
                findViewById<RelativeLayout>(R.id.rl_apt).visibility = View.GONE
                userLocation?.let { fillMealBusLocation(it) }
            }
        }

        // Runs after the fill methods, so the name shown is the edited address's city when
        // editing.
        findViewById<TextView>(R.id.city_name).let {
            it.text = city?.name
        }
        findViewById<TextView>(R.id.header_right_text).let {
            it.setText(R.string.save)
            it.setTextColor(ContextCompat.getColor(context, R.color.white))
            it.visibility = View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.set_as_default_address).let { it.visibility = View.GONE }
    }

    private fun requestLocationPermission() {
        // Request code 1234 is the one onPermissionsGranted matches.
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.permission_rationale_location),
            1234,
            *locationPermissions
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions reads the result and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        DialogUtils.showMessageDialog(context, "Permission acquisition failed.")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            // Only request 1234 is handled; without a city no sheet is shown.
            1234 -> if (city != null) {
                showPickupTypeDialog()
            }
        }
    }

    private fun saveLocation() {
        // These locals shadow the fields of the same names, so the fields are read through this.
        var region : DtdRegion? = null
        var serviceLocation : ServiceLocation? = null
        var dtdDetailAddress: DtdDetailAddress? = null

        val name = findViewById<EditText>(R.id.contact_name).text.toString().trim()
        val phone = findViewById<EditText>(R.id.phone).text.toString().trim()
        val email = findViewById<EditText>(R.id.email).text.toString().trim()
        val apt = findViewById<EditText>(R.id.edt_apt).text.toString().trim()

        val s = userLocation
        // Editing with no new pick reuses the edited address's region, detail address, stop and
        // method, and doorToDoor is reset to match. Any new pick instead takes the branch for the
        // current method, and the other method's values stay null.
        if (this.dtdRegion == null && this.serviceLocation == null && s != null) {
            region = s.region
            dtdDetailAddress = s.detailAddress
            serviceLocation = s.serviceLocation
            doorToDoor = s.customerPickupMethod == UserPickupMethod.MealBusDoorToDoor
        } else {
            if (doorToDoor) {
                region = dtdRegion
                // Missing coordinates become 0.0; with no addressDetail the detail address is
                // saved as null.
                dtdDetailAddress = addressDetail?.let {
                    DtdDetailAddress(
                        GeoPoint(it.latLng?.latitude ?: 0.0, it.latLng?.longitude ?: 0.0),
                        it.address,
                        it.name,
                        apt
                    )
                }
            } else {
                serviceLocation = this.serviceLocation
            }
        }

        // city is non-null here because the save listener returns before calling this when it is
        // null.
        val location = UserGrouponLocation(
            city!!,
            name,
            phone,
            email,
            if (doorToDoor) UserPickupMethod.MealBusDoorToDoor else UserPickupMethod.MealBusPickup,
            region,
            dtdDetailAddress,
            serviceLocation,
            scheduleId,
            vendorType,
            cutOffDate
        )

        // The old location is cleared before the new one is saved, so only the latest is kept.
        HungryAccountUtils.clearGrouponLocation(context)
        HungryAccountUtils.saveGrouponLocation(context, location)
    }

    private fun showPickupTypeDialog() {
        (ARouter.getInstance()
            .build("/app/fragment/select_add_pickup_type_bottom_dialog")
            .withString("meal_mode", mealMode)
            .withString("groupon_vendor_delivery_method", vendorDeliveryMethod)
            .navigation() as? SelectAddPickupTypeBottomDialogFragment)?.let {
            it.show(supportFragmentManager, "/app/fragment/select_add_pickup_type_bottom_dialog")
            it.setListener(object : SelectAddPickupTypeBottomDialogFragment.OnAddPickupTypeSelectedListener {
                override fun onAddPickupTypeSelected(type: UserPickupMethod) {
                    // Only the two meal-bus methods start a picker; any other selection is
                    // ignored.
                    when (type) {
                        UserPickupMethod.MealBusDoorToDoor -> startPickupSelection(true)
                        UserPickupMethod.MealBusPickup -> startPickupSelection(false)
                        else -> {
                        }
                    }
                }
            })
        }
    }

    /**
     * Fills the form for a door-to-door address being edited; distance and pickup time do not
     * apply there, so they are hidden.
     */
    private fun fillFromLocation(location: UserGrouponLocation) {
        city = location.city
        findViewById<TextView>(R.id.city_name).text = location.city?.name
        findViewById<EditText>(R.id.contact_name).setText(location.name)
        findViewById<EditText>(R.id.email).setText(location.email)
        findViewById<EditText>(R.id.phone).setText(location.phone)

        findViewById<LinearLayout>(R.id.address_detail).visibility = View.VISIBLE
        findViewById<TextView>(R.id.location_distance).visibility = View.GONE
        findViewById<TextView>(R.id.location_pick_time).visibility = View.GONE

        findViewById<TextView>(R.id.location_name).text = location.detailAddress?.name ?: ""
        findViewById<TextView>(R.id.location_address).text = location.detailAddress?.address ?: ""

        // The apartment text from the saved address goes back into its field so it is kept on
        // re-save.
        findViewById<EditText>(R.id.edt_apt).setText(location.detailAddress?.apt)

    }

    /**
     * Fills the form for a meal-bus stop being edited; the pickup time is derived from the stop
     * and mealMode.
     */
    private fun fillMealBusLocation(location: UserGrouponLocation) {
        city = location.city
        findViewById<TextView>(R.id.city_name).text = location.city?.name
        findViewById<EditText>(R.id.contact_name).setText(location.name)
        findViewById<EditText>(R.id.email).setText(location.email)
        findViewById<EditText>(R.id.phone).setText(location.phone)

        findViewById<LinearLayout>(R.id.address_detail).visibility = View.VISIBLE

        findViewById<TextView>(R.id.location_name).text = location.serviceLocation?.description

        val pickupTime = DateTimeFormatUtil.getPickupTime(
            context,
            location.serviceLocation,
            mealMode
        )
        findViewById<TextView>(R.id.location_pick_time).text =
            getString(R.string.pickup_time_text, pickupTime)

        findViewById<TextView>(R.id.location_address).text =
            location.serviceLocation?.address

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 8124/8125: meal bus stop picked, 8126/8127: door-to-door region picked
        if (requestCode == 8124 && resultCode == 8125) {
            // Kept in fields so saveLocation and validateInput can read the pick later.
            serviceLocation = data?.getParcelableExtra("arg_location")
            currentLatLng = data?.getParcelableExtra("arg_current_location")
            pickupTime = data?.getStringExtra("arg_pickup_time")

            serviceLocation?.let {
                findViewById<LinearLayout>(R.id.address_detail).visibility = View.VISIBLE
                findViewById<TextView>(R.id.location_distance).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_apt).visibility = View.GONE

                // SphericalUtil returns metres, which Utils.formatMiles turns into the shown text.
                val distance = SphericalUtil.computeDistanceBetween(
                    LatLng(
                        it.geoPoint.latitude,
                        it.geoPoint.longitude
                    ), currentLatLng
                )

                val distanceString = Utils.formatMiles(distance.toFloat())
                findViewById<TextView>(R.id.location_name).text = it.description
                findViewById<TextView>(R.id.location_distance).text = distanceString
                // Line breaks in the stop's address are shown as spaces.
                findViewById<TextView>(R.id.location_address).text = it.address.replace("\n", " ")
                findViewById<TextView>(R.id.location_pick_time).text = getString(R.string.pickup_time_text, pickupTime)
            }
        } else if (requestCode == 8126 && resultCode == 8127) {
            // A region result does not clear an earlier stop result (or the reverse); saveLocation
            // reads only the fields for the current doorToDoor.
            dtdRegion = data?.getParcelableExtra("arg_current_region")
            addressDetail = data?.getParcelableExtra("arg_select_address_detail")

            addressDetail?.let {
                findViewById<LinearLayout>(R.id.address_detail).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_apt).visibility = View.VISIBLE
                findViewById<TextView>(R.id.location_distance).visibility = View.GONE
                findViewById<TextView>(R.id.location_pick_time).visibility = View.GONE
                findViewById<TextView>(R.id.location_name).text = it.name
                findViewById<TextView>(R.id.location_address).text = it.address
            }
        }
        // The city name is refreshed after every result.
        findViewById<TextView>(R.id.city_name).let {
            it.text = city?.name
        }
    }

    private fun showErrorDialog(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setTitle(R.string.save_pickup_error)
            .setPositiveButton(R.string.ok, null)
            .create()
            .show()
    }

    private fun validateInput(): Boolean {
        // A new pick is required only for a new address; editing can save without one because
        // saveLocation falls back to the stored pick.
        if (userLocation == null) {
            if (doorToDoor && dtdRegion == null) {
                showErrorDialog(getString(R.string.please_select_your_to_door_stops))
                return false
            } else if (!doorToDoor && serviceLocation == null) {
                showErrorDialog(getString(R.string.please_select_your_meal_bus_stops))
                return false
            }
        }

        // Fields are checked in order name, phone, email; only the first failure is reported.
        val message =
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.contact_name).text)) {
                getString(R.string.error_contact_name)
            } else if (!StringVerificationUtils.isValidPhoneNumber(findViewById<EditText>(R.id.phone).text.toString())) {
                getString(R.string.error_phone_number)
            } else if (!StringVerificationUtils.isValidEmail(findViewById<EditText>(R.id.email).text.toString())) {
                getString(R.string.error_email)
            } else {
                // This return leaves validateInput itself, so the error dialog below is skipped.
                return true
            }

        showErrorDialog(message)
        return false
    }

    private fun startPickupSelection(doorToDoor: Boolean) {
        val intent: Intent
        val requestCode: Int
        // doorToDoor is recorded before launch, so backing out of the picker still changes which
        // pick is required and saved.
        if (doorToDoor) {
            this.doorToDoor = true
            // city is non-null here because the only path is the sheet, which opens only when city
            // is non-null.
            intent = SetDtdRegionActivity.createIntent(this, mealMode, city!!, true, scheduleId)
            requestCode = 8126
        } else {
            this.doorToDoor = false
            intent = SetPickupActivity.createGrouponIntent(this, mealMode, city!!,true, scheduleId)
            requestCode = 8124
        }
        startActivityForResult(intent, requestCode)
    }
}
