/*
 * Holds the single New object Gson reads from the "data" key.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.home.model.New

class InnerNewsResult {
    @SerializedName("data")
    lateinit var data: New
}
