/*
 * Gson model for the location-manage reply, holding its payload under result.
 */
package com.ixrotix.repo.address.remote

import com.google.gson.annotations.SerializedName

class GetLocationManageResponse {

    @SerializedName("result")
    lateinit var result: InnerGetLocationManageResult

}
