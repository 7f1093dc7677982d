/*
 * Manages the user's saved addresses through AddressActivity, opened by the "/app/address" ARouter
 * route. AddressJobSupport starts a signed-in ParseServerStub and supplies waiting, activity
 * opening, dialog lookup, map shadows and list rows. pickSpot drives SetPickupActivity: it taps a
 * marker, presses the sheet's pick-up button, accepts the area dialog if one stays open, and hands
 * the result back to the form. Each test then reads the user's "manages" array on the server to
 * check what was stored, not only what the list shows. The lunch tests add, re-default and delete
 * spots; the dinner test moves a to-door address.
 */
package com.ixrotix.hungrysd17.address

import com.ixrotix.hungrysd17.JobServer
import android.app.Activity
import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.maps.SupportMapFragment
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.address.AddressJobSupport.app
import com.ixrotix.hungrysd17.address.AddressJobSupport.latestDialog
import com.ixrotix.hungrysd17.address.AddressJobSupport.map
import com.ixrotix.hungrysd17.address.AddressJobSupport.markerOf
import com.ixrotix.hungrysd17.address.AddressJobSupport.open
import com.ixrotix.hungrysd17.address.AddressJobSupport.row
import com.ixrotix.hungrysd17.address.AddressJobSupport.waitFor
import com.ixrotix.hungrysd17.address.setPickup.dtdregion.SetDtdRegionActivity
import com.ixrotix.hungrysd17.address.setPickup.pickup.AddressDetailFragment
import com.ixrotix.hungrysd17.address.setPickup.pickup.SetPickupActivity
import com.ixrotix.repo.address.model.ServiceLocation
import com.ixrotix.stubserver.ParseServerStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J30: the user's lunch pickup spots, from the "/app/address" route: a spot added on the map,
 * another made the default, one deleted; a spot in another area added.
 */
@RunWith(RobolectricTestRunner::class)
class ManageAddressesTest {

    /**
     * Returned by startSignedIn; read after saves to check the stored "manages" entries.
     */
    private lateinit var server: ParseServerStub

    @Before
    fun signIn() {
        server = AddressJobSupport.startSignedIn()
    }

    @After
    fun stop() = AddressJobSupport.stop()

    /** The saved addresses of a meal mode, opened as the app opens them, once the one saved has loaded. */
    private fun openAddresses(mealMode: String): AddressActivity {
        // Navigates as the app does; JobServer.nextStarted gives the intent the route started,
        // which open then builds.
        ARouter.getInstance().build("/app/address").withString("meal_mode", mealMode).navigation(app)
        val addresses = open(AddressActivity::class.java, JobServer.nextStarted())
        // Waits until the one saved address of the seed has loaded, so each test begins from one
        // row.
        waitFor { addresses.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 1 }
        return addresses
    }

