/*
 * Holds the HomeDishList Gson reads from "data", and an absent key leaves it unset.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.home.model.HomeDishList

class InnerHomeDishListResult {
    @SerializedName("data")
    lateinit var data: HomeDishList
}
