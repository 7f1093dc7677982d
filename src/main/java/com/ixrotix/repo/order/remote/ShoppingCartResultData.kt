/*
 * Gson model for the cart reply's result object, holding its data array of cart entries.
 */
package com.ixrotix.repo.order.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.order.model.ShoppingCartResult

class ShoppingCartResultData {

    @SerializedName("data")
    lateinit var data: ArrayList<ShoppingCartResult>

}
