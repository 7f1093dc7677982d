/*
 * Holds the address State Gson reads from the "data" key of "result".
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.address.model.State

class InnerUserStateResult {
    @SerializedName(value = "data")
    lateinit var data: State
}
