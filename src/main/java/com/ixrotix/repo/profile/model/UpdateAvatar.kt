/*
 * Carries an avatar upload as a filename and a data string, keyed for Gson.
 */
package com.ixrotix.repo.profile.model

import com.google.gson.annotations.SerializedName

data class UpdateAvatar(
    @SerializedName("filename")
    var filename: String = "",
    @SerializedName("data")
    var data: String = ""
)
