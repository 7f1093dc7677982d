/*
 * Location helpers: fixed coordinates per city name, the device's last known position, reverse
 * geocoding to one address line, and whether a service location is open on the user's order day.
 * The last-known lookup tries the network provider, then GPS, then the provider chosen by
 * getBestProvider. Availability combines ServiceLocation fields with the order week from
 * ShareStatusUtils.
 */
package com.ixrotix.hungrysd17.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.repo.address.model.ServiceLocation
import com.ixrotix.repo.login.model.GeoPoint
import java.util.Locale

object LocationUtils {

    /** Callers written against a companion-style singleton reach the object through this. */
    @JvmField
    val instance = this

    /**
     * Get lat/lng from cloud city name
     * @param cityName - city name in cloud
     * @return LatLng
     */
    fun getCityLatLng(cityName: String): LatLng {
        // Names are matched exactly, so any other spelling or an empty name gets the else
        // coordinate.
        return when(cityName) {
            "Irvine" -> LatLng(33.6839473, -117.7946942)
            "Los Angeles" -> LatLng(34.0522350, -118.2436830)
            "Tokyo" -> LatLng(35.6761919, 139.6503106)
            "Osaka" -> LatLng(34.6694525, 135.4976776)
            "Kyoto" -> LatLng(35.0105450, 135.7628750)
            else -> LatLng(32.7157360, -117.1610870)
        }
    }

    /**
     * The annotation only silences lint, and the caller must already hold location permission for
     * getLastKnownLocation to run.
     */
    @SuppressLint("MissingPermission")
    fun getLastKnownGeoPoint(activity: Activity): GeoPoint? {
        val locationServiceName = Context.LOCATION_SERVICE
        var location: Location? = null
        val locationManager = activity.getSystemService(locationServiceName) as LocationManager
        // getProviders(true) lists only enabled providers, so a provider that is switched off is
        // skipped.
        val listProviders = locationManager.getProviders(true)

        location = when {
            listProviders.contains(LocationManager.NETWORK_PROVIDER) -> locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            listProviders.contains(LocationManager.GPS_PROVIDER) -> locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            else -> {
                val bestProvider = locationManager.getBestProvider(Criteria(), true)
                return if (bestProvider != null) {
                    val lastKnownLocation = locationManager.getLastKnownLocation(bestProvider)
                    if (lastKnownLocation != null) {
                        GeoPoint(lastKnownLocation.latitude, lastKnownLocation.longitude)
                    } else null
                } else null
            }
        }

        if (location != null) {
            return GeoPoint(location.latitude, location.longitude)
        }
        return null
    }

    /**
     * Get an address from Location
     * @param context
     * @param location - current Location
     * @return - String for the full address
     */
    fun getAddressFromLocation(context: Context, location: Location): String {
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            // Asks for at most one result. Any exception is caught, so every path returns a
            // string, the failure text included.
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1/*maxResult*/)
            if (addresses != null && addresses.size > 0) {
                val address = addresses[0]
                return address.getAddressLine(0)
            }
        } catch (e: Exception) {
        }
        return "Failed to get current location."
    }

    fun isServiceLocationAvailable(context: Context, location: ServiceLocation?): Boolean {
        // A null location or one without an area counts as available.
        if (location?.newArea == null) {
            return true
        }
        val week = ShareStatusUtils.getOrderWeek(context, location.mealMode, location.newArea.id)
        // False when the location is temporarily removed, when the order week is not among
        // availableDays, or when the area's meal mode is closed.
        return if (location.tempRemoved || !(location.availableDays.contains(week)) ||
                !(location.newArea.isMealModeOpen(location.mealMode))) {
            false
        } else true
    }
}
