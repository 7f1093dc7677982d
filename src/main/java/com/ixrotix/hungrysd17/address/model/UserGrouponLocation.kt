/*
 * Describes a groupon delivery destination whose lookups switch on the pickup method: door-to-door
 * reads from region and detailAddress, and most other methods read from serviceLocation. Callers
 * may push fees from a cart result into the held region or service location with
 * applyLocationInfo. They then query display text, area, id, coordinates and availability for a
 * given week and meal mode.
 */
package com.ixrotix.hungrysd17.address.model

import android.text.TextUtils
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.address.model.DtdDetailAddress
import com.ixrotix.repo.address.model.DtdRegion
import com.ixrotix.repo.login.model.GeoPoint
import com.ixrotix.repo.address.model.NewArea
import com.ixrotix.repo.address.model.ServiceLocation
import com.ixrotix.repo.address.model.UserPickupMethod
import com.ixrotix.repo.order.model.ShoppingCartResultLocation

class UserGrouponLocation(
    val city: City,
    val name: String,
    val phone: String,
    val email: String,
    val customerPickupMethod: UserPickupMethod,
    val region: DtdRegion?,
    val detailAddress: DtdDetailAddress?,
    val serviceLocation: ServiceLocation?,
    val grouponScheduleId: String,
    private val grouponVendorType: String,
    val grouponCutOffDate: String
)
{
    fun getDisplayAddress(): String
    {
        if (customerPickupMethod === UserPickupMethod.MealBusDoorToDoor)
            // An empty apt or a null detailAddress gives the bare address, or "" when it is
            // absent. Otherwise the apt is appended, as in "12 Main St (Apt/Unit/Suite 4B)". Other
            // methods join description and address with a newline, so a missing serviceLocation
            // yields "\n".
            return if (TextUtils.isEmpty(detailAddress?.apt))
                                    detailAddress?.address ?: ""
            else "${detailAddress?.address} (Apt/Unit/Suite ${detailAddress?.apt})"
        else
            return (serviceLocation?.description ?: "") + "\n" + (serviceLocation?.address ?: "")
    }

    val newArea: NewArea?
          get()
          {
              return if (customerPickupMethod === UserPickupMethod.MealBusDoorToDoor)
                  region?.area
              else serviceLocation?.newArea
          }

    /**
     * Writes the fees into the region or serviceLocation object this instance holds, so anyone
     * else holding it sees the change. Other pickup methods, and a null target, leave everything
     * untouched.
     */
    fun applyLocationInfo(locationInfo: ShoppingCartResultLocation)
    {
        when (customerPickupMethod)
        {
            UserPickupMethod.MealBusDoorToDoor ->
            {
                region?.serviceFee = locationInfo.serviceFee
                region?.deliveryFee = locationInfo.deliveryFee
            }

            UserPickupMethod.MealBusPickup ->
            {
                serviceLocation?.serviceFee = locationInfo.serviceFee
                serviceLocation?.grouponDeliveryFee = locationInfo.deliveryFee
            }

            else ->
            {
            }
        }
    }

    /**
     * Returns true at the first failed check. A null availableDays list means no day restriction,
     * and otherwise week must be contained in it. For pickup, the checks cover days, tempRemoved
     * and whether the area is open for the meal mode. For door-to-door, they cover isOpen,
     * disable, days and then the area's meal mode. Any other pickup method always gives false.
     */
    fun isUnavailable(week: String, mealMode: String): Boolean
    {
        if (customerPickupMethod === UserPickupMethod.MealBusPickup)
        {
            //service location available days
            if (serviceLocation?.availableDays != null)
            {
                if (!serviceLocation.availableDays!!.contains(week)) return true
            }

            //service location is removed
            if (serviceLocation?.tempRemoved == true) return true

            //service location's newArea
            if (serviceLocation?.newArea != null)
            {
                if (!serviceLocation.newArea!!.isMealModeOpen(mealMode)) return true
            }
        }

        if (customerPickupMethod === UserPickupMethod.MealBusDoorToDoor)
        {
            if (region != null && !region.isOpen) return true
            if (region?.disable == true) return true
            if (region?.availableDays != null)
            {
                if (!region.availableDays!!.contains(week)) return true
            }
        }
        // This check runs only for door-to-door, where a region area closed for the meal mode
        // blocks the order.
        if (customerPickupMethod === UserPickupMethod.MealBusDoorToDoor && region?.area != null)
        {
            if (!region.area!!.isMealModeOpen(mealMode)) return true
        }

        return false
    }

    /**
     * Missing objects or coordinates fall back to 0.0 each, so callers get (0.0, 0.0) rather than
     * null.
     */
    val geoPoint: GeoPoint
          get()
          {
              return if (customerPickupMethod === UserPickupMethod.MealBusDoorToDoor)
                  GeoPoint(detailAddress?.geoPoint?.latitude ?: 0.0,
                          detailAddress?.geoPoint?.longitude ?: 0.0)
              else GeoPoint(serviceLocation?.geoPoint?.latitude ?: 0.0,
                      serviceLocation?.geoPoint?.longitude ?: 0.0)
          }

    /**
     * Null when the object for the current method is absent.
     */
    fun getLocationId(): String?
    {
        return if (customerPickupMethod === UserPickupMethod.MealBusDoorToDoor) region?.id
        else serviceLocation?.id
    }

    fun getDisplayName(): String?
    {
        return if (customerPickupMethod === UserPickupMethod.MealBusDoorToDoor) detailAddress?.name
        else serviceLocation?.description
    }
}
