/*
 * Holds the single AdMob that Gson reads from the "data" key of "result".
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.home.model.AdMob

class InnerAdMobFullResult {
    @SerializedName("data")
    lateinit var data: AdMob
}
