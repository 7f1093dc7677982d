/*
 * Holds the order id and location that Gson reads for one bean history detail.
 */
package com.ixrotix.repo.profile.model

import com.google.gson.annotations.SerializedName

data class BeanDetailInfo(@SerializedName("orderID")
                          var orderID: String = "",
                          @SerializedName("orderLocation")
                          var orderLocation: String = "")
