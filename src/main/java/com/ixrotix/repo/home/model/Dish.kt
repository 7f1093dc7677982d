/*
 * Dish is a menu item that Gson fills from JSON using the @SerializedName keys, and that is passed
 * between Android components as a Parcelable. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them. Each nullable nested object and each nullable list is preceded
 * by an int flag, 1 when present and 0 when absent, and lists also carry their size. CREATOR hands
 * parcels to that constructor. A few read-only helpers work out the display price and membership
 * status from the flags and the price object.
 */
package com.ixrotix.repo.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.login.model.ImageData
import com.ixrotix.repo.memberVip.model.MembershipType
import com.ixrotix.repo.restaurant.model.Restaurant

/**
 * Because this is a data class, equals, hashCode, copy and toString cover every constructor
 * property, including the nested objects and lists.
 */
data class Dish(
    @SerializedName("id") var id: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("category") var category: String = "",
    @SerializedName("mealMode") var mealMode: String = "",
    @SerializedName("chineseName") var chineseName: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("flavor") var flavor: DishFlavor? = null,
    @SerializedName("ranking") var ranking: Double = 0.0,
    @SerializedName("inventory") var inventory: DishInventory? = null,
    @SerializedName("price") var price: DishPrice? = null,
    @SerializedName("isHot") var isHot: Boolean = false,
    @SerializedName("isNew") var isNew: Boolean = false,
    @SerializedName("onSale") var onSale: Boolean = false,
    @SerializedName("cashOnly") var cashOnly: Boolean = false,
    @SerializedName("hidden") var hidden: Boolean = false,
    @SerializedName("restaurant") var restaurant: Restaurant? = null,
    @SerializedName("rating") var rating: Float = 0f,
    @SerializedName("taxRate") var taxRate: Double = 0.0,
    @SerializedName("sold") var sold: Int = 0,
    @SerializedName("image") var image: ImageData? = null,
    @SerializedName("keywords") var keywords: ArrayList<String>? = null,
    @SerializedName("availableDays") var availableDays: ArrayList<String>? = null,
    @SerializedName("onlineDays") var onlineDays: Int = 0,
    @SerializedName("isMembershipSale") var isMembershipSale: Boolean = false,
    @SerializedName("isMembershipShow") var isMembershipShow: Boolean = false,
    @SerializedName("deliveryTime") var deliveryTime: String = "",
    @SerializedName("orderMinPayment") var orderMinPayment: Int = 0,
    @SerializedName("grouponScheduleId") var grouponScheduleId: String = "",
    @SerializedName("deliveryMethod") var deliveryMethod: ArrayList<String> = ArrayList(),
    @SerializedName("vendorType") var vendorType: String = "",
    @SerializedName("cutOffDate") var cutOffDate: String = ""
) : Parcelable {

    // Every read must line up position by position with writeToParcel, so adding, removing or
    // reordering a field in one place without the other shifts every later read. The
    // readString()!! calls throw if a null string was written; the matching properties are
    // non-null Strings.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { hasFlavor ->
            if (hasFlavor != 0) {
                // A nonzero flag means the nested flavor's own parcel data follows directly. A
                // zero flag means nothing was written for it, so the next read is ranking.
                DishFlavor.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        parcel.readDouble(),
        parcel.readInt().let { hasInventory ->
            if (hasInventory != 0) {
                DishInventory.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        parcel.readInt().let { hasPrice ->
            if (hasPrice != 0) {
                DishPrice.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let { hasRestaurant ->
            if (hasRestaurant != 0) {
                Restaurant.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        parcel.readFloat(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt().let { hasImage ->
            if (hasImage != 0) {
                ImageData.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        parcel.readInt().let { hasKeywords ->
            if (hasKeywords != 0) {
                // The size is read before the elements. A null element is skipped rather than
                // added, so the list can be shorter than size, but all size reads still happen,
                // which keeps the parcel position aligned.
                val size = parcel.readInt()
                ArrayList<String>(size).also { list ->
                    repeat(size) {
                        parcel.readString()?.let { str ->
                            list.add(str)
                        }
                    }
                }
            } else {
                null
            }
        },
        parcel.readInt().let { hasDays ->
            if (hasDays != 0) {
                val size = parcel.readInt()
                ArrayList<String>(size).also { list ->
                    repeat(size) {
                        parcel.readString()?.let { str ->
                            list.add(str)
                        }
                    }
                }
            } else {
                null
            }
        },
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        ArrayList<String>().also { list ->
            val size = parcel.readInt()
            // deliveryMethod has no presence flag because the property is never null; only its
            // size and then its elements were written.
            repeat(size) {
                parcel.readString()?.let { list.add(it) }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
    )

    // Booleans are written as 1 or 0 and read back with != 0. Nested objects are written with
    // flags 0, whatever flags this call received.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(category)
        parcel.writeString(mealMode)
        parcel.writeString(chineseName)
        parcel.writeString(description)
        // 寫入 flavor
        if (flavor != null) {
            // This flag must come before the nested data, because the constructor reads it first
            // to decide whether DishFlavor.CREATOR should consume the following bytes.
            parcel.writeInt(1)
            flavor?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeDouble(ranking)
        // 寫入 inventory
        if (inventory != null) {
            parcel.writeInt(1)
            inventory?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // 寫入 price
        if (price != null) {
            parcel.writeInt(1)
            price?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isHot) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (onSale) 1 else 0)
        parcel.writeInt(if (cashOnly) 1 else 0)
        parcel.writeInt(if (hidden) 1 else 0)
        // 寫入 restaurant
        if (restaurant != null) {
            parcel.writeInt(1)
            restaurant?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeFloat(rating)
        parcel.writeDouble(taxRate)
        parcel.writeInt(sold)
        // 寫入 image
        if (image != null) {
            parcel.writeInt(1)
            image?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // 寫入 keywords
        keywords?.let { list ->
            parcel.writeInt(1)
            // An empty keywords list writes 1 and then 0. It reads back as an empty list, not
            // null, so empty and absent stay distinct across the parcel.
            parcel.writeInt(list.size)
            list.forEach { parcel.writeString(it) }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // 寫入 availableDays
        availableDays?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { parcel.writeString(it) }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeInt(onlineDays)
        parcel.writeInt(if (isMembershipSale) 1 else 0)
        parcel.writeInt(if (isMembershipShow) 1 else 0)
        parcel.writeString(deliveryTime)
        parcel.writeInt(orderMinPayment)
        parcel.writeString(grouponScheduleId)
        // This writes the size with no presence flag, which matches the flagless read in the
        // constructor.
        parcel.writeInt(deliveryMethod.size)
        deliveryMethod.forEach { parcel.writeString(it) }
        parcel.writeString(vendorType)
        parcel.writeString(cutOffDate)
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // This is true when the flavor's type appears in the list from DishType.fetchMarketDishType().
    // With no flavor, null is passed to contains, so the result depends on whether that list holds
    // null.
    fun isMarket(): Boolean {
        val marketList = DishType.fetchMarketDishType()
        return marketList.contains(this.flavor?.type)
    }

    fun isVip(): Boolean {
        return isMembershipSale || isMembershipShow
    }

    // When both membership flags are set, isMembershipSale wins and the result is DiscountDish;
    // with neither set it is null, matching isVip() being false.
    val vipType: MembershipType?
        get() {
            if (isMembershipSale) return MembershipType.DiscountDish
            if (isMembershipShow) return MembershipType.HiddenDish
            return null
        }

    val showPrice: Double
        get() {
            // On sale, a discount of exactly 0.0 falls back to origin: with origin 120.0 and
            // discount 0.0 the result is 120.0, while with discount 99.0 it is 99.0. With a null
            // price, null == 0.0 is false, so the discount branch yields 0.0.
            return if (onSale) {
                if (this.price?.discount == 0.0) {
                    this.price?.origin ?: 0.0
                } else {
                    this.price?.discount ?: 0.0
                }
            } else {
                this.price?.origin ?: 0.0
            }
        }

    // The companion object is named CREATOR because Android's Parcelable machinery looks up a
    // static field with that name to rebuild a Dish.
    companion object CREATOR : Parcelable.Creator<Dish> {
        override fun createFromParcel(parcel: Parcel): Dish {
            return Dish(parcel)
        }

        override fun newArray(size: Int): Array<Dish?> {
            return arrayOfNulls(size)
        }
    }

}
