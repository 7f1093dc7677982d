/*
 * An avatar's name and url, read from same-named JSON keys.
 */
package com.ixrotix.repo.login.model

import com.google.gson.annotations.SerializedName

data class InfoAvatar(
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String
)