    /** Picks the spot on the add form's map; a spot in another area is chosen in the dialog that asks. */
    private fun pickSpot(add: AddPickupActivity, spotId: String) {
        add.findViewById<android.view.View>(R.id.select_a_pickup_spot).performClick()
        val toPick = shadowOf(add).nextStartedActivityForResult
        val pick = open(SetPickupActivity::class.java, toPick.intent)
        val mapFragment = pick.supportFragmentManager.findFragmentById(R.id.map_container) as SupportMapFragment
        val map = map(mapFragment)
        // Markers carry their ServiceLocation as tag; the wait ends once the marker with this id
        // is on the map.
        waitFor { map.markers.any { (it.tag as? ServiceLocation)?.id == spotId } }
        map.performMarkerClick(map.markerOf(spotId))
        // The detail sheet is a child of the map fragment, not of the activity.
        waitFor { mapFragment.childFragmentManager.findFragmentByTag("AddressDetailFragment") != null }
        val sheet = mapFragment.childFragmentManager.findFragmentByTag("AddressDetailFragment") as AddressDetailFragment
        sheet.dialog!!.findViewById<Button>(R.id.location_pick_up).performClick()
        // If the pick screen is still open after pick-up, a dialog is asking about a spot in
        // another area. Its positive button accepts the spot, and a spot in the user's own area
        // finishes without it.
        if (!pick.isFinishing) (latestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { pick.isFinishing }
        val picked = shadowOf(pick)
        // The pick result is passed back by hand; the form then shows the spot's name.
        shadowOf(add).receiveResult(toPick.intent, picked.resultCode, picked.resultIntent)
    }

    /**
     * Reads the description of every row in adapter order.
     */
    private fun RecyclerView.descriptions() = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.description).text.toString() }

    @Test
    fun aSpotIsPickedOnTheMapSavedMadeDefaultAndDeleted() {
        val addresses = openAddresses("LUNCH")
        val list = addresses.findViewById<RecyclerView>(R.id.recycler_view)
        // The seed holds a single lunch spot.
        assertEquals(listOf("Civic Center Plaza"), list.descriptions())

        // add a spot: the city is the account's, the spot is tapped on the map
        addresses.findViewById<TextView>(R.id.add_new_pick_up).performClick()
        val toAdd = shadowOf(addresses).nextStartedActivityForResult
        val add = open(AddPickupActivity::class.java, toAdd.intent)
        // The city comes from the account, not from a choice on the form.
        assertEquals("San Diego", add.findViewById<TextView>(R.id.city_name).text.toString())
        pickSpot(add, "loc_sd_horton")
        assertEquals("Horton Plaza Park", add.findViewById<TextView>(R.id.location_name).text.toString())

        // a contact name is needed
        add.findViewById<EditText>(R.id.contact_name).setText("")
        add.findViewById<TextView>(R.id.header_right_text).performClick()
        // An empty contact name stops the save with the error_contact_name dialog.
        assertEquals(add.getString(R.string.error_contact_name), latestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        latestDialog().dismiss()
        add.findViewById<EditText>(R.id.contact_name).setText("Ann Lee")
        add.findViewById<TextView>(R.id.header_right_text).performClick()
        waitFor { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The list reloads once it gets RESULT_OK; null data is enough for that.
        shadowOf(addresses).receiveResult(toAdd.intent, Activity.RESULT_OK, null)
        waitFor { list.adapter!!.itemCount == 2 }
        // the new spot is the default and comes first
        assertEquals(listOf("Horton Plaza Park", "Civic Center Plaza"), list.descriptions())

        // Civic Center made the default again
        list.row(1).performClick()
        (latestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { list.descriptions().first() == "Civic Center Plaza" }

        // Horton Plaza deleted
        list.row(1).findViewById<android.view.View>(R.id.delete_button).performClick()
        latestDialog().findViewById<android.view.View>(R.id.dialog_confirm).performClick()
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Civic Center Plaza"), list.descriptions())
        // The server must keep only loc_sd_civic among the lunch entries, so a delete that only
        // changes the list fails here.
        val saved = server.findUserByEmail("demo@example.com")!!.getAsJsonArray("manages")
                .map { it.asJsonObject }.filter { it.get("mealMode").asString == "LUNCH" }
        assertEquals(listOf("loc_sd_civic"), saved.map { it.get("locationId").asString })
    }

    @Test
    fun aSpotInAnotherAreaIsShownOnTheFormAndSaved() {
        val addresses = openAddresses("LUNCH")
        addresses.findViewById<TextView>(R.id.add_new_pick_up).performClick()
        val add = open(AddPickupActivity::class.java, shadowOf(addresses).nextStartedActivityForResult.intent)
        // Library Walk is in UTC / La Jolla, the user's lunch area is Downtown
        pickSpot(add, "loc_sd_library")
        assertEquals("Library Walk", add.findViewById<TextView>(R.id.location_name).text.toString())
        add.findViewById<TextView>(R.id.header_right_text).performClick()
        // the new default spot changes the lunch area: the form asks before the cart is emptied
        (latestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { add.isFinishing }
        val saved = server.findUserByEmail("demo@example.com")!!.getAsJsonArray("manages")
                .map { it.asJsonObject }.filter { it.get("mealMode").asString == "LUNCH" }
        // Sorted, so the order the server stores entries in does not matter; the old spot and the
        // new one both stay.
        assertEquals(listOf("loc_sd_civic", "loc_sd_library"), saved.map { it.get("locationId").asString }.sorted())
    }

    @Test
    fun aToDoorAddressIsMovedWithinItsRegionAndGetsANewApartment() {
        val addresses = openAddresses("DINNER")
        val list = addresses.findViewById<RecyclerView>(R.id.recycler_view)
        // The dinner seed holds one to-door address described as "Office".
        assertEquals(listOf("Office"), list.descriptions())

        list.row(0).findViewById<android.view.View>(R.id.edit_button).performClick()
        val toEdit = shadowOf(addresses).nextStartedActivityForResult
        val edit = open(AddPickupActivity::class.java, toEdit.intent)
        // The edit form is prefilled from the saved address, apartment "5B".
        assertEquals("5B", edit.findViewById<EditText>(R.id.edt_apt).text.toString())
        edit.findViewById<android.view.View>(R.id.select_a_pickup_spot).performClick()
        val toRegion = shadowOf(edit).nextStartedActivityForResult
        val region = open(SetDtdRegionActivity::class.java, toRegion.intent)
        // Search text is typed only once the region map fragment exists.
        waitFor { region.supportFragmentManager.findFragmentById(R.id.map_container) != null }
        // the address is typed, picked among the suggestions, then among the addresses around it
        region.findViewById<EditText>(R.id.edt_search).setText("Seaport")
        val suggestions = region.findViewById<RecyclerView>(R.id.rlv_list)
        waitFor { suggestions.adapter?.itemCount == 1 }
        suggestions.row(0).performClick()
        val nearby = region.findViewById<RecyclerView>(R.id.rlv_current_location)
        waitFor { (nearby.adapter?.itemCount ?: 0) > 0 }
        nearby.row(0).performClick()
        val chosen = shadowOf(region)
        // The region result is passed back by hand, as the running app would deliver it.
        shadowOf(edit).receiveResult(toRegion.intent, chosen.resultCode, chosen.resultIntent)
        assertEquals("Seaport Village", edit.findViewById<TextView>(R.id.location_name).text.toString())

        edit.findViewById<EditText>(R.id.edt_apt).setText("12")
        edit.findViewById<TextView>(R.id.header_right_text).performClick()
        waitFor { edit.isFinishing }
        // RESULT_OK with null data makes the list reload.
        shadowOf(addresses).receiveResult(toEdit.intent, Activity.RESULT_OK, null)
        waitFor { list.descriptions() == listOf("Seaport Village") }
        assertEquals(listOf("Seaport Village"), list.descriptions())
        // The first dinner entry holds the to-door address under dtdDetailAddress.
        val saved = server.findUserByEmail("demo@example.com")!!.getAsJsonArray("manages")
                .map { it.asJsonObject }.first { it.get("mealMode").asString == "DINNER" }.getAsJsonObject("dtdDetailAddress")
        // The new street address and the apartment "12" are checked together as one string.
        assertEquals("849 W Harbor Dr, San Diego, CA 92101, USA / 12", saved.get("address").asString + " / " + saved.get("apt").asString)
    }
}
