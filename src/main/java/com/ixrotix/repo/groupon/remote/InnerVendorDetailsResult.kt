/*
 * Middle layer of the vendor-details reply, holding its "data" object.
 */
package com.ixrotix.repo.groupon.remote

import com.google.gson.annotations.SerializedName

class InnerVendorDetailsResult {
    @SerializedName("data")
    lateinit var data: VendorDetailsData
}
