/*
 * Parcelable vendor address that Gson fills from JSON: a city, a geo point and street text. Each
 * field is nullable, so any of them may be missing after parsing.
 */
package com.ixrotix.repo.groupon.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.login.model.GeoPoint

import kotlinx.android.parcel.Parcelize

@Parcelize
data class VendorAddress(
    @SerializedName("city")
    var city: City?,
    @SerializedName("geoPoint")
    var geoPoint: GeoPoint?,
    @SerializedName("street")
    var street: String?
) : Parcelable
