/*
 * Gson maps the JSON "result" key here, whose "data" holds one AdMob.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName

class AdMobFullResponse {
    @SerializedName("result")
    lateinit var result: InnerAdMobFullResult
}
