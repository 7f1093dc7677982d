/*
 * Holds the updated user Info read from the JSON data key.
 */
package com.ixrotix.repo.profile.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.login.model.Info

class InnerUpdateUserResult {
    @SerializedName("data")
    lateinit var data: Info
}
