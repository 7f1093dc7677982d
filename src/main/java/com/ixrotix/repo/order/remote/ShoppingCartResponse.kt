/*
 * Gson wrapper for the shopping cart reply's top-level result object.
 */
package com.ixrotix.repo.order.remote

import com.google.gson.annotations.SerializedName

class ShoppingCartResponse {

    @SerializedName("result")
    lateinit var result: ShoppingCartResultData

}
