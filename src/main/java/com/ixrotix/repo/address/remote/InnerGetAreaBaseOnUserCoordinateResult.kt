/*
 * Gson wrapper whose data field holds one InnerAreaBaseUserCoordinate object.
 */
package com.ixrotix.repo.address.remote

import com.google.gson.annotations.SerializedName

class InnerGetAreaBaseOnUserCoordinateResult {

    @SerializedName("data")
    lateinit var data: InnerAreaBaseUserCoordinate
}
