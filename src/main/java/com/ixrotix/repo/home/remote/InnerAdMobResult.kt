/*
 * Holds the AdMob list Gson reads from "data", which stays unset if the key is absent.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.home.model.AdMob

class InnerAdMobResult {
    @SerializedName("data")
    lateinit var data: ArrayList<AdMob>
}
