/*
 * Gson maps the JSON "result" key here, whose "data" holds one HomeDishList.
 */
package com.ixrotix.repo.home.remote

import com.google.gson.annotations.SerializedName

class HomeDishListResponse {
    @SerializedName("result")
    lateinit var result: InnerHomeDishListResult
}
