/*
 * Gson maps the JSON "result" key here, whose "data" holds one New.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName

class NewsResponse {
    @SerializedName("result")
    lateinit var result: InnerNewsResult
}
