/*
 * Gson wrapper whose data field carries the UserLocationManage returned for an add.
 */
package com.ixrotix.repo.address.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.address.model.UserLocationManage

class InnerAddLocationManageResult {

    @SerializedName("data")
    lateinit var data: UserLocationManage

}
