/*
 * Carries a delivery region's settings (id, meal mode, boundary points, area, open and disabled
 * flags, three money amounts, delivery time and available days) and converts them to and from an
 * Android Parcel. writeToParcel and the Parcel constructor walk the fields in the same fixed
 * order, so the bytes written by one are exactly what the other consumes. Nullable lists and the
 * area are preceded by an int flag, and lists also by their size, so the reader knows whether, and
 * how many, items follow. The CREATOR companion is the entry point Android uses to rebuild
 * instances.
 */
package com.ixrotix.repo.address.model

import android.os.Parcel
import android.os.Parcelable
import com.ixrotix.repo.login.model.GeoPoint

data class DtdRegion(var id: String="",
                     var mealMode: String="",
                     var geoPoints: ArrayList<GeoPoint>? = null,
                     var area: NewArea? = null,
                     var isOpen: Boolean = false,
                     var disable: Boolean,
                     var serviceFee: Double,
                     var deliveryFee: Double,
                     var orderMinPayment: Double,
                     var deliveryTime: PickupTime,
                     var availableDays: ArrayList<String>? = null) : Parcelable {
    /**
     * Any field added, removed or reordered here must be mirrored in writeToParcel, or every later
     * read lands on the wrong bytes; null strings come back as "".
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            if (parcel.readInt() != 0) ArrayList<GeoPoint>().also {
                repeat(parcel.readInt()) { _ ->
                    it.add(GeoPoint.createFromParcel(parcel))
                }
            } else null,
            if (parcel.readInt() != 0) NewArea.CREATOR.createFromParcel(parcel) else null,
            parcel.readInt()!=0,
            parcel.readInt()!=0,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            PickupTime.createFromParcel(parcel),
            if (parcel.readInt() != 0) ArrayList<String>().also {
                repeat(parcel.readInt()) { _ ->
                    it.add(parcel.readString() ?: "")
                }
            } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(mealMode)
        if (geoPoints != null) {
            parcel.writeInt(1)
            parcel.writeInt(geoPoints!!.size)
            // map is used only to write each element in list order; its result is discarded.
            geoPoints!!.map {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (area != null) {
            parcel.writeInt(1)
            area?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isOpen) 1 else 0)
        parcel.writeInt(if (disable) 1 else 0)
        parcel.writeDouble(serviceFee)
        parcel.writeDouble(deliveryFee)
        parcel.writeDouble(orderMinPayment)
        // deliveryTime is non-null, so it has no presence flag and the reader always expects it at
        // this position.
        deliveryTime.writeToParcel(parcel, 0)
        if (availableDays != null) {
            parcel.writeInt(1)
            parcel.writeInt(availableDays!!.size)
            availableDays!!.map {
                parcel.writeString(it)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DtdRegion> {
        override fun createFromParcel(parcel: Parcel): DtdRegion {
            return DtdRegion(parcel)
        }

        override fun newArray(size: Int): Array<DtdRegion?> {
            return arrayOfNulls(size)
        }
    }

}
