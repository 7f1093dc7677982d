/*
 * Gson wrapper whose data field holds a mutable ArrayList of DtdRegion entries.
 */
package com.ixrotix.repo.address.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.address.model.DtdRegion

class InnerFetchDtdResponseResult {

    @SerializedName("data")
    lateinit var data: ArrayList<DtdRegion>

}
