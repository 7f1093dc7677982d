/*
 * Inner layer of the init data envelope, holding the data object.
 */
package com.ixrotix.repo.initdata.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.initdata.model.InitData

class InnerInitDataResult {
    @SerializedName("data")
    lateinit var data: InitData
}
