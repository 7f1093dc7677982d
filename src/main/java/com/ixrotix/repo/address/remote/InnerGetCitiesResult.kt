/*
 * Gson wrapper whose data field holds the List of City entries.
 */
package com.ixrotix.repo.address.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.address.model.City

class InnerGetCitiesResult {

    @SerializedName("data")
    lateinit var data: List<City>

}
