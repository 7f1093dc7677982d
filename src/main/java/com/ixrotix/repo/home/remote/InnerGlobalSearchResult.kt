/*
 * Holds the one SearchResult Gson reads from "data", and reading it before assignment throws.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.home.model.SearchResult

class InnerGlobalSearchResult {
    @SerializedName("data")
    lateinit var data: SearchResult
}
