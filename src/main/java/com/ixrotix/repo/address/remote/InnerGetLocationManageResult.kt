/*
 * Gson wrapper whose data field holds the single UserLocationManageResp returned by the server.
 */
package com.ixrotix.repo.address.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.address.model.UserLocationManageResp

class InnerGetLocationManageResult {

    @SerializedName("data")
    lateinit var data: UserLocationManageResp

}
