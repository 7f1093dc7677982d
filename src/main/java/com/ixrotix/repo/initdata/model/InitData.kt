/*
 * Holds the startup payload that InitDataRepository fetches and InitDataLocalSource caches as
 * JSON, with holidays kept separately for lunch and dinner.
 */
package com.ixrotix.repo.initdata.model

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.address.model.NewArea

import java.util.ArrayList

/**
 * Every field defaults to null, so a response missing a key leaves that field null and readers
 * must check before use.
 */
data class InitData(
        @SerializedName("lunchHolidays")
        var lunchHolidays: ArrayList<Holiday>? = null,
        @SerializedName("dinnerHolidays")
        var dinnerHolidays: ArrayList<Holiday>? = null,
        @SerializedName("update")
        var update: InitDataUpdate? = null,
        @SerializedName("citys")
        var citys: ArrayList<City>? = null,
        @SerializedName("newAreas")
        var newAreas: ArrayList<NewArea>? = null
)
