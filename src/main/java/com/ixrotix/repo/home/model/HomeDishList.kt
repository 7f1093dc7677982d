/*
 * Holds two optional dish lists that Gson fills from the hotSection and nightSnackSection keys;
 * either list may be null.
 */
package com.ixrotix.repo.home.model

import com.google.gson.annotations.SerializedName

data class HomeDishList(
    @SerializedName("hotSection")
    var hotSection: ArrayList<Dish>? = null,
    @SerializedName("nightSnackSection")
    var nightSnackSection: ArrayList<Dish>? = null
)
