/*
 * Gson maps the JSON "result" key here, whose "data" holds an AdMob list.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName

class AdMobResponse {
    @SerializedName("result")
    lateinit var result: InnerAdMobResult
}
