/*
 * Carries app update settings inside InitData. When a key is absent from the JSON, the field keeps
 * its empty or false default.
 */
package com.ixrotix.repo.initdata.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InitDataUpdate(
        @SerializedName("recommendedVersion")
        var recommendedVersion: String = "",
        @SerializedName("forceAppUpdate")
        var forceAppUpdate: Boolean = false,
        @SerializedName("showAppUpdate")
        var showAppUpdate: Boolean = false,
        @SerializedName("content")
        var content: String = ""
) : Parcelable
