/*
 * Covers requests for a new pickup spot. The pickup map's lunch button opens an offer dialog,
 * whose request_new button starts RequestNewPickupActivity. The form fills its street from a map
 * point, checks the fields, and on submit may show CheckSpotDialogFragment naming a nearby spot
 * before sending. A sent request appears as the last entry of the user's notifications on the
 * server and opens RequestSentActivity. The second test opens the offered spot on the map, then
 * moves the request to a typed address that is sent at once.
 */
package com.ixrotix.hungrysd17.address.requestNewPickup

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.address.AddressJobSupport
import com.ixrotix.hungrysd17.address.AddressJobSupport.app
import com.ixrotix.hungrysd17.address.AddressJobSupport.open
import com.ixrotix.hungrysd17.address.AddressJobSupport.waitFor
import com.ixrotix.hungrysd17.address.setPickup.pickup.AddressDetailFragment
import com.ixrotix.hungrysd17.address.setPickup.pickup.SetPickupActivity
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.stubserver.ParseServerStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * J31: from the pickup map, a new spot is requested where the map stands; the nearest spot is
 * offered first, the request is sent anyway and the sent screen shown.
 */
@RunWith(RobolectricTestRunner::class)
class RequestNewPickupTest {

    private lateinit var server: ParseServerStub

    @Before
    fun signIn() {
        server = AddressJobSupport.startSignedIn()
    }

    @After
    fun stop() = AddressJobSupport.stop()

    @Test
    fun aSpotIsRequestedWhereTheMapStands() {
        // San Diego is taken from the init data in Config; !! fails if it has not loaded.
        val sanDiego = Config.initData!!.citys!!.first { it.id == "city_sd" }
        val map = open(SetPickupActivity::class.java, SetPickupActivity.createIntent(app, "LUNCH", sanDiego))
        val googleMap = AddressJobSupport.map(map.supportFragmentManager.findFragmentById(R.id.map_container) as SupportMapFragment)
        // The fab is pressed only once markers exist on the map.
        waitFor { googleMap.markers.isNotEmpty() }
        map.findViewById<Button>(R.id.fab_lunch).performClick()
        waitFor { map.supportFragmentManager.findFragmentByTag("RequestNewPickUpSpotsDialogFragment") != null }
        val offer = map.supportFragmentManager.findFragmentByTag("RequestNewPickUpSpotsDialogFragment")!!
        // request_new starts the form with a plain startActivity, so it is read with
        // nextStartedActivity.
        offer.requireView().findViewById<Button>(R.id.request_new).performClick()

        val form = open(RequestNewPickupActivity::class.java, shadowOf(map).nextStartedActivity)
        val street = form.findViewById<EditText>(R.id.ed_street_address)
        // the point the map stood on is named after the nearest known place
        waitFor { street.text.isNotEmpty() }
        assertEquals("100 Park Blvd, San Diego, CA 92101, USA", street.text.toString())
        // fill sets everything except the audience size.
        fill(form)

        // no audience size yet
        form.findViewById<Button>(R.id.btn_submit_pick_up).performClick()
        // A missing audience size gives a toast, not a dialog, and the form stays open.
        assertEquals("You need to provide all pick up info.", ShadowToast.getTextOfLatestToast())

        form.findViewById<RadioButton>(R.id.audience_size_two).isChecked = true
        val check = submitAndGetOffer(form)
        // The check dialog gives the nearest spot's distance in miles with one decimal;
        // submit_request sends the request anyway.
        assertEquals("There is a pickup spot 0.0 miles away.", check.findViewById<TextView>(R.id.container).text.toString())
        check.findViewById<Button>(R.id.submit_request).performClick()

        waitFor { form.isFinishing }
        val sent = open(RequestSentActivity::class.java, shadowOf(form).nextStartedActivity)
        // The request shows up as the last notification on the user's record, and its content
        // names the street from the form.
        val request = server.findUserByEmail("demo@example.com")!!.getAsJsonArray("notifications").last().asJsonObject
        assertEquals("We received your request for 100 Park Blvd, San Diego, CA 92101, USA and will review it.", request.get("content").asString)
        sent.findViewById<View>(R.id.back_to_home).performClick()
        // back_to_home starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(sent).nextStartedActivity.component!!.className)
    }

    /**
     * The audience size is left to the caller, so each test can leave it unset or choose it.
     */
    private fun fill(form: RequestNewPickupActivity) {
        form.findViewById<CheckBox>(R.id.check_0).isChecked = true
        form.findViewById<RadioButton>(R.id.company).isChecked = true
        form.findViewById<EditText>(R.id.ed_phone_number).setText("6195550101")
        form.findViewById<EditText>(R.id.notes).setText("Lobby")
    }

    /**
     * Submitting opens CheckSpotDialogFragment when a spot is near. The wait needs that, so this
     * helper is only for points near a spot.
     */
    private fun submitAndGetOffer(form: RequestNewPickupActivity): View {
        form.findViewById<Button>(R.id.btn_submit_pick_up).performClick()
        waitFor { form.supportFragmentManager.findFragmentByTag("CheckSpotDialogFragment") != null }
        return form.supportFragmentManager.findFragmentByTag("CheckSpotDialogFragment")!!.requireView()
    }

    @Test
    fun theOfferedSpotOpensOnTheMapAndASearchedAddressMovesTheRequest() {
        // The same intent with a fixed map center opens both forms of this test.
        val atMapCenter = RequestNewPickupActivity.createIntent(app, "LUNCH", LatLng(32.715736, -117.161087), "city_sd")
        val form = open(RequestNewPickupActivity::class.java, atMapCenter)
        fill(form)
        form.findViewById<RadioButton>(R.id.audience_size_one).isChecked = true
        // check_spot leaves the form for SetPickupActivity, which shows the offered spot.
        submitAndGetOffer(form).findViewById<Button>(R.id.check_spot).performClick()
        // the offered spot opens on the pickup map, its sheet shown
        val map = open(SetPickupActivity::class.java, shadowOf(form).nextStartedActivity)
        val mapFragment = map.supportFragmentManager.findFragmentById(R.id.map_container)!!
        waitFor { mapFragment.childFragmentManager.findFragmentByTag("AddressDetailFragment") != null }
        val sheet = mapFragment.childFragmentManager.findFragmentByTag("AddressDetailFragment") as AddressDetailFragment
        // The sheet opens without a marker tap and names the offered spot.
        assertEquals("Horton Plaza Park", sheet.dialog!!.findViewById<TextView>(R.id.location_name).text.toString())

        // an address typed far from every spot: the request goes with its point, sent at once
        val again = open(RequestNewPickupActivity::class.java, atMapCenter)
        fill(again)
        again.findViewById<RadioButton>(R.id.audience_size_one).isChecked = true
        val street = again.findViewById<EditText>(R.id.ed_street_address)
        waitFor { street.text.isNotEmpty() }
        street.setText("Balboa Park")
        // The IME search action looks up the typed address; searchingAddress turns false when the
        // lookup ends, and submit waits for that.
        street.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { !again.searchingAddress }
        // Far from every spot, submit skips the check dialog, finishes the form and starts the
        // sent screen.
        again.findViewById<Button>(R.id.btn_submit_pick_up).performClick()
        waitFor { again.isFinishing }
        assertEquals(RequestSentActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
