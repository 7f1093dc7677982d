/*
 * Describes one holiday notice for an area, read from JSON by Gson and Parcelable so it can be
 * passed between Android components.
 */
package com.ixrotix.repo.initdata.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Holiday(
        @SerializedName("isShow")
        var isShow: Boolean = false,
        @SerializedName("message")
        var message: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("areaId")
        var areaId: String = ""
): Parcelable
