/*
 * Holds one vendor's dishes for a single delivery time, together with its subtotal, fees, beans
 * and total, and can be passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must read and write the fields in exactly the same order and with the
 * same types. If one side is changed without the other, every value after the change is read back
 * as the wrong field.
 */
package com.ixrotix.hungrysd17.main.shopping.dao

import android.os.Parcel
import android.os.Parcelable

data class ShoppingGroupEntity(
        val vendorDeliveryTime: String,
        val vendorName: String,
        val vendorId: String, // 餐厅id
        var goodsList: ArrayList<ShoppingDishEntity> = ArrayList(),
        var subTotal: Double = 0.0,
        var orderMinPayment: Int = -1, // 最低消费min_order_payment
        var tax: Double = 0.0,
        var transactionFee: Double = 0.0,
        var serviceFee: Double = 0.0,
        var deliveryFee: Double = 0.0,
        val promotionCodePrice: Double = 0.0,
        var beansEarnedStr: String? = "",
        var beansEarned: Int? = 0,
        var beansUsed: Int? = 0,
        var total: Double = 0.0

) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ShoppingGroupEntity> = object : Parcelable.Creator<ShoppingGroupEntity> {
            override fun createFromParcel(source: Parcel): ShoppingGroupEntity {
                // These three strings come from non-null constructor values written in
                // writeToParcel, so they are asserted non-null when read back.
                val vendorDeliveryTime = source.readString()!!
                val vendorName = source.readString()!!
                val vendorId = source.readString()!!
                // 先读出菜品数量, 再逐个读出菜品
                var size = source.readInt()
                val goodsList = ArrayList<ShoppingDishEntity>(size)
                while (size != 0) {
                    // Passing a class loader lets readParcelable rebuild each ShoppingDishEntity
                    // that writeParcelable wrote.
                    goodsList.add(source.readParcelable<ShoppingDishEntity>(ShoppingGroupEntity::class.java.classLoader) as ShoppingDishEntity)
                    size--
                }
                val subTotal = source.readDouble()
                val orderMinPayment = source.readInt()
                val tax = source.readDouble()
                val transactionFee = source.readDouble()
                val serviceFee = source.readDouble()
                val deliveryFee = source.readDouble()
                val promotionCodePrice = source.readDouble()
                // beansEarnedStr is declared nullable, so it is read without an assertion.
                val beansEarnedStr = source.readString()
                // 可空的Int前面写有是否存在的标记
                val beansEarned = if (source.readInt() != 0) source.readInt() else null
                val beansUsed = if (source.readInt() != 0) source.readInt() else null
                val total = source.readDouble()
                return ShoppingGroupEntity(vendorDeliveryTime, vendorName, vendorId, goodsList, subTotal,
                        orderMinPayment, tax, transactionFee, serviceFee, deliveryFee, promotionCodePrice,
                        beansEarnedStr, beansEarned, beansUsed, total)
            }

            override fun newArray(size: Int): Array<ShoppingGroupEntity?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(vendorDeliveryTime)
        writeString(vendorName)
        writeString(vendorId)
        // The size has to come first so that createFromParcel knows how many dishes to read.
        writeInt(goodsList.size)
        for (entity in goodsList) {
            writeParcelable(entity, flags)
        }
        writeDouble(subTotal)
        writeInt(orderMinPayment)
        writeDouble(tax)
        writeDouble(transactionFee)
        writeDouble(serviceFee)
        writeDouble(deliveryFee)
        writeDouble(promotionCodePrice)
        writeString(beansEarnedStr)
        // A flag is written before each nullable Int, because a Parcel Int cannot hold null;
        // createFromParcel reads the flag back in the same place.
        if (beansEarned != null) {
            writeInt(1)
            writeInt(beansEarned!!)
        } else {
            writeInt(0)
        }
        if (beansUsed != null) {
            writeInt(1)
            writeInt(beansUsed!!)
        } else {
            writeInt(0)
        }
        writeDouble(total)
    }
}
