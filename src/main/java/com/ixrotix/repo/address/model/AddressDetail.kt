/*
 * Holds a place id, address text, optional coordinates, an optional service location and a name.
 * It passes them through a Parcel by writing the fields in a fixed order that the Parcel
 * constructor reads back in the same order.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class AddressDetail(
    var placeId: String = "",
    var address: String = "",
    var latLng: LatLng? = null,
    var serviceLocation: ServiceLocation? = null,
    var name: String = "",
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each nullable object is
     * preceded by an int flag: 0 gives null, and any other value reads the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) LatLng.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ServiceLocation.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeId)
        parcel.writeString(address)
        latLng?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        serviceLocation?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressDetail> {
            override fun createFromParcel(parcel: Parcel): AddressDetail = AddressDetail(parcel)

            override fun newArray(size: Int): Array<AddressDetail?> = arrayOfNulls(size)
        }
    }
}
