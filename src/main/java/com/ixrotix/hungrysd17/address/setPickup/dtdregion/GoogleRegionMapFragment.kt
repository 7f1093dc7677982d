/*
 * Displays a map for choosing a pickup point. newInstance packs the meal mode, city name and
 * regions into arguments, and onAttach reads them back. Calling loadMap requests the map
 * asynchronously. onMapReady then stores the map, restyles the my-location button, centres on the
 * city and outlines each region. showMarker and moveToLocation work only on that stored map, so
 * they do nothing before onMapReady has run.
 */
package com.ixrotix.hungrysd17.address.setPickup.dtdregion

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.repo.address.model.DtdRegion

class GoogleRegionMapFragment: SupportMapFragment(),  OnMapReadyCallback {

    private var mealMode: String = ""
    private var cityName: String = ""
    /**
     * These are filled from the arguments in onAttach, with defaults used for missing strings.
     */
    private var regionList: ArrayList<DtdRegion>? = null

    /**
     * Stays null until onMapReady succeeds.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Holds the last marker added by showMarker, so the next call can hide it.
     */
    private var marker: Marker? = null

    /**
     * Only the listed names get their own centre, all at zoom 11. Any other name falls to the else
     * branch, including the "San Diego" default from onAttach.
     */
    private fun cameraUpdateFor(city: String): CameraUpdate = when (city) {
        "Osaka" -> CameraUpdateFactory.newLatLngZoom(LatLng(34.6694525, 135.4976776), 11f)
        "Kyoto" -> CameraUpdateFactory.newLatLngZoom(LatLng(35.010545, 135.762875), 11f)
        "Los Angeles" -> CameraUpdateFactory.newLatLngZoom(LatLng(34.052235, -118.243683), 11f)
        "Irvine" -> CameraUpdateFactory.newLatLngZoom(LatLng(33.6839473, -117.7946942), 11f)
        "Tokyo" -> CameraUpdateFactory.newLatLngZoom(LatLng(35.6761919, 139.6503106), 11f)
        else -> CameraUpdateFactory.newLatLngZoom(LatLng(32.715736, -117.161087), 11f)
    }

    @SuppressLint("all")
    private fun configureMap(googleMap: GoogleMap) {
        // Update location button
        val locationBtn = view?.findViewById<View>(0x2)
        locationBtn?.let {
            // The cast assumes the button's layout params are RelativeLayout params.
            val rlp = it.layoutParams as RelativeLayout.LayoutParams
            // The new params copy only width and height, so the original rules and margins are
            // replaced by bottom-left alignment and the dimension margins.
            val customRlp = RelativeLayout.LayoutParams(rlp.width, rlp.height)
            customRlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            customRlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            val marginLeft = resources.getDimensionPixelSize(R.dimen.google_map_dimen_left_padding)
            val marginBottom = resources.getDimensionPixelSize(R.dimen.google_map_dimen_bottom_padding)
            customRlp.setMargins(marginLeft, 0, 0, marginBottom)
            it.layoutParams = customRlp

            if (it is ImageView) {
                // Only the exact value "LUNCH" picks the lunch icon; every other mode gets the
                // dinner icon.
                val imgRes = if ("LUNCH" == mealMode) {
                    R.drawable.locate_me
                } else {
                    R.drawable.locate_me_dinner
                }
                it.setImageResource(imgRes)
            }
        }

        try {
            // If permission is missing, the SecurityException is swallowed, and onMapReady still
            // centres the camera and draws the regions.
            googleMap.uiSettings.isMyLocationButtonEnabled = true
            googleMap.isMyLocationEnabled = true
        } catch (se: SecurityException) {
            // Can't get user location permission.
        }
    }

    /**
     * The result arrives later in onMapReady, not during this call.
     */
    fun loadMap() { getMapAsync(this) }

    fun showMarker(lat: Double, lng: Double) {
        // Hiding the old marker before replacing the reference keeps at most one searched-address
        // marker visible.
        marker?.isVisible = false
        marker = googleMap?.addMarker(MarkerOptions()
                .position(LatLng(lat, lng))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.searched_address)))
    }

    fun moveToLocation(lat: Double, lng: Double) {
        // Zoom 15 sits closer in than the city-level zoom 11 used in onMapReady.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 15f))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mealMode = arguments?.getString("mealMode") ?: "LUNCH"
        cityName = arguments?.getString("cityName") ?: "San Diego"
        regionList = arguments?.getParcelableArrayList("regionList")
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // With a null map, googleMap stays null and nothing is drawn.
        if (googleMap == null) {
            return
        }

        this.googleMap = googleMap

        // Setup runs in this order: button styling, then the camera, then the polygons.
        configureMap(googleMap)

        googleMap.moveCamera(cameraUpdateFor(cityName))

        // Draw polygon on map
        regionList?.let {
            // Each region becomes one polygon whose vertices are its geoPoints in order. For
            // example, 4 points give a closed 4-sided outline. A region with null geoPoints still
            // adds an empty polygon.
            it.forEach {
                val latLngList = mutableListOf<LatLng>()
                it.geoPoints?.forEach {
                    latLngList.add(LatLng(it.latitude, it.longitude))
                }

                val polygonOptions = PolygonOptions()
                polygonOptions.clickable(false);
                // Geodesic edges follow great-circle paths between vertices.
                polygonOptions.geodesic(true);
                polygonOptions.addAll(latLngList);
                // Without a context, the polygon keeps the library's default colours and width.
                context?.let {
                    polygonOptions.fillColor(ContextCompat.getColor(it, R.color.transparent_db))
                    polygonOptions.strokeColor(HungryUiUtil.mealPrimaryColor(it, mealMode))
                    polygonOptions.strokeWidth(Utils.dp2px(it, 1.5f).toFloat())
                }

                googleMap.addPolygon(polygonOptions)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * This is the path that sets the argument keys onAttach reads, so the key strings in the
         * two places must stay identical.
         */
        fun newInstance(mealMode: String, cityName: String, regionList: ArrayList<DtdRegion>): GoogleRegionMapFragment {
            val args = Bundle()
            args.putString("mealMode", mealMode)
            args.putString("cityName", cityName)
            args.putParcelableArrayList("regionList", regionList)
            val googleMapFragment = GoogleRegionMapFragment()
            googleMapFragment.arguments = args
            return googleMapFragment
        }
    }
}
