/*
 * Gson wrapper whose data field holds the List of ServiceLocation entries returned.
 */
package com.ixrotix.repo.address.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.address.model.ServiceLocation

class InnerGetLocationsInCityResult {

    @SerializedName("data")
    lateinit var data: List<ServiceLocation>

}
