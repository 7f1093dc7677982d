/*
 * Wraps a HungryAccount that Gson reads from the JSON key data.
 */
package com.ixrotix.repo.login.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.login.model.HungryAccount

class InnerLoginResult {
    @SerializedName("data")
    lateinit var data: HungryAccount
}
