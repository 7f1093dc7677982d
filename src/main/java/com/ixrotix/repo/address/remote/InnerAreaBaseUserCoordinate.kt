/*
 * Gson model of an area, parsed from the areaId and areaName JSON keys.
 */
package com.ixrotix.repo.address.remote

import com.google.gson.annotations.SerializedName

class InnerAreaBaseUserCoordinate {

    @SerializedName("areaId")
    lateinit var areaId : String

    @SerializedName("areaName")
    lateinit var areaName : String

}
