/*
 * Parcelable vendor model that Gson fills from JSON, holding address, id, info and other parts.
 * Each of them is nullable.
 */
package com.ixrotix.repo.groupon.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Vendor(
    @SerializedName("address")
    var address: VendorAddress?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("info")
    var info: VendorInfo?,
    @SerializedName("other")
    var other: VendorOther?
) : Parcelable
