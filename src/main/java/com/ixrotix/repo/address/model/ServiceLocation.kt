/*
 * Holds a service location's Gson-mapped fields and carries them across an Android Parcel.
 * writeToParcel writes each field in declaration order, and the private Parcel constructor reads
 * them back in that same order, so the two must always change together. Nested GeoPoint, NewArea,
 * PickupTime, ImageData and LocationPayment values are written with their own writeToParcel and
 * read back through their CREATOR. The companion CREATOR is the entry point Android uses to
 * rebuild instances.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.login.model.GeoPoint
import com.ixrotix.repo.login.model.ImageData
import com.ixrotix.repo.login.model.LocationPayment

/**
 * Fields without defaults (geoPoint, availableDays, newArea, serviceFee, orderMinPayment,
 * dtdRegionIsOpen, grouponDeliveryFee) must be passed explicitly whenever this class is built in
 * code.
 */
data class ServiceLocation(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("isStreetViewAvailable")
    var isStreetViewAvailable: Boolean = false,
    @SerializedName("geoPoint")
    var geoPoint: GeoPoint,
    @SerializedName("mealMode")
    var mealMode: String = "",
    @SerializedName("payment")
    var payment: List<LocationPayment>? = null,
    @SerializedName("hidden")
    var hidden: Boolean = false,
    @SerializedName("tempRemoved")
    var tempRemoved: Boolean = false,
    @SerializedName("availableDays")
    var availableDays: List<String>,
    @SerializedName("isPre")
    var isPre: Boolean = false,
    @SerializedName("preSnippet")
    var preSnippet: String? = "",
    @SerializedName("pickupTime")
    var pickupTime: PickupTime? = null,

    @SerializedName("newArea")
    var newArea: NewArea,

    @SerializedName("region")
    var region: String? = "",
    @SerializedName("address")
    var address: String = "",
    @SerializedName("note")
    var note: String? = "",
    @SerializedName("streetIcon")
    var streetIcon: ImageData? = null,

    @SerializedName("serviceFee")
    var serviceFee: Double?,
    @SerializedName("orderMinPayment")
    var orderMinPayment: Double?,
    @SerializedName("dtdRegionIsOpen")
    var dtdRegionIsOpen: Boolean?,
    @SerializedName("grouponDeliveryFee")
    var grouponDeliveryFee: Double
) : Parcelable {
    // Nullable values are preceded by an int flag (1 = present, 0 = null), mirroring writeToParcel
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        GeoPoint.CREATOR.createFromParcel(parcel) as GeoPoint,
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            // The payment list is length-prefixed: two payments arrive as flag 1, size 2, then two
            // payment records, and the size both presizes the list and counts the reads.
            val size = parcel.readInt()
            ArrayList<LocationPayment>(size).apply {
                repeat(size) { add(LocationPayment.CREATOR.createFromParcel(parcel) as LocationPayment) }
            }
        } else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() != 0) PickupTime.CREATOR.createFromParcel(parcel) as PickupTime else null,
        NewArea.CREATOR.createFromParcel(parcel) as NewArea,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) ImageData.CREATOR.createFromParcel(parcel) as ImageData else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readDouble()
    ) {
    }

    /**
     * Each write here matches a read at the same position in the private constructor; adding or
     * reordering a field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeInt(if (isStreetViewAvailable) 1 else 0)
        geoPoint.writeToParcel(parcel, 0)
        parcel.writeString(mealMode)
        // A null list writes only a 0 flag, so an empty list (1, 0) and a null list stay distinct
        // after the round trip.
        payment?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {payment->
                payment.writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeInt(if (tempRemoved) 1 else 0)
        // Paired with createStringArrayList, whose result the constructor asserts non-null to fit
        // the non-null availableDays.
        parcel.writeStringList(availableDays)
        parcel.writeInt(if (isPre) 1 else 0)
        // preSnippet, region and note go through writeString, which accepts null, so they need no
        // presence flag and are read back without a non-null assertion.
        parcel.writeString(preSnippet)
        pickupTime?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        newArea.writeToParcel(parcel, 0)
        parcel.writeString(region)
        parcel.writeString(address)
        parcel.writeString(note)
        streetIcon?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        serviceFee?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }

        orderMinPayment?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // A present Boolean takes two ints, the flag and then the value: false writes 1, 0 while
        // null writes just 0.
        dtdRegionIsOpen?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        // grouponDeliveryFee is non-null, so it is written as a bare double with no flag and is
        // the last value the constructor reads.
        parcel.writeDouble(grouponDeliveryFee)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel hands the whole parcel to the private constructor, which consumes the
     * values in write order.
     */
    companion object CREATOR : Parcelable.Creator<ServiceLocation> {
        override fun createFromParcel(parcel: Parcel): ServiceLocation {
            return ServiceLocation(parcel)
        }

        /**
         * Returns all-null slots for the Parcelable framework to fill when it unparcels arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<ServiceLocation?> {
            return arrayOfNulls(size)
        }
    }
}
