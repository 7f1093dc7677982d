/*
 * Wraps the JSON "result" object; since it is lateinit, reading it while unset throws.
 */
package com.ixrotix.repo.address.remote

import com.google.gson.annotations.SerializedName

class AddLocationManageResponse{

    @SerializedName("result")
    lateinit var result: InnerAddLocationManageResult
}
