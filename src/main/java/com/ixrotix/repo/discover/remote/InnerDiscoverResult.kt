/*
 * Holds the "data" array of discover items; reading it unset throws.
 */
package com.ixrotix.repo.discover.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.discover.model.DiscoverData

class InnerDiscoverResult {
    @SerializedName("data")
    lateinit var data: ArrayList<DiscoverData>
}
