/*
 * Exercises two features of the pickup map, SetPickupActivity, for lunch in San Diego. The search
 * box starts SearchAddressActivity for a result; its list puts Meal Bus spots before known places,
 * and a picked place moves the map camera once the result is passed back. Tapping a marker opens
 * an AddressDetailFragment sheet inside the map fragment. Its image starts StreetViewActivity for
 * a spot with a street view and shows a StreetViewDialogFragment for a spot with a photo only.
 */
package com.ixrotix.hungrysd17.address.setPickup.pickup

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.address.AddressJobSupport
import com.ixrotix.hungrysd17.address.AddressJobSupport.app
import com.ixrotix.hungrysd17.address.AddressJobSupport.map
import com.ixrotix.hungrysd17.address.AddressJobSupport.markerOf
import com.ixrotix.hungrysd17.address.AddressJobSupport.open
import com.ixrotix.hungrysd17.address.AddressJobSupport.row
import com.ixrotix.hungrysd17.address.AddressJobSupport.waitFor
import com.ixrotix.hungrysd17.address.setPickup.pickup.search.SearchAddressActivity
import com.ixrotix.hungrysd17.address.setPickup.pickup.streetview.StreetViewActivity
import com.ixrotix.hungrysd17.address.setPickup.pickup.streetview.StreetViewDialogFragment
import com.ixrotix.hungrysd17.common.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * On the pickup map: an address searched among the spots and the known places, then the street
 * view of two spots, one with a street view and one with a photo only.
 */
@RunWith(RobolectricTestRunner::class)
class SearchAndStreetViewTest {

    @Before
    fun signIn() {
        // The returned server is not kept, since this test reads nothing back from it.
        AddressJobSupport.startSignedIn()
    }

    @After
    fun stop() = AddressJobSupport.stop()

    @Test
    fun anAddressIsSearchedAndTheSpotsSeenInStreetView() {
        val sanDiego = Config.initData!!.citys!!.first { it.id == "city_sd" }
        val pick = open(SetPickupActivity::class.java, SetPickupActivity.createIntent(app, "LUNCH", sanDiego))
        val mapFragment = pick.supportFragmentManager.findFragmentById(R.id.map_container) as SupportMapFragment
        val map = map(mapFragment)
        // At least two markers are needed: Civic Center and Horton Plaza are both tapped below.
        waitFor { map.markers.size >= 2 }

        pick.findViewById<View>(R.id.search_view_container).performClick()
        val toSearch = shadowOf(pick).nextStartedActivityForResult
        val search = open(SearchAddressActivity::class.java, toSearch.intent)
        search.findViewById<EditText>(R.id.edt_search).setText("park")
        val results = search.findViewById<RecyclerView>(R.id.search_recycler_view)
        // "park" yields four results: one spot and three places.
        waitFor { results.adapter!!.itemCount == 4 }
        // the spot first, then the places
        val shown = (0 until 4).map { results.row(it).findViewById<TextView>(R.id.address_text).text.toString().substringBefore(",") }
        assertEquals(listOf("Horton Plaza Park (Meal Bus spot)", "San Diego Central Library", "Petco Park", "Balboa Park Visitor Center"), shown)
        // Row 2 is Petco Park; picking it finishes the search with RESULT_OK.
        results.row(2).performClick()
        val found = shadowOf(search)
        assertEquals(Activity.RESULT_OK, found.resultCode)
        shadowOf(pick).receiveResult(toSearch.intent, found.resultCode, found.resultIntent)
        // The camera target is compared for exact LatLng equality, so the place's coordinates must
        // come through unrounded.
        waitFor { map.cameraPosition.target == LatLng(32.7073, -117.1566) }
        assertEquals(LatLng(32.7073, -117.1566), map.cameraPosition.target)

        // Civic Center has a street view: it opens full screen
        fun streetImageOf(spotId: String): View {
            map.performMarkerClick(map.markerOf(spotId))
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val sheet = mapFragment.childFragmentManager.fragments.filterIsInstance<AddressDetailFragment>().last()
            return sheet.dialog!!.findViewById(R.id.location_image)
        }
        streetImageOf("loc_sd_civic").performClick()
        val streetView = shadowOf(pick).nextStartedActivity
        assertEquals(StreetViewActivity::class.java.name, streetView.component!!.className)
        // Building the street view screen checks that it starts from that intent.
        open(StreetViewActivity::class.java, streetView)
        // Horton Plaza has its photo only, shown large
        streetImageOf("loc_sd_horton").performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The photo dialog is shown on the activity's fragment manager under
        // StreetViewDialogFragment.TAG, not inside the map fragment.
        assertTrue(pick.supportFragmentManager.findFragmentByTag(StreetViewDialogFragment.TAG) is StreetViewDialogFragment)
    }
}
