/*
 * Hosts a Google map whose drawing calls stay inert until the asynchronous ready callback stores
 * the GoogleMap. After that the owner can add bitmap markers, centre the camera or clear
 * everything. Before onMapReady has run, clearMap and moveCamera do nothing and addMarker returns
 * null.
 */
package com.ixrotix.hungrysd17.main.order.tracking.dtdTracking

import android.graphics.Bitmap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class DtdGoogleMapFragment : SupportMapFragment(), OnMapReadyCallback {
    /**
     * Null until onMapReady receives a non-null map, and every drawing call reaches it through a
     * safe call.
     */
    private var map: GoogleMap? = null
    private var mapReadyListener: (() -> Unit)? = null

    fun clearMap() {
        map?.clear()
    }

    fun loadMapAsync() {
        getMapAsync(this)
    }

    /**
     * A null map changes neither the field nor the listener. The listener is read at this moment,
     * so one registered later is not called for this map.
     */
    override fun onMapReady(map: GoogleMap?) {
        if (map != null) {
            this.map = map
            mapReadyListener?.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun addMarker(lat: Double, lng: Double, bitmap: Bitmap): Marker? {
        return map?.addMarker(
            MarkerOptions()
                .position(LatLng(lat, lng))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        )
    }

    /**
     * The zoom level is fixed at 15, and each call jumps to the position without animation.
     */
    fun moveCamera(lat: Double, lng: Double) {
        map?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    lat,
                    lng
                ), 15.0f
            )
        )
    }

    fun setOnMapReadyListener(onMapReadyListener: () -> Unit) {
        mapReadyListener = onMapReadyListener
    }
}
