/*
 * Gson maps the JSON "result" key here, whose "data" holds one SearchResult.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName

class GlobalSearchResponse {
    @SerializedName("result")
    lateinit var result: InnerGlobalSearchResult
}
